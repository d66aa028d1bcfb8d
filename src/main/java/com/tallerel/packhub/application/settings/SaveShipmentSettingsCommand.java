/*
 * Printer name to store. SaveShipmentSettingsHandler does not null-check it.
 */
package com.tallerel.packhub.application.settings;

public record SaveShipmentSettingsCommand(String printerName) {
}
