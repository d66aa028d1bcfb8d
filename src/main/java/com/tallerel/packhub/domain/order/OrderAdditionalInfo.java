/*
 * Pairs an order note with a carrier account id.
 */
package com.tallerel.packhub.domain.order;

import com.tallerel.packhub.domain.shipment.CarrierAccountId;

public record OrderAdditionalInfo( 
        String note,
        CarrierAccountId carrierAccountId
) {
}
