package com.tallerel.packhub.domain.ui;

/**
 * Identifiers of error messages the UI layer can show.
 */
public enum NotificationMessage {
    /**
     * Passed to UiNotifier.showError together with optional context arguments.
     */
    SALES_DOCUMENT_TAG_NOT_FOUND,
    SALES_DOCUMENT_CREATE_FAILED,
    ORDER_NOTE_ADD_FAILED,
    SHIPMENT_CREATE_FAILED,
    SHIPMENT_LABEL_NOT_AVAILABLE
}
