/*
 * Implements the ApiloClient port on top of the generated Apilo APIs held by ApiloApis. login and
 * refreshAccessToken trade a code or refresh token for new tokens and return them as ApiSettings.
 * initialize then loads those settings into the data APIs and sets the status to UNKNOWN. Order
 * searches run only while the shared connectionStatus is WORKING, and that status changes through
 * setConnectionStatus and through failed status-tracking calls. Every remote call passes through
 * performCallAndWait. It takes a rate-limit permit, applies a timeout, retries on HTTP 429 with
 * backoff and blocks for the result. It also turns failures into ApiloAuthorizationException or
 * ApiloConnectionException.
 */
package com.tallerel.packhub.infrastructure.apilo;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.util.Objects.requireNonNull;

import com.google.common.util.concurrent.RateLimiter;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.port.ApiloConnectionNotInitializedException;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderAdditionalInfo;
import com.tallerel.packhub.domain.order.OrderShipmentDetails;
import com.tallerel.packhub.domain.order.PackHubOrderNote;
import com.tallerel.packhub.domain.order.Tag;
import com.tallerel.packhub.domain.product.ProductWeight;
import com.tallerel.packhub.domain.search.SearchResult;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.settings.WarehouseName;
import com.tallerel.packhub.domain.shipment.CarrierAccount;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;
import com.tallerel.packhub.infrastructure.apilo.api.AuthorizationApi;
import com.tallerel.packhub.infrastructure.apilo.model.AuthorizationRequest;
import com.tallerel.packhub.infrastructure.apilo.model.AuthorizationResponse;
import com.tallerel.packhub.infrastructure.apilo.model.GetProductsResponse;
import com.tallerel.packhub.infrastructure.apilo.model.NewShipmentCreatedDTO;
import com.tallerel.packhub.infrastructure.apilo.model.NewShipmentDTO;
import com.tallerel.packhub.infrastructure.apilo.model.OrderTagPost;
import com.tallerel.packhub.infrastructure.apilo.model.ProductModel;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderDetailDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderNoteDTO2;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderNoteDTO3;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderShipmentDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestStatusOrderDTO;
import com.tallerel.packhub.infrastructure.config.apilo.ApiloClientProperties;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Profile;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClientResponseException;

import reactor.core.publisher.Mono;
import reactor.util.retry.Retry;

@Component
@Profile("!test")
@Slf4j
public class ApiloClientImpl implements ApiloClient {

  private final ApiloApis apiloApis;
  private final OrderMapper orderMapper;
  private final CarrierMapper carrierMapper;
  private final OrderApiloProperties orderApiloProperties;
  private final ApiloClientProperties apiloClientProperties;
  /**
   * One limiter for the whole client, so all methods share the configured requests-per-second
   * budget. One permit is taken per performCallAndWait call; the 429 retries inside that call take
   * no extra permits.
   */
  private final RateLimiter apiloRateLimiter;

  /**
   * Starts as NO_SETTINGS and is volatile so unsynchronized readers such as checkConnectionStatus
   * see writes from initialize, setConnectionStatus and failed calls on other threads.
   */
  private volatile ApiloConnectionStatus connectionStatus = ApiloConnectionStatus.NO_SETTINGS;

  public ApiloClientImpl(ApiloApis apiloApis, OrderMapper orderMapper, CarrierMapper carrierMapper,
                         OrderApiloProperties orderApiloProperties, ApiloClientProperties apiloClientProperties) {
    this.apiloApis = apiloApis;
    this.orderMapper = orderMapper;
    this.carrierMapper = carrierMapper;
    this.orderApiloProperties = orderApiloProperties;
    this.apiloClientProperties = apiloClientProperties;
    // Guava rejects a rate that is not positive, so a bad maxRequestsPerSecond makes construction
    // fail.
    this.apiloRateLimiter = RateLimiter.create(apiloClientProperties.getMaxRequestsPerSecond());
  }

  /**
   * Every required field is checked before the APIs are touched, so a settings object with a null
   * token fails with NullPointerException and keeps the previous configuration. The status becomes
   * UNKNOWN rather than WORKING, so order searches stay blocked until the status is set to
   * WORKING.
   */
  @Override
  public synchronized void initialize(ApiloSettings.ApiSettings apiSettings) {
    checkNotNull(apiSettings);
    checkNotNull(apiSettings.clientId());
    checkNotNull(apiSettings.clientSecret());
    checkNotNull(apiSettings.accessToken());
    checkNotNull(apiSettings.refreshToken());

    apiloApis.configure(apiSettings);

    connectionStatus = ApiloConnectionStatus.UNKNOWN;
  }

