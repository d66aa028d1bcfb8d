/*
 * Input for pausing packing; the reason is required by the handler, while the comment may be null
 * and is only length-checked.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.order.PausePackingReason;

import jakarta.annotation.Nullable;

public record PausePackingCommand(
		String orderId,
		PausePackingReason reason,
		@Nullable String comment
) {
}
