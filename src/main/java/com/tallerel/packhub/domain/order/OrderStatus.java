/*
 * Order states; validateNewStatus enforces READY_FOR_PACKING, COLLECTING, READY_FOR_SHIPPING in
 * that order.
 */
package com.tallerel.packhub.domain.order;

public enum OrderStatus {
    UNKNOWN,
    READY_FOR_PACKING,
    COLLECTING,
    READY_FOR_SHIPPING,
    SHIPPED
}
