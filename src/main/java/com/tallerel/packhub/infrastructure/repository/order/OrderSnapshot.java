/*
 * Groups the cached orders keyed by id with the reported total count and the time they were
 * stored.
 */
package com.tallerel.packhub.infrastructure.repository.order;

import com.tallerel.packhub.domain.order.Order;

import java.time.LocalDateTime;
import java.util.Map;

public record OrderSnapshot(
        Map<String, Order> orders,
        int totalCount,
        LocalDateTime updatedAt
) {
}
