/*
 * Keeps the latest fetched page of orders in memory as one snapshot, which updateOrders replaces
 * as a whole and the lookup methods read. A read-write lock sits alongside the AtomicReference.
 * Bulk replacement and single-order changes take the write lock, while listing, lookup by id and
 * the test accessor take the read lock, so neither writer runs while a read method holds the lock.
 * Changes to a single order alter the cached Order object itself rather than building a new
 * snapshot.
 */
package com.tallerel.packhub.infrastructure.repository.order;

import com.google.common.annotations.VisibleForTesting;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.Orders;
import com.tallerel.packhub.domain.search.SearchResult;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Repository;

@Repository
public class CacheOrderRepository implements OrderRepository {

    /**
     * Starts as an empty snapshot with a total count of 0, so reads before the first updateOrders
     * find no orders rather than a null snapshot.
     */
    private final AtomicReference<OrderSnapshot> snapshot = new AtomicReference<>(new OrderSnapshot(Map.of(),  0, LocalDateTime.now()));
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();


    @Override
    public void updateOrders(SearchResult<Order> orders) {
        writeLock.lock();
        try {
            // The map is built before the swap. If two orders share an id, toUnmodifiableMap
            // throws IllegalStateException and the previous snapshot stays in place.
            var map = orders.getData().stream()
                    .collect(Collectors.toUnmodifiableMap(Order::getId, Function.identity()));
            // totalCount is stored as the search result reports it, not as the map size, so the
            // two may differ.
            snapshot.set(new OrderSnapshot(map,  orders.getTotalCount(), LocalDateTime.now()));
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public Orders getAllOrders(Optional<OrderStatus> status) {
        readLock.lock();
        try {
            var orderSnapshot = snapshot.get();

            // With a status, matching orders are sorted oldest first by createdAt. Without one,
            // the map's values view is returned in the map's own iteration order, unsorted.
            Collection<Order> filteredOrders = status.isPresent()?
                    orderSnapshot.orders().values().stream().filter(order -> order.getStatus() == status.get()).sorted(Comparator.comparing(Order::getCreatedAt)).toList()
                    :  orderSnapshot.orders().values();
            // The count and timestamp describe the whole snapshot, even when the list is filtered.
            return Orders.of(filteredOrders, orderSnapshot.totalCount(), orderSnapshot.updatedAt());
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Optional<Order> getOrderById(String orderId) {
        readLock.lock();
        try {
            return Optional.ofNullable(snapshot.get().orders().get(orderId));
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public void updateOrder(String orderId, Consumer<Order> update) {
        writeLock.lock();
        try {
            // An unknown id throws NoSuchElementException before the consumer is called. A known
            // order is changed on the cached instance under the write lock, so later reads see the
            // change without a new snapshot.
            Order order = snapshot.get().orders().get(orderId);
            if (order == null) {
                throw new NoSuchElementException("Order not found");
            }
            update.accept(order);
        } finally {
            writeLock.unlock();
        }
    }

    @VisibleForTesting
    OrderSnapshot getSnapshot() {
        readLock.lock();
        try {
            return snapshot.get();
        } finally {
            readLock.unlock();
        }
    }
}
