/*
 * Pairs a parcel's weight with its box dimensions in a plain value record.
 */
package com.tallerel.packhub.domain.order;

import com.tallerel.packhub.domain.shipment.BoxDimension;

public record Parcel(double weight, BoxDimension boxDimension) {
}
