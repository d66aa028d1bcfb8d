package com.tallerel.packhub.domain.order;

import java.time.OffsetDateTime;
import java.util.Optional;

/**
 * PackHub-local record of the shipment date for an order.
 */
public interface ShippedAtRepository {

    /**
     * Empty when no shipment date has been stored for the order.
     */
    Optional<OffsetDateTime> get(String orderId);

    void put(String orderId, OffsetDateTime shippedAt);
}
