/*
 * Holds shipment timestamps per order id in a concurrent map, kept in memory only and separate
 * from the order snapshot. A put for an existing id overwrites the earlier value, and get returns
 * empty for an id that was never put.
 */
package com.tallerel.packhub.infrastructure.repository.order;

import com.tallerel.packhub.domain.order.ShippedAtRepository;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Repository;

@Repository
public class CacheShippedAtRepository implements ShippedAtRepository {

    private final Map<String, OffsetDateTime> shippedAtByOrderId = new ConcurrentHashMap<>();

    @Override
    public Optional<OffsetDateTime> get(String orderId) {
        return Optional.ofNullable(shippedAtByOrderId.get(orderId));
    }

    @Override
    public void put(String orderId, OffsetDateTime shippedAt) {
        shippedAtByOrderId.put(orderId, shippedAt);
    }
}
