/*
 * Checked exception, so every caller that can fail a shipment must catch or declare it.
 */
package com.tallerel.packhub.application.order;

import lombok.Getter;

/**
 * Carries a message key and its raw arguments, so the caller localises the reason in the
 * language it needs.
 */
@Getter
public class ShipmentNotPossibleException extends Exception {

    private final String messageKey;
    private final Object[] args;

    public ShipmentNotPossibleException(String messageKey, Object... args) {
        // getMessage() therefore returns the bare key, not readable text.
        super(messageKey);
        this.messageKey = messageKey;
        this.args = args;
    }
}
