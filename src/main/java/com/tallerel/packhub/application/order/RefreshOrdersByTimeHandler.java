/*
 * Reloads the local order cache from Apilo, merging orders ready for packing with orders being
 * collected. It enriches each product with its known weight and stores the combined result in one
 * repository update. The handler is synchronized, so concurrent refreshes run one after another
 * and do not interleave their writes.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.port.ApiloConnectionNotInitializedException;
import com.tallerel.packhub.application.product.GetProductWeightHandler;
import com.tallerel.packhub.application.product.GetProductWeightQuery;
import com.tallerel.packhub.application.settings.GetApiloSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsQuery;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.Orders;
import com.tallerel.packhub.domain.product.Product;
import com.tallerel.packhub.domain.search.SearchResult;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.tallerel.packhub.domain.order.OrderStatus.READY_FOR_PACKING;
import static java.time.OffsetDateTime.now;

@Service
public class RefreshOrdersByTimeHandler {

	private final OrderApiloProperties orderApiloProperties;
	private final ApiloClient apiloClient;
	private final FindOrdersHandler findOrdersHandler;
	private final GetApiloSettingsHandler getApiloSettingsHandler;
	private final OrderRepository orderRepository;
	private final GetProductWeightHandler getProductWeightHandler;

	public RefreshOrdersByTimeHandler(
			OrderApiloProperties orderApiloProperties,
			ApiloClient apiloClient,
			OrderRepository orderRepository,
			FindOrdersHandler findOrdersHandler,
			GetApiloSettingsHandler getApiloSettingsHandler,
			GetProductWeightHandler getProductWeightHandler
	) {
		this.orderApiloProperties = orderApiloProperties;
		this.apiloClient = apiloClient;
		this.findOrdersHandler = findOrdersHandler;
		this.orderRepository = orderRepository;
		this.getApiloSettingsHandler = getApiloSettingsHandler;
		this.getProductWeightHandler = getProductWeightHandler;
	}

	public synchronized void handle(RefreshOrdersCommand command)
			throws ApiloConnectionException, ApiloAuthorizationException, ApiloConnectionNotInitializedException {

		checkNotNull(command);

		ApiloSettings.OrderFetchSettings orderFetch =
				getApiloSettingsHandler.handle(new GetApiloSettingsQuery(true)).getOrderFetch();

		Orders currentOrders = findOrdersHandler.handle(new FindOrdersQuery(READY_FOR_PACKING, null));
		// Skips the refresh only when it is not forced, the cache is non-empty and the last update
		// is newer than the threshold. For example, with a 15-minute threshold and data 10 minutes
		// old, now minus 15 minutes is before lastUpdated, so nothing is fetched. An empty cache
		// always refetches.
		if (!command.forceRefresh() && !currentOrders.getOrders().isEmpty() && now()
				.minusMinutes(orderFetch.autoRefreshThreshold())
				.isBefore(currentOrders.getLastUpdated())) {
			return;
		}

		// The configured date is taken as midnight in Europe/Warsaw; without it, no creation-date
		// filter is sent.
		var createdAfter = orderFetch.notOlderThan() != null
				? orderFetch.notOlderThan().atStartOfDay(ZoneId.of("Europe/Warsaw")).toOffsetDateTime()
				: null;

		int totalCountOfOrdersReadyForPacking = 0;
		List<Order> orders = new ArrayList<>();

		// Only the ready-for-packing query is capped by maxOrders; the collecting query passes
		// null as its limit.
		SearchResult<Order> ordersReadyForPacking = apiloClient.getOrders(
				orderApiloProperties.getOrderStatusReadyForPacking(), null, createdAfter,
				orderApiloProperties.getSort(), orderFetch.maxOrders());

		totalCountOfOrdersReadyForPacking += ordersReadyForPacking.getTotalCount();
		orders.addAll(ordersReadyForPacking.getData());

		SearchResult<Order> ordersCollecting = apiloClient.getOrders(
				orderApiloProperties.getOrderStatusCollecting(), null, createdAfter,
				orderApiloProperties.getSort(), null);

		orders.addAll(ordersCollecting.getData());

		// Set weight for each product
		orders.forEach(order -> {
			// Products with no known weight keep whatever weight they already have; the order
			// total is recalculated after all items are visited.
			order.getItems().forEach(orderItem -> {
				Product product = orderItem.getProduct();
				getProductWeightHandler.handle(new GetProductWeightQuery(product.getSku()))
						.ifPresent(product::withWeight);
			});
			order.recalculateTotalWeight();
		});

		// The total is the sum of the two search results' counts rather than the size of the
		// combined list, so it can differ from the number of orders stored.
		SearchResult<Order> searchResult = SearchResult.of(
				totalCountOfOrdersReadyForPacking + ordersCollecting.getTotalCount(),
				orders
		);

		orderRepository.updateOrders(searchResult);
	}

}
