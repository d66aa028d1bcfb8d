/*
 * Reduces the Apilo action settings to two flags that tell the client whether to ask before
 * creating a shipment or a sales document; each flag is true only when the configured action is
 * ASK.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.SalesDocumentAction;
import com.tallerel.packhub.domain.settings.ShipmentAction;

public record SettingsResponse(
        boolean askIfCreateShipment,
        boolean askIfCreateSalesDocument
) {

    public static SettingsResponse from(ApiloSettings.ActionsSettings actionsSettings) {
        return new SettingsResponse(actionsSettings.shipmentAction() == ShipmentAction.ASK,
                actionsSettings.salesDocumentAction() == SalesDocumentAction.ASK);
    }
}
