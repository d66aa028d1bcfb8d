/*
 * Three box size codes, A to C, used in box lookups.
 */
package com.tallerel.packhub.domain.shipment;

public enum BoxDimension {
    A,
    B,
    C
}