  /**
   * Passes true to performCallAndWait, so a failed login also records AUTHORIZATION_ERROR or
   * CONNECTION_ERROR. The fourth ApiSettings argument holds the authorization code here, where
   * refreshAccessToken puts the refresh token.
   */
  @Override
  public ApiloSettings.ApiSettings login(String accountName, String clientId, String clientSecret,
                                         String authorizationCode) throws ApiloConnectionException, ApiloAuthorizationException {
    AuthorizationApi authorizationApi = apiloApis.configureAuthorizationApi(accountName, clientId, clientSecret);

    AuthorizationRequest request = new AuthorizationRequest();
    request.setGrantType(AuthorizationRequest.GrantTypeEnum.AUTHORIZATION_CODE);
    request.setToken(authorizationCode);

    AuthorizationResponse response = performCallAndWait(authorizationApi.postRestAuthTokenpost(request), true);

    return new ApiloSettings.ApiSettings(accountName, clientId, clientSecret,
                                         authorizationCode, response.getAccessToken(),
                                         response.getAccessTokenExpireAt(), response.getRefreshToken(),
                                         response.getRefreshTokenExpireAt());
  }

  @Override
  public ApiloSettings.ApiSettings refreshAccessToken(String accountName, String clientId, String clientSecret,
                                                      String refreshToken)
          throws ApiloConnectionException, ApiloAuthorizationException {
    AuthorizationApi authorizationApi = apiloApis.configureAuthorizationApi(accountName, clientId, clientSecret);

    AuthorizationRequest request = new AuthorizationRequest();
    request.setGrantType(AuthorizationRequest.GrantTypeEnum.REFRESH_TOKEN);
    request.setToken(refreshToken);

    // Uses the plain variant, so a failed refresh leaves connectionStatus unchanged.
    AuthorizationResponse response = performCallAndWait(authorizationApi.postRestAuthTokenpost(request));

    return new ApiloSettings.ApiSettings(accountName, clientId, clientSecret, refreshToken,
                                         response.getAccessToken(), response.getAccessTokenExpireAt(), response.getRefreshToken(),
                                         response.getRefreshTokenExpireAt());
  }

  /**
   * Any response counts as success; a failure updates connectionStatus through the true flag.
   */
  @Override
  public void ping() throws ApiloConnectionException, ApiloAuthorizationException {
    performCallAndWait(apiloApis.getConnectionApi().getRestIndexIndex(), true);
  }

  @Override
  public void setConnectionStatus(ApiloConnectionStatus connectionStatus) {
    this.connectionStatus = connectionStatus;
  }

  @Override
  public ApiloConnectionStatus getConnectionStatus() {
    return connectionStatus;
  }

  @Override
  public SearchResult<Order> getOrders(@Nullable Integer orderStatus, @Nullable Integer paymentStatus,
                                       @Nullable OffsetDateTime createdAfter, @Nullable String sort, @Nullable Integer limit)
          throws ApiloConnectionNotInitializedException, ApiloConnectionException, ApiloAuthorizationException {
    // Fails with ApiloConnectionNotInitializedException before any permit is taken or request is
    // sent.
    checkConnectionStatus();

    // Arguments are positional: createdAfter is 1st, orderStatus 10th, paymentStatus 12th, sort
    // 17th and limit 19th; all other filters are left null.
    var response = performCallAndWait(
            apiloApis.getOrderApi().getRestOrdersIndex(
                    createdAfter, null, null, null, null, null,
                    null, null, null, orderStatus, null, paymentStatus,
                    null, null, null, null, sort, null, limit));
    // block() returns null for a call that completes empty, so requireNonNull turns that into a
    // NullPointerException before mapping.
    return orderMapper.fromApiloOrderSearchResultToSearchResult(requireNonNull(response));
  }

  @Override
  public SearchResult<Order> getOrdersByOrderStatuses(@Nonnull List<Integer> orderStatuses,
                                                      @Nullable OffsetDateTime updatedAfter,
                                                      @Nullable OffsetDateTime updatedBefore,
                                                      @Nullable String sort, @Nullable Integer limit)
          throws ApiloConnectionException, ApiloAuthorizationException, ApiloConnectionNotInitializedException {
    // Arguments are validated before the status check, so an empty or null list fails even when
    // the connection is not WORKING.
    checkNotNull(orderStatuses);
    checkArgument(!orderStatuses.isEmpty(), "orderStatuses must not be empty");

    checkConnectionStatus();

    // Here updatedAfter and updatedBefore fill the 5th and 6th slots and the status list fills the
    // 11th, so this searches by update time rather than by creation time.
    var response = performCallAndWait(
            apiloApis.getOrderApi().getRestOrdersIndex(
                    null, null, null, null, updatedAfter, updatedBefore,
                    null, null, null, null,
                    orderStatuses, null, null, null, null,
                    null, sort, null, limit));
    return orderMapper.fromApiloOrderSearchResultToSearchResult(requireNonNull(response));
  }

