/*
 * Tag names used by the app, each mapped to a display text that getName returns.
 */
package com.tallerel.packhub.domain.order;

import lombok.Getter;

@Getter
public enum TagName {
    CREATE_SALES_DOCUMENT("Tallerel - dokument sprzedaży");

    private final String name;

    TagName(String name) {
        this.name = name;
    }
}
