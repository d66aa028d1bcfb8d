/*
 * Order storage contract: bulk update from a search result, reads by status or id, and updates as
 * a Consumer that changes an Order.
 */
package com.tallerel.packhub.domain.order;

import com.tallerel.packhub.domain.search.SearchResult;

import java.util.Optional;
import java.util.function.Consumer;

public interface OrderRepository {

    void updateOrders(SearchResult<Order> orders);

    Orders getAllOrders(Optional<OrderStatus> status);

    Optional<Order> getOrderById(String id);

    void updateOrder(String orderId, Consumer<Order> updater);
}
