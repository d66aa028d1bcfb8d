/*
 * Payment states of an order, from unpaid through partial payment to overpayment.
 */
package com.tallerel.packhub.domain.order;

public enum PaymentStatus {
    NOT_PAID,
    PAID,
    PARTIALLY_PAID,
    OVERPAYMENT
}
