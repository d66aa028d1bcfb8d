/*
 * Pairs a shipment action with the text shown for it in a selection list.
 */
package com.tallerel.packhub.ui.apilo.settings;

import com.tallerel.packhub.domain.settings.ShipmentAction;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * A shipment action with its label. Equal on the action alone, so an item built for selection
 * matches the listed one whatever its label.
 */
@Getter
@RequiredArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class ShipmentActionComboBoxItem {

    @EqualsAndHashCode.Include
    private final ShipmentAction action;
    private final String label;

    /**
     * The label is what a control drawing items by toString displays.
     */
    @Override
    public String toString() {
        return label;
    }
}
