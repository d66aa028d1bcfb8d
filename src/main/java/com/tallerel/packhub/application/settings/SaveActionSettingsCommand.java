/*
 * Input for SaveActionsSettingsHandler: the shipment and sales-document actions to store. The
 * handler does not null-check either component.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.SalesDocumentAction;
import com.tallerel.packhub.domain.settings.ShipmentAction;

public record SaveActionSettingsCommand(
        ShipmentAction shipmentAction, SalesDocumentAction salesDocumentAction) {
}
