/*
 * Carriers an account can belong to, with NONE for no carrier.
 */
package com.tallerel.packhub.domain.shipment;

public enum Carrier {
    ALLEGRO,
    DPD,
    INPOST,
    DHL,
    NONE
}
