/*
 * Bundles orders with a count and the last update time, checked on creation.
 */
package com.tallerel.packhub.domain.order;

import com.google.common.base.Preconditions;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Collection;

import lombok.Getter;

@Getter
public class Orders {

    private final Collection<Order> orders;
    private final int totalCount;
    private final OffsetDateTime lastUpdated;

    private Orders(Collection<Order> orders, int totalCount, OffsetDateTime lastUpdated) {
        this.orders = orders;
        this.totalCount = totalCount;
        this.lastUpdated = lastUpdated;
    }

    public static Orders of(Collection<Order> orders, int totalCount, LocalDateTime lastUpdated) {
        Preconditions.checkNotNull(orders);
        // totalCount is only checked to be non-negative, not compared with the collection size.
        Preconditions.checkArgument(totalCount >= 0);
        Preconditions.checkNotNull(lastUpdated);
        // Attaches the system zone's offset, taken at call time, to the local lastUpdated.
        return new Orders(orders, totalCount, lastUpdated.atOffset(OffsetDateTime.now().getOffset()));
    }
}