  @Override
  public Optional<String> getProductWeight(String sku) throws ApiloConnectionException, ApiloAuthorizationException {
    // Looks up by SKU with a limit of 1 and returns the weight string as Apilo sent it, without
    // the parsing and filtering that getProductWeights applies.
    List<ProductModel> products = performCallAndWait(apiloApis.getWarehouseApi().getRestWarehouseProductIndex(
            null, sku, null, null, null, null, 1)).getProducts();
    return products.isEmpty() ? Optional.empty() : Optional.ofNullable(products.get(0).getWeight());
  }

  @Override
  public SearchResult<ProductWeight> getProductWeights(@Nullable Integer offset, @Nullable Integer limit)
          throws ApiloConnectionException, ApiloAuthorizationException {
    // offset and limit pass straight through for paging; the total comes from Apilo, so the
    // returned list can be shorter than the page when products are dropped.
    GetProductsResponse response = performCallAndWait(apiloApis.getWarehouseApi().getRestWarehouseProductIndex(
            null, null, null, null,
            null, offset, limit));
    List<ProductWeight> weights = response.getProducts()
            .stream()
            .map(this::toProductWeight)
            .flatMap(Optional::stream)
            .toList();
    return SearchResult.of(response.getTotalCount(), weights);
  }

  /**
   * Keeps only products that have a SKU and a weight that parses to a positive number. For example
   * "1.25" gives 1.25, "0" is dropped and "abc" is logged and dropped.
   */
  private Optional<ProductWeight> toProductWeight(ProductModel product) {
    if (product.getSku() == null || product.getWeight() == null) {
      return Optional.empty();
    }
    try {
      double weight = Double.parseDouble(product.getWeight());
      return weight > 0 ? Optional.of(new ProductWeight(product.getSku(), weight)) : Optional.empty();
    } catch (NumberFormatException e) {
      log.warn("Invalid weight for product {} returned by Apilo: {}", product.getSku(), product.getWeight());
      return Optional.empty();
    }
  }

  @Override
  public void updateOrderStatus(String orderId, Integer status) throws ApiloConnectionException, ApiloAuthorizationException {
    RestStatusOrderDTO restStatusOrderDTO = new RestStatusOrderDTO();
    restStatusOrderDTO.setStatus(status);
    // Not status-tracking, so a failed update only throws and leaves connectionStatus unchanged.
    performCallAndWait(apiloApis.getOrderApi().putRestOrdersStatusChange(orderId, restStatusOrderDTO));
  }

  @Override
  public void addOrderNote(String orderId, String note) throws ApiloConnectionException, ApiloAuthorizationException {
    // Notes are written with type NUMBER_2, the same type getOrderShippedAt filters on.
    performCallAndWait(apiloApis.getOrderApi().postRestOrdersOrderNoteCreate(orderId,
            new RestOrderNoteDTO2().type(RestOrderNoteDTO2.TypeEnum.NUMBER_2).comment(note)));
  }

  @Override
  public void addShippedAtNote(String orderId, @Nullable WarehouseName warehouseName)
          throws ApiloConnectionException, ApiloAuthorizationException {
    // getOrderShippedAt later matches NUMBER_2 notes whose text starts with
    // PackHubOrderNote.SHIPPED_PREFIX.
    addOrderNote(orderId, PackHubOrderNote.shipped(warehouseName));
  }

  @Override
  @Nonnull
  public Optional<OffsetDateTime> getOrderShippedAt(String orderId) throws ApiloConnectionException, ApiloAuthorizationException {
    RestOrderDetailDTO orderDetailDTO = performCallAndWait(apiloApis.getOrderApi().getRestOrdersDetail(orderId));

    // An order whose detail carries no note list has no shipping time.
    if (orderDetailDTO.getOrderNotes() == null) {
      return Optional.empty();
    }

    // the latest shipped note is taken as the shipping time
    return orderDetailDTO.getOrderNotes()
            .stream()
            .filter(note -> note.getType() == RestOrderNoteDTO3.TypeEnum.NUMBER_2)
            .filter(note -> note.getComment() != null && note.getComment().startsWith(PackHubOrderNote.SHIPPED_PREFIX))
            .map(RestOrderNoteDTO3::getCreatedAt)
            .filter(createdAt -> createdAt != null)
            .max(OffsetDateTime::compareTo);
  }

