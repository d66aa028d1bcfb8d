/*
 * Three modes for sales-document handling: ASK, AUTO and NONE.
 */
package com.tallerel.packhub.domain.settings;

public enum SalesDocumentAction {
    ASK, AUTO, NONE
}
