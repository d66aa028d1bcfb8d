/*
 * Box record pairing a BoxDimension code with height, width, length and weight.
 */
package com.tallerel.packhub.domain.shipment;

public record Box(BoxDimension boxDimension, int height, int width, int length, int weight) {}
