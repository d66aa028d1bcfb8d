/*
 * Records a packing pause by adding a note to the order in Apilo. Arguments are validated first,
 * then the stored order must be in COLLECTING. The stored order itself is not changed, so the
 * pause exists only as the remote note.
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

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.tallerel.packhub.domain.order.PackHubOrderNote.isCommentTooLong;

@Service
public class PausePackingHandler {

	private final OrderRepository orderRepository;
	private final ApiloClient apiloClient;
	private final GetWarehouseNameHandler getWarehouseNameHandler;

	public PausePackingHandler(OrderRepository orderRepository,
							   ApiloClient apiloClient,
							   GetWarehouseNameHandler getWarehouseNameHandler) {
		this.orderRepository = orderRepository;
		this.apiloClient = apiloClient;
		this.getWarehouseNameHandler = getWarehouseNameHandler;
	}

	public void handle(PausePackingCommand command) throws ApiloConnectionException, ApiloAuthorizationException {
		checkNotNull(command);
		checkNotNull(command.orderId());
		// checkArgument raises IllegalArgumentException for a missing reason, unlike the
		// NullPointerException raised for a missing id.
		checkArgument(command.reason() != null, "Pause reason is required");
		// The %s in the message is filled with MAX_COMMENT_LENGTH, so the error states the actual
		// limit.
		checkArgument(!isCommentTooLong(command.comment()),
				"Comment is longer than %s characters", PackHubOrderNote.MAX_COMMENT_LENGTH);

		Order order = orderRepository.getOrderById(command.orderId())
				.orElseThrow(() -> new NoSuchElementException("Order not found"));
		// Any status other than COLLECTING is rejected before Apilo is contacted.
		if (order.getStatus() != OrderStatus.COLLECTING) {
			throw new IllegalStateException("Order is not in COLLECTING state");
		}

		WarehouseName warehouseName = getWarehouseNameHandler.handle().orElse(null);
		// Apilo connection and authorization exceptions are not caught and reach the caller as
		// declared.
		apiloClient.addOrderNote(
				command.orderId(),
				PackHubOrderNote.paused(command.reason(), command.comment(), warehouseName));
	}

}
