/*
 * Request body for finishing packing: the parcels, plus whether to add an order note.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.order.Parcel;

import java.util.List;

public record FinishPackingRequest(List<Parcel> parcels, boolean addOrderNote) {}
