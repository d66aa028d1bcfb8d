/*
 * Records that packing resumed by adding a note to the order in Apilo, after checking the stored
 * order exists and is in COLLECTING. The stored order is not modified.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.PackHubOrderNote;
import com.tallerel.packhub.domain.settings.WarehouseName;

import java.util.NoSuchElementException;

import org.springframework.stereotype.Service;

import static com.google.common.base.Preconditions.checkNotNull;

@Service
public class ResumePackingHandler {

	private final OrderRepository orderRepository;
	private final ApiloClient apiloClient;
	private final GetWarehouseNameHandler getWarehouseNameHandler;

	public ResumePackingHandler(OrderRepository orderRepository,
							   ApiloClient apiloClient,
							   GetWarehouseNameHandler getWarehouseNameHandler) {
		this.orderRepository = orderRepository;
		this.apiloClient = apiloClient;
		this.getWarehouseNameHandler = getWarehouseNameHandler;
	}

	public void handle(ResumePackingCommand command) throws ApiloConnectionException, ApiloAuthorizationException {
		checkNotNull(command);
		checkNotNull(command.orderId());

		Order order = orderRepository.getOrderById(command.orderId())
				.orElseThrow(() -> new NoSuchElementException("Order not found"));
		// A missing order throws NoSuchElementException and a wrong status throws
		// IllegalStateException, both before any remote call.
		if (order.getStatus() != OrderStatus.COLLECTING) {
			throw new IllegalStateException("Order is not in COLLECTING state");
		}

		WarehouseName warehouseName = getWarehouseNameHandler.handle().orElse(null);
		// A missing warehouse name is passed as null; Apilo exceptions propagate to the caller.
		apiloClient.addOrderNote(command.orderId(), PackHubOrderNote.resumed(warehouseName));
	}

}