  @Override
  public OrderAdditionalInfo getOrderAdditionalInfo(String orderId) throws ApiloConnectionException, ApiloAuthorizationException {
    RestOrderDetailDTO orderDetailDTO = performCallAndWait(apiloApis.getOrderApi().getRestOrdersDetail(orderId));
    // When no carrier account can be mapped, CarrierAccountId.NONE stands in. The note may be null
    // (see readOrderNote).
    CarrierAccount carrierAccount = carrierMapper.mapCarrierAccountId(orderDetailDTO);
    return new OrderAdditionalInfo(readOrderNote(orderDetailDTO),
            carrierAccount != null ? carrierAccount.getId() : CarrierAccountId.NONE);
  }

  @Override
  @Nonnull
  public Optional<OrderShipmentDetails> getOrderShipmentDetails(String orderId, String orderExternalId,
                                                                boolean addOrderNote)
          throws ApiloConnectionException, ApiloAuthorizationException {
    RestOrderDetailDTO orderDetailDTO = performCallAndWait(apiloApis.getOrderApi().getRestOrdersDetail(orderId));

    CarrierAccount carrierAccount = carrierMapper.mapCarrierAccountId(orderDetailDTO);
    // Without a carrier account no shipment can be described, so the caller gets an empty Optional
    // instead of partial details.
    if (carrierAccount == null) {
      return Optional.empty();
    }

    OrderShipmentDetails orderShipmentDetails = OrderShipmentDetails
            .of(orderId, carrierAccount, DeliveryAddressMapper.map(orderDetailDTO.getAddressDelivery()))
            .withOrderExternalId(orderExternalId);

    // The order note is read only when the caller asks for it.
    if (addOrderNote) {
      orderShipmentDetails.withOrderNote(readOrderNote(orderDetailDTO));
    }

    // Cash on delivery is detected by matching the order's payment type against the configured id.
    // Equality is tested on the configured value, so an order with a null payment type does not
    // match. The order's total with tax and its original currency are attached.
    if (orderApiloProperties.getPaymentTypeCodId().equals(orderDetailDTO.getPaymentType())) {
      orderShipmentDetails.withCodDetails(orderDetailDTO.getOriginalAmountTotalWithTax(),
              orderDetailDTO.getOriginalCurrency());
    }

    return Optional.of(orderShipmentDetails);
  }

  @Override
  public List<Integer> createShipment(OrderShipmentDetails orderShipmentDetails, CarriersSettings carriersSettings)
          throws ApiloConnectionException, ApiloAuthorizationException {
    // The carrier mapper builds the shipment body; the receiver address is then set from the
    // details' delivery address.
    NewShipmentDTO newShipmentDTO = carrierMapper.map(orderShipmentDetails, carriersSettings);
    newShipmentDTO.setAddressReceiver(DeliveryAddressMapper.map(orderShipmentDetails.getDeliveryAddress()));

    var result = performCallAndWait(
            apiloApis.getShipmentApi().postRestShipmentNewShipment(newShipmentDTO));
    // One id per shipment Apilo reports as created.
    return result.getShipments()
            .stream()
            .map(NewShipmentCreatedDTO::getShipmentId)
            .toList();
  }

  @Override
  public String getShipmentMediaId(Integer shipmentId) throws ApiloConnectionException, ApiloAuthorizationException {
    // The returned media id is the value getFile expects.
    var response = performCallAndWait(
        apiloApis.getShipmentApi().getRestShipmentDetails(shipmentId.toString()));
    return response.getMedia();
  }

  @Override
  public List<Integer> getOrderShipmentIds(String orderId) throws ApiloConnectionException, ApiloAuthorizationException {
    var shipments = performCallAndWait(
        apiloApis.getOrderApi().getRestOrdersShipmentList(orderId, null, null)).getList();
    // A missing shipment list gives an empty result.
    return shipments != null
        ? shipments.stream().map(RestOrderShipmentDTO::getId).toList()
        : List.of();
  }

  @Override
  public byte[] getFile(String mediaId) throws ApiloConnectionException, ApiloAuthorizationException {
    return performCallAndWait(apiloApis.getMediaApi().getRestMediaGet(mediaId));
  }

