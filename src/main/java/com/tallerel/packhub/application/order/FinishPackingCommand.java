/*
 * Carries an order id, the parcels packed for it, and whether an order note should be added.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.order.Parcel;

import java.util.List;

public record FinishPackingCommand(String orderId, List<Parcel> parcels, boolean addOrderNote) {
}
