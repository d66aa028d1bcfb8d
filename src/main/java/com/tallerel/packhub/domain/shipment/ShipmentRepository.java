/*
 * Looks up a carrier account by id and an optional box per size code.
 */
package com.tallerel.packhub.domain.shipment;

import java.util.Optional;

public interface ShipmentRepository {

    CarrierAccount getCarrierAccount(CarrierAccountId carrierAccountId);

    Optional<Box> getBox(CarrierAccountId carrierAccountId, BoxDimension boxDimension);
}