  @Override
  public List<Tag> getOrderTags() throws ApiloConnectionException, ApiloAuthorizationException {
    // Uses the variant that returns the full HTTP response and maps only its body.
    return orderMapper.fromApiloTags(performCallAndWait(apiloApis.getOrderApi().getRestOrdersTagListWithHttpInfo()).getBody());
  }

  @Override
  public void addOrderTag(String orderId, Integer tagId) throws ApiloConnectionException, ApiloAuthorizationException {
    performCallAndWait(apiloApis.getOrderApi().postRestOrdersOrderTagCreate(orderId,
            new OrderTagPost().tag(tagId)));
  }

  /**
   * Returns null when there are no notes, no note of type NUMBER_1, or when that note's text is
   * null or blank.
   */
  private String readOrderNote(RestOrderDetailDTO orderDetailDTO) {
    if (orderDetailDTO.getOrderNotes() == null) {
      return null;
    }

    for (RestOrderNoteDTO3 note : orderDetailDTO.getOrderNotes()) {
      if (note.getType() == RestOrderNoteDTO3.TypeEnum.NUMBER_1) {
        // only the first note of this type is read
        String noteText = note.getComment();
        return (noteText == null || noteText.isBlank()) ? null : noteText;
      }
    }

    return null;
  }

  /**
   * The timeout sits before retryWhen, so each attempt, including every retry, gets its own 30
   * seconds.
   */
  private static final Duration CALL_TIMEOUT = Duration.ofSeconds(30);

  <T> T performCallAndWait(Mono<T> call) throws ApiloConnectionException, ApiloAuthorizationException {
    // do not change connection status for calls which is not connection related
    return performCallAndWait(call, false);
  }

  <T> T performCallAndWait(Mono<T> call, boolean setConnectionStatusOnError)
          throws ApiloAuthorizationException, ApiloConnectionException {
    // Blocks the calling thread until the limiter grants a permit.
    apiloRateLimiter.acquire();

    try {
      // Only 429 responses are retried, with exponential backoff starting at
      // retryBaseBackoffMillis, up to maxRetryAttempts times. totalRetries starts at 0, so with 3
      // attempts the first retry logs "1/3". When retries run out, Reactor raises a
      // retry-exhausted error that is not a WebClientResponseException, so it ends in the generic
      // catch below.
      return call.timeout(CALL_TIMEOUT)
              .retryWhen(Retry.backoff(apiloClientProperties.getMaxRetryAttempts(),
                              Duration.ofMillis(apiloClientProperties.getRetryBaseBackoffMillis()))
                      .filter(ApiloClientImpl::isTooManyRequests)
                      .doBeforeRetry(signal -> log.warn("Apilo returned 429 (too many requests), retrying attempt {}/{}",
                              signal.totalRetries() + 1, apiloClientProperties.getMaxRetryAttempts())))
              .block();
    } catch (WebClientResponseException e) {
      // 401 becomes ApiloAuthorizationException, which carries no cause. Every other HTTP error
      // status, including 429 on its first occurrence when no retries are configured, becomes
      // ApiloConnectionException.
      if (e.getStatusCode() == HttpStatus.UNAUTHORIZED) {
        if (setConnectionStatusOnError) {
          connectionStatus = ApiloConnectionStatus.AUTHORIZATION_ERROR;
        }

        throw new ApiloAuthorizationException();
      } else {
        if (setConnectionStatusOnError) {
          connectionStatus = ApiloConnectionStatus.CONNECTION_ERROR;
        }

        throw new ApiloConnectionException(e);
      }
    } catch (Exception e) {
      // Covers timeouts, exhausted 429 retries and any other failure raised by block().
      if (setConnectionStatusOnError) {
        connectionStatus = ApiloConnectionStatus.CONNECTION_ERROR;
      }

      throw new ApiloConnectionException(e);
    }
  }

  /**
   * Compares the numeric status value, so it matches 429 however the status code object is
   * represented.
   */
  private static boolean isTooManyRequests(Throwable throwable) {
    return throwable instanceof WebClientResponseException webClientResponseException
            && webClientResponseException.getStatusCode().value() == 429;
  }

  /**
   * Only WORKING passes; NO_SETTINGS, UNKNOWN and both error states are all rejected.
   */
  private void checkConnectionStatus() throws ApiloConnectionNotInitializedException {
    if (!connectionStatus.equals(ApiloConnectionStatus.WORKING)) {
      throw new ApiloConnectionNotInitializedException();
    }
  }
}
