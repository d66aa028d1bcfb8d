/*
 * Views offered by the order screen's selector, each mapped to a query in refresh.
 */
package com.tallerel.packhub.ui.apilo.order;

public enum OrdersViewMode {
    READY_FOR_PACKING,
    COLLECTING,
    READY_FOR_SHIPPING_TODAY,
    READY_FOR_SHIPPING_YESTERDAY
}
