/*
 * Starts shipment processing for an order that is ready for shipping and already has parcels,
 * handing the work to ProcessShipmentHandler. A configuration switch can turn the whole step into
 * a no-op.
 */
package com.tallerel.packhub.application.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.application.shipment.ProcessShipmentCommand;
import com.tallerel.packhub.application.shipment.ProcessShipmentHandler;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.OrderStatus;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CreateShipmentHandler {

    private final OrderRepository orderRepository;
    private final ProcessShipmentHandler processShipmentHandler;
    /**
     * Defaults to true; when false, handle returns after the null checks without loading the
     * order.
     */
    @Value("${tallerel.orders.apilo.shipment.enabled:true}")
    private boolean shipmentEnabled;

    public CreateShipmentHandler(OrderRepository orderRepository, ProcessShipmentHandler processShipmentHandler) {
        this.orderRepository = orderRepository;
        this.processShipmentHandler = processShipmentHandler;
    }

    public void handle(CreateShipmentCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.orderId());
        if (!shipmentEnabled) {
            return;
        }
        // An unknown order id is ignored without error, while a known order in any other status
        // raises IllegalStateException.
        orderRepository.getOrderById(command.orderId()).ifPresent(order -> {
            if (order.getStatus() != OrderStatus.READY_FOR_SHIPPING) {
                throw new IllegalStateException("Order is not in READY_FOR_SHIPPING state");
            }
            // An order without parcels passes the status check but is not shipped, and no error is
            // reported.
            if (order.hasParcels()) {
                processShipmentHandler.handle(new ProcessShipmentCommand(order));
            }
        });
    }
}
