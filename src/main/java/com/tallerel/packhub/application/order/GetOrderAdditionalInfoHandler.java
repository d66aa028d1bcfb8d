/*
 * Fetches an order's additional info from Apilo and never lets a lookup failure reach the caller.
 * A null result becomes an empty Optional, and any exception is logged and also returns empty.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.domain.order.OrderAdditionalInfo;

import jakarta.annotation.Nonnull;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

import static com.google.common.base.Preconditions.checkNotNull;

@Service
@Slf4j
public class GetOrderAdditionalInfoHandler {

	private final ApiloClient apiloClient;

	public GetOrderAdditionalInfoHandler(ApiloClient apiloClient) {
		this.apiloClient = apiloClient;
	}

	@Nonnull
	public Optional<OrderAdditionalInfo> handle(GetOrderAdditionalInfoQuery query) {
		checkNotNull(query);
		checkNotNull(query.orderId());

		try {
			// The null checks above run outside the try, so a null query or id still throws; only
			// failures from the client call itself are swallowed.
			return Optional.ofNullable(apiloClient.getOrderAdditionalInfo(query.orderId()));
		} catch (Exception e) {
			log.error("Error during getOrderNote", e);
			return Optional.empty();
		}
	}

}
