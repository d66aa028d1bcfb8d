/*
 * Port interface that the application layer calls to reach the external Apilo service. It covers
 * setup (initialize, ping, login, token refresh), order searches, product weights, order updates
 * (status, notes, tags), and shipment creation with file download. login and refreshAccessToken
 * return an ApiSettings of the type initialize accepts. Only the two order searches also declare
 * ApiloConnectionNotInitializedException. The connection-status setter and getter are the only
 * members that declare no checked exception.
 */
package com.tallerel.packhub.application.port;

import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderAdditionalInfo;
import com.tallerel.packhub.domain.order.OrderShipmentDetails;
import com.tallerel.packhub.domain.order.Tag;
import com.tallerel.packhub.domain.product.ProductWeight;
import com.tallerel.packhub.domain.search.SearchResult;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.settings.WarehouseName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

public interface ApiloClient {

    /**
     * Hands the client the settings it uses for later calls; declares no checked exception, so
     * problems appear only when a later call runs.
     */
    void initialize(ApiloSettings.ApiSettings apiSettings);

    /**
     * Returns nothing, so success is simply returning without one of the two declared exceptions.
     */
    void ping() throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * Exchanges an account name, client credentials and an authorization code for a fresh
     * ApiSettings; storing the result is left to the caller.
     */
    ApiloSettings.ApiSettings login(String accountName,
                                    String clientId,
                                    String clientSecret,
                                    String authorizationCode) throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * Same as login but starts from a refresh token; the returned settings are meant to replace
     * the current ones.
     */
    ApiloSettings.ApiSettings refreshAccessToken(String accountName,
                                                 String clientId,
                                                 String clientSecret,
                                                 String refreshToken) throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * Every filter is nullable, and limit caps the page size of the returned SearchResult.
     */
    SearchResult<Order> getOrders(@Nullable Integer orderStatus,
                                  @Nullable Integer paymentStatus,
                                  @Nullable OffsetDateTime createdAfter,
                                  @Nullable String sort,
                                  @Nullable Integer limit) throws ApiloConnectionException, ApiloAuthorizationException, ApiloConnectionNotInitializedException;

    /**
     * orderStatuses must not be null; the other filters may be.
     */
    SearchResult<Order> getOrdersByOrderStatuses(@Nonnull List<Integer> orderStatuses,
                                                 @Nullable OffsetDateTime updatedAfter,
                                                 @Nullable OffsetDateTime updatedBefore,
                                                 @Nullable String sort,
                                                 @Nullable Integer limit)
            throws ApiloConnectionException, ApiloAuthorizationException, ApiloConnectionNotInitializedException;

    /**
     * Plain setter and getter for a status value kept by the implementation.
     */
    void setConnectionStatus(ApiloConnectionStatus apiloConnectionStatus);

    ApiloConnectionStatus getConnectionStatus();

    /**
     * The weight comes back as text; GetProductWeightHandler parses it with Double.parseDouble,
     * and an empty Optional means no weight was found.
     */
    Optional<String> getProductWeight(String sku) throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * Offset and limit page through products; PrefetchProductWeightsHandler stops paging once its
     * running count reaches the SearchResult's total count.
     */
    SearchResult<ProductWeight> getProductWeights(@Nullable Integer offset,
                                                  @Nullable Integer limit) throws ApiloConnectionException, ApiloAuthorizationException;

    void updateOrderStatus(String orderId,
                           Integer status) throws ApiloConnectionException, ApiloAuthorizationException;

    void addOrderNote(String orderId,
                      String content) throws ApiloConnectionException, ApiloAuthorizationException;

    @Nonnull
    Optional<OrderShipmentDetails> getOrderShipmentDetails(String orderId,
                                                           String shipmentType,
                                                           boolean isFastMode) throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * Returns Integer ids; getShipmentMediaId accepts an Integer shipment id.
     */
    List<Integer> createShipment(OrderShipmentDetails orderShipmentDetails,
                                 CarriersSettings carriersSettings) throws ApiloConnectionException, ApiloAuthorizationException;

    String getShipmentMediaId(Integer shipmentId) throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * Returns raw file bytes for a String id, the same type getShipmentMediaId returns.
     */
    byte[] getFile(String fileId) throws ApiloConnectionException, ApiloAuthorizationException;

    void addOrderTag(String orderId, Integer tagId) throws ApiloConnectionException, ApiloAuthorizationException;

    List<Tag> getOrderTags() throws ApiloConnectionException, ApiloAuthorizationException;

    List<Integer> getOrderShipmentIds(String orderId) throws ApiloConnectionException, ApiloAuthorizationException;

    OrderAdditionalInfo getOrderAdditionalInfo(String orderId) throws ApiloConnectionException, ApiloAuthorizationException;

    /**
     * warehouseName may be null; GetWarehouseNameHandler returns empty both when the name is unset
     * and when it is invalid.
     */
    void addShippedAtNote(String orderId, @Nullable WarehouseName warehouseName) throws ApiloConnectionException, ApiloAuthorizationException;

    @Nonnull
    Optional<OffsetDateTime> getOrderShippedAt(String orderId) throws ApiloConnectionException, ApiloAuthorizationException;
}
