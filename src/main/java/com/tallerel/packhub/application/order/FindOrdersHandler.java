/*
 * Lists orders either from the local repository or from Apilo, depending on the requested status.
 * No status, or a packing-stage status, reads the repository. Any other status fetches
 * ready-for-shipping and shipped orders updated within one Warsaw calendar day. It then fills in
 * shipped dates through a cache in ShippedAtRepository and product weights by SKU, before each
 * order recomputes its total weight.
 */
package com.tallerel.packhub.application.order;

import com.google.common.base.Preconditions;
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
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.Orders;
import com.tallerel.packhub.domain.order.ShippedAtRepository;
import com.tallerel.packhub.domain.search.SearchResult;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class FindOrdersHandler {

    private final OrderRepository orderRepository;
    private final ApiloClient apiloClient;
    private final OrderApiloProperties orderApiloProperties;
    private final GetApiloSettingsHandler getApiloSettingsHandler;
    private final ShippedAtRepository shippedAtRepository;
    private final GetProductWeightHandler getProductWeightHandler;

    public FindOrdersHandler(OrderRepository orderRepository, ApiloClient apiloClient,
                             OrderApiloProperties orderApiloProperties, GetApiloSettingsHandler getApiloSettingsHandler,
                             ShippedAtRepository shippedAtRepository, GetProductWeightHandler getProductWeightHandler) {
        this.orderRepository = orderRepository;
        this.apiloClient = apiloClient;
        this.orderApiloProperties = orderApiloProperties;
        this.getApiloSettingsHandler = getApiloSettingsHandler;
        this.shippedAtRepository = shippedAtRepository;
        this.getProductWeightHandler = getProductWeightHandler;
    }

    /**
     * Handles order retrieval logic based on status. Without a status, or for ready-for-packing and
     * collecting statuses, orders come from the local repository. For other statuses, ready-for-shipping
     * and shipped orders are fetched from Apilo for the selected day.
     *
     * @param query the query containing order status
     * @return the matching orders
     */
    public Orders handle(FindOrdersQuery query) throws ApiloConnectionException, ApiloAuthorizationException, ApiloConnectionNotInitializedException {
        Preconditions.checkNotNull(query);

        // The query's status only picks the branch here; the Apilo fetch below always asks for
        // both shipping statuses, not just the requested one.
        if (query.status() != null &&
                query.status() != OrderStatus.READY_FOR_PACKING &&
                query.status() != OrderStatus.COLLECTING) {
            // For shipping-related statuses, fetch from Apilo
            OffsetDateTime updatedAfter = LocalDate.now(ZoneId.of("Europe/Warsaw")).atStartOfDay(ZoneId.of("Europe/Warsaw")).toOffsetDateTime();
            // TODAY, or no filter, covers today's Warsaw midnight to tomorrow's, and YESTERDAY
            // covers yesterday's midnight to today's.
            OffsetDateTime updatedBefore;
            if (query.dateFilter() == null || query.dateFilter() == FindOrdersQuery.DateFilter.TODAY) {
                updatedBefore = updatedAfter.plusDays(1);
            } else {
                updatedBefore = updatedAfter;
                updatedAfter = updatedAfter.minusDays(1);
            }
            // pobierz z aktualnych wartości następnych 2 statusów
            ApiloSettings.OrderFetchSettings orderFetchSettings = getApiloSettingsHandler
                    .handle(new GetApiloSettingsQuery(true))
                    .getOrderFetch();
            // The status ids come from configuration, and the number of orders is capped by the
            // maxOrders value in the current Apilo settings.
            SearchResult<Order> orders = apiloClient.getOrdersByOrderStatuses(
                    List.of(orderApiloProperties.getOrderStatusReadyForShipping(),
                            orderApiloProperties.getOrderStatusShipped()),
                    updatedAfter, updatedBefore, orderApiloProperties.getSort(), orderFetchSettings.maxOrders());

            // Only orders already mapped to SHIPPED get a shipped date, which may be null when
            // none could be found.
            orders.getData().stream()
                    .filter(order -> order.getStatus() == OrderStatus.SHIPPED)
                    .forEach(order -> order.withShippedAt(resolveShippedAt(order.getId())));
            orders.getData().forEach(this::resolveTotalWeight);
            // The total count comes from the Apilo search rather than the list size, and the
            // current time is attached as the moment of the fetch.
            return Orders.of(orders.getData(), orders.getTotalCount(), LocalDateTime.now());
        }

        // Optional.empty() is passed when the query has no status.
        return orderRepository.getAllOrders(Optional.ofNullable(query.status()));
    }

    /**
     * Looks up each item's product weight by SKU and applies it only when found, then asks the
     * order to recalculate its total weight.
     */
    private void resolveTotalWeight(Order order) {
        order.getItems().forEach(item -> {
            var product = item.getProduct();
            getProductWeightHandler.handle(new GetProductWeightQuery(product.getSku()))
                    .ifPresent(product::withWeight);
        });
        order.recalculateTotalWeight();
    }

    /**
     * Returns the cached shipped date when present and otherwise asks Apilo. Only found dates are
     * cached, so orders without one are queried again on every listing.
     */
    private OffsetDateTime resolveShippedAt(String orderId) {
        Optional<OffsetDateTime> cached = shippedAtRepository.get(orderId);
        if (cached.isPresent()) {
            return cached.get();
        }
        try {
            Optional<OffsetDateTime> shippedAt = apiloClient.getOrderShippedAt(orderId);
            shippedAt.ifPresent(value -> shippedAtRepository.put(orderId, value));
            return shippedAt.orElse(null);
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            log.warn("Nie udało się pobrać daty wysłania zamówienia {}", orderId, e);
            // Apilo failures are logged and treated as an unknown date, so one order's failure
            // does not abort the whole listing.
            return null;
        }
    }
}
