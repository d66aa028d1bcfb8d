/*
 * Lists the reasons for pausing packing, each tied to a fixed note text that a Lombok getter
 * exposes.
 */
package com.tallerel.packhub.domain.order;

import lombok.Getter;

@Getter
public enum PausePackingReason {
    OUT_OF_STOCK("brak towaru"),
    DAMAGED_PRODUCT("uszkodzony towar"),
    OTHER("inny powód");

    private final String noteText;

    PausePackingReason(String noteText) {
        this.noteText = noteText;
    }
}
