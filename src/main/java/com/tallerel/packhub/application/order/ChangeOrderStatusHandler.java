/*
 * Changes an order's status locally and in Apilo. The public handler rejects the shipping
 * statuses, then passes updateOrder as a callback to orderRepository.updateOrder. The callback
 * validates the new status on the stored order, maps it to an Apilo status id from configuration,
 * pushes that id to Apilo, and only then changes the local status.
 */
package com.tallerel.packhub.application.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import org.springframework.stereotype.Service;

@Service
public class ChangeOrderStatusHandler {

    private final OrderRepository orderRepository;
    private final ApiloClient apiloClient;
    private final OrderApiloProperties orderApiloProperties;

    public ChangeOrderStatusHandler(OrderRepository orderRepository, ApiloClient apiloClient, OrderApiloProperties orderApiloProperties) {
        this.orderRepository = orderRepository;
        this.apiloClient = apiloClient;
        this.orderApiloProperties = orderApiloProperties;
    }

    public void handle(ChangeOrderStatusCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.orderId());
        Preconditions.checkNotNull(command.status());

        // These two statuses are refused with an exception before the repository or Apilo is
        // touched.
        if (command.status() == OrderStatus.READY_FOR_SHIPPING || command.status() == OrderStatus.SHIPPED) {
            throw new IllegalStateException("Cannot change order status to READY_FOR_SHIPPING or SHIPPED");
        }

        orderRepository.updateOrder(command.orderId(), order -> updateOrder(command, order));
    }

    private void updateOrder(ChangeOrderStatusCommand command, Order order) {
        OrderStatus status = command.status();
        order.validateNewStatus(status);
        int apiloStatus;
        // UNKNOWN maps to the same Apilo status as READY_FOR_PACKING, and every other allowed
        // status maps to the collecting status.
        if (status == OrderStatus.READY_FOR_PACKING || status == OrderStatus.UNKNOWN) {
            apiloStatus = orderApiloProperties.getOrderStatusReadyForPacking();
        } else {
            apiloStatus = orderApiloProperties.getOrderStatusCollecting();
        }
        // Apilo errors are rethrown unchecked, so changeStatus below is never reached when Apilo
        // was not updated.
        try {
            apiloClient.updateOrderStatus(command.orderId(), apiloStatus);
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            throw new RuntimeException(e);
        }
        order.changeStatus(command.status());
    }
}
