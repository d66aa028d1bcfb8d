/*
 * Count endpoint reply that pairs the requested status with its order count.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.order.OrderStatus;

public record CountOrdersResponse(
        OrderStatus orderStatus,
        int count
) {
}
