/*
 * Lists carrier account types, each with its carrier, an active flag, a display name, whether
 * default content is required, and an optional parent. Lombok generates a getter for every field.
 */
package com.tallerel.packhub.domain.shipment;

import lombok.Getter;

@Getter
public enum CarrierAccountId {

    INPOST_LOCKER(Carrier.INPOST, true, "Paczkomat InPost", false, null),
    /**
     * A parent must be a constant declared above, since Java forbids forward references here.
     */
    INPOST_LOCKER_WEEKEND(Carrier.INPOST, true, "Paczkomat InPost - Paczka weekendowa", false, INPOST_LOCKER),
    INPOST_COURIER(Carrier.INPOST, true, "Kurier InPost", false, null),

    DPD_LOCKER(Carrier.DPD, true, "DPD - odbiór w punkcie", false, null),
    DPD_COURIER(Carrier.DPD, true,"Kurier DPD", false, null),

    ALLEGRO_LOCKER(Carrier.ALLEGRO, false, "Allegro BOX", false, null),

    DHL(Carrier.DHL, true, "DHL", true, null),

    NONE(Carrier.NONE, false, "Brak", false, null);



    private final Carrier carrier;
    private final boolean active;
    private final String name;

    private final CarrierAccountId parent;

    private final boolean defaultContentRequired;

    /**
     * Argument order differs from field order: the content flag comes before parent.
     */
    CarrierAccountId(Carrier carrier, boolean active, String name, boolean defaultContentRequired, CarrierAccountId parent) {
        this.carrier = carrier;
        this.active = active;
        this.name = name;
        this.defaultContentRequired = defaultContentRequired;
        this.parent = parent;
    }

    /**
     * Check if the carrier account has a parent.
     *
     * @return true if the carrier account has a parent, false otherwise
     */
    public boolean hasParent() {
        // True only for INPOST_LOCKER_WEEKEND among the current constants.
        return parent != null;
    }
}
