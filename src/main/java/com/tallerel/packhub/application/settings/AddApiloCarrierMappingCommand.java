/*
 * Request to add a carrier mapping from a text, of a given mapping type, to a carrier account; the
 * handler requires every field and rejects blank text.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

public record AddApiloCarrierMappingCommand(String text,
                                            ApiloCarrierMappingsSettings.MappingType mappingType,
                                            CarrierAccountId carrierAccountId) {
}
