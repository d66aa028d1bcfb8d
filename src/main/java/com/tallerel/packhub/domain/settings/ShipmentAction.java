/*
 * Three modes for shipment handling: ASK, AUTO and NONE.
 */
package com.tallerel.packhub.domain.settings;

public enum ShipmentAction {
    ASK, AUTO, NONE
}
