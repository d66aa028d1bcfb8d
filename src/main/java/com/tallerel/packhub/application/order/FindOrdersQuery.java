/*
 * Selects orders by an optional status and, for Apilo-fetched statuses, which Warsaw day to cover.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.order.OrderStatus;

public record FindOrdersQuery(OrderStatus status, DateFilter dateFilter) {

    public enum DateFilter {
        TODAY,
        YESTERDAY
    }
}
