/*
 * Request body for pausing packing: a reason and an optional comment, which may be null.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.order.PausePackingReason;

import jakarta.annotation.Nullable;

public record PausePackingRequest(PausePackingReason reason, @Nullable String comment) {}
