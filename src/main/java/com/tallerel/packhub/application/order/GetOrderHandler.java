/*
 * Looks up one order in the local repository by id. An absent order gives an empty Optional
 * instead of an exception, while a null query or id fails immediately with NullPointerException.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;

import java.util.Optional;

import org.springframework.stereotype.Service;

import static com.google.common.base.Preconditions.checkNotNull;

@Service
public class GetOrderHandler {

	private final OrderRepository orderRepository;

	public GetOrderHandler(OrderRepository orderRepository) {
		this.orderRepository = orderRepository;
	}

	public Optional<Order> handle(GetOrderQuery query) {
		checkNotNull(query);
		checkNotNull(query.orderId());

		return orderRepository.getOrderById(query.orderId());
	}

}
