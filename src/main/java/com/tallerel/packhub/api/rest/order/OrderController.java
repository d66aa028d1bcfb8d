/*
 * Exposes the order endpoints under /c/orders. Each method wraps its path id, query or body in a
 * command or query object, calls one or more application handlers, and turns the result into a
 * response record or an empty status. Listing and counting share the same find-orders query, and
 * the details endpoint chains four handlers. The packing, status, document and shipment endpoints
 * only forward their input. Exceptions that a method does not catch propagate to the controller
 * advice.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.application.order.CalculatePackagePredictionCommand;
import com.tallerel.packhub.application.order.CalculatePackagePredictionHandler;
import com.tallerel.packhub.application.order.ChangeOrderStatusCommand;
import com.tallerel.packhub.application.order.ChangeOrderStatusHandler;
import com.tallerel.packhub.application.order.CreateSalesDocumentCommand;
import com.tallerel.packhub.application.order.CreateSalesDocumentHandler;
import com.tallerel.packhub.application.order.CreateShipmentCommand;
import com.tallerel.packhub.application.order.CreateShipmentHandler;
import com.tallerel.packhub.application.order.FindOrdersHandler;
import com.tallerel.packhub.application.order.FindOrdersQuery;
import com.tallerel.packhub.application.order.FinishPackingCommand;
import com.tallerel.packhub.application.order.FinishPackingHandler;
import com.tallerel.packhub.application.order.GetOrderAdditionalInfoHandler;
import com.tallerel.packhub.application.order.GetOrderAdditionalInfoQuery;
import com.tallerel.packhub.application.order.GetOrderHandler;
import com.tallerel.packhub.application.order.GetOrderQuery;
import com.tallerel.packhub.application.order.PausePackingCommand;
import com.tallerel.packhub.application.order.PausePackingHandler;
import com.tallerel.packhub.application.order.ResumePackingCommand;
import com.tallerel.packhub.application.order.ResumePackingHandler;
import com.tallerel.packhub.application.order.ShipmentNotPossibleException;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.port.ApiloConnectionNotInitializedException;
import com.tallerel.packhub.application.settings.GetApiloSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsQuery;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderAdditionalInfo;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.PackagePrediction;
import com.tallerel.packhub.domain.settings.AppLanguage;
import com.tallerel.packhub.infrastructure.i18n.AcceptLanguageResolver;
import com.tallerel.packhub.infrastructure.i18n.Messages;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/c/orders")
public class OrderController {

    /**
     * All handlers are injected through the constructor and never reassigned, so the controller
     * holds no mutable state between requests.
     */
    private final FindOrdersHandler findOrdersHandler;
    private final GetOrderHandler getOrderHandler;
    private final ChangeOrderStatusHandler changeOrderStatusHandler;
    private final CreateSalesDocumentHandler createSalesDocumentHandler;
    private final GetApiloSettingsHandler getApiloSettingsHandler;
    private final CreateShipmentHandler createShipmentHandler;

    private final GetOrderAdditionalInfoHandler getOrderAdditionalInfoHandler;
    private final CalculatePackagePredictionHandler calculatePackagePredictionHandler;
    private final FinishPackingHandler finishPackingHandler;
    private final PausePackingHandler pausePackingHandler;
    private final ResumePackingHandler resumePackingHandler;
    /**
     * Used only to localize the reason shown when shipment is not possible.
     */
    private final Messages messages;

    /**
     * Spring calls this with one bean for each handler type plus Messages, twelve dependencies in
     * all.
     */
    public OrderController(FindOrdersHandler findOrdersHandler,
                           GetOrderHandler getOrderHandler,
                           ChangeOrderStatusHandler changeOrderStatusHandler,
                           CreateSalesDocumentHandler createSalesDocumentHandler,
                           GetApiloSettingsHandler getApiloSettingsHandler,
                           CreateShipmentHandler createShipmentHandler,
                           GetOrderAdditionalInfoHandler getOrderAdditionalInfoHandler,
                           CalculatePackagePredictionHandler calculatePackagePredictionHandler,
                           FinishPackingHandler finishPackingHandler,
                           PausePackingHandler pausePackingHandler,
                           ResumePackingHandler resumePackingHandler,
                           Messages messages) {
        this.findOrdersHandler = findOrdersHandler;
        this.getOrderHandler = getOrderHandler;
        this.changeOrderStatusHandler = changeOrderStatusHandler;
        this.createSalesDocumentHandler = createSalesDocumentHandler;
        this.getApiloSettingsHandler = getApiloSettingsHandler;
        this.createShipmentHandler = createShipmentHandler;
        this.getOrderAdditionalInfoHandler = getOrderAdditionalInfoHandler;
        this.calculatePackagePredictionHandler = calculatePackagePredictionHandler;
        this.finishPackingHandler = finishPackingHandler;
        this.pausePackingHandler = pausePackingHandler;
        this.resumePackingHandler = resumePackingHandler;
        this.messages = messages;
    }

    /**
     * The status filter is optional, and the query's second argument is always null, so an absent
     * status reaches FindOrdersHandler as null. All three Apilo failures answer with an empty 500,
     * so a client cannot tell them apart.
     */
    @GetMapping
    public ResponseEntity<List<OrderResponse>> findOrders(@RequestParam(required = false) OrderStatus status) {
        try {
            // Each order is mapped through OrderResponse.from, whose item count sums the item
            // quantities.
            return ResponseEntity.ok(findOrdersHandler.handle(new FindOrdersQuery(status, null))
                    .getOrders().stream().map(OrderResponse::from).toList());
        } catch (ApiloConnectionException e) {
            return ResponseEntity.internalServerError().build();
        } catch (ApiloAuthorizationException e) {
            return ResponseEntity.internalServerError().build();
        } catch (ApiloConnectionNotInitializedException e) {
            return ResponseEntity.internalServerError().build();
        }
    }

    /**
     * Runs the same lookup as findOrders, but the status is required and only the list size is
     * returned. For example, 12 matching orders give count 12; the full order list is still
     * fetched to get that number.
     */
    @GetMapping("/count")
    public ResponseEntity<CountOrdersResponse> countOrders(@RequestParam OrderStatus status) {
        try {
            return ResponseEntity.ok(new CountOrdersResponse(status,
                    findOrdersHandler.handle(new FindOrdersQuery(status, null)).getOrders().size()));
        } catch (ApiloConnectionException e) {
            return ResponseEntity.internalServerError().build();
        } catch (ApiloAuthorizationException e) {
            return ResponseEntity.internalServerError().build();
        } catch (ApiloConnectionNotInitializedException e) {
            return ResponseEntity.internalServerError().build();
        }
    }

    /**
     * Builds the packing view in a fixed order: the order, then its additional info, then a
     * package prediction from the carrier account and the order's total weight. An empty result
     * from either lookup answers 404 before any prediction is attempted. A
     * ShipmentNotPossibleException does not fail the request: it still answers 200, with
     * shipmentPossible false, a localized reason in packageInfo, no prediction and a parcel limit
     * of 0.
     */
    @GetMapping("/{id}/details")
    public ResponseEntity<OrderDetailsResponse> getOrderDetails(@PathVariable String id,
                                                                @RequestHeader(value = "Accept-Language", required = false) String acceptLanguage) {
        // The order lookup comes first because the prediction's weight and most response fields
        // depend on it.
        Optional<Order> orderOptional = getOrderHandler.handle(new GetOrderQuery(id));
        if (orderOptional.isEmpty()) {
            return ResponseEntity.notFound().build();
        }

        Order order = orderOptional.get();
        // Additional info supplies the carrier account for the prediction and the note; if it is
        // absent, the request also ends in 404.
        Optional<OrderAdditionalInfo> orderAdditionalInfoOptional = getOrderAdditionalInfoHandler
                .handle(new GetOrderAdditionalInfoQuery(id));
        if (orderAdditionalInfoOptional.isEmpty()) {
            return ResponseEntity.notFound().build();
        }

        OrderAdditionalInfo orderAdditionalInfo = orderAdditionalInfoOptional.get();

        // This is assigned only inside the try, and the catch always returns, so the success path
        // below reads it definitely assigned.
        final PackagePrediction packagePrediction;
        try {
            packagePrediction = calculatePackagePredictionHandler
                    .handle(new CalculatePackagePredictionCommand(
                            orderAdditionalInfo.carrierAccountId(),
                            order.getTotalWeight()));
        } catch (ShipmentNotPossibleException e) {
            // The reason's language comes from the Accept-Language header, which may be absent and
            // is then passed as null; the message key and its arguments come from the exception.
            AppLanguage requestLanguage = AcceptLanguageResolver.resolve(acceptLanguage);
            // This response carries the same fields as the success response below, including
            // settings fetched with the same query, so clients get one shape whether or not
            // shipment is possible.
            return ResponseEntity.ok(new OrderDetailsResponse(
                    id,
                    order.getExternalId(),
                    order.getPaymentStatus(),
                    order.getPaymentType(),
                    order.getTotalWeight(),
                    order.getItems().stream()
                            .map(item -> OrderItemResponse.from(id, item))
                            .toList(),
                    order.getCarrier(),
                    orderAdditionalInfo.carrierAccountId(),
                    SettingsResponse.from(getApiloSettingsHandler
                            .handle(new GetApiloSettingsQuery(true))
                            .getActions()),
                    orderAdditionalInfo.note(),
                    false,
                    messages.get(requestLanguage.toLocale(), e.getMessageKey(), e.getArgs()),
                    null,
                    0
            ));
        }

        // On the success path packageInfo is null, and the prediction's maximum parcel weight,
        // parcel count and per-parcel weights are copied into the response, with its maximum
        // number of parcels sent as a separate field.
        return ResponseEntity.ok(new OrderDetailsResponse(
                id,
                order.getExternalId(),
                order.getPaymentStatus(),
                order.getPaymentType(),
                order.getTotalWeight(),
                order.getItems().stream()
                        .map(item -> OrderItemResponse.from(id, item))
                        .toList(),
                order.getCarrier(),
                orderAdditionalInfo.carrierAccountId(),
                SettingsResponse.from(getApiloSettingsHandler
                        .handle(new GetApiloSettingsQuery(true))
                        .getActions()),
                orderAdditionalInfo.note(),
                true,
                null,
                new PackagePredictionResponse(
                        packagePrediction.getMaxWeightOfParcel(),
                        packagePrediction.getNumberOfParcels(),
                        packagePrediction.getWeightsOfParcels()
                ),
                packagePrediction.getMaxNumberOfParcels()
        ));
    }

    /**
     * Lighter than the details endpoint: only the order lookup runs. An unknown id answers 404;
     * otherwise the items are returned, mapped with the order id.
     */
    @GetMapping("/{id}/items")
    public ResponseEntity<List<OrderItemResponse>> listOrderItems(@PathVariable String id) {
        return getOrderHandler.handle(new GetOrderQuery(id))
                .map(order -> ResponseEntity.ok(order.getItems().stream()
                        .map(item -> OrderItemResponse.from(id, item))
                        .toList()))
                .orElse(ResponseEntity.notFound().build());
    }

    /**
     * Handler exceptions are read as outcomes: NoSuchElementException means an unknown order
     * (404), and IllegalStateException means a status change the handler refused (400). Other
     * exceptions, Apilo failures included, go to the controller advice.
     */
    @PatchMapping("/{id}/status")
    public ResponseEntity<Void> updateOrderStatus(@PathVariable String id, @RequestParam OrderStatus status) {
        try {
            changeOrderStatusHandler.handle(new ChangeOrderStatusCommand(id, status));
            return ResponseEntity.ok().build();
        } catch (NoSuchElementException e) {
            return ResponseEntity.notFound().build();
        } catch (IllegalStateException e) {
            return ResponseEntity.badRequest().build();
        }
    }

    /**
     * Passes the parcels and the note flag through unchanged and answers 201 with no body; nothing
     * is caught here, so handler failures reach the controller advice.
     */
    @PostMapping("/{id}/finish-packing")
    public ResponseEntity<Void> finishPacking(@PathVariable String id, @RequestBody FinishPackingRequest request) {
        finishPackingHandler.handle(new FinishPackingCommand(id, request.parcels(), request.addOrderNote()));
        return ResponseEntity.status(HttpStatus.CREATED).build();
    }

    /**
     * The comment may be null. Handler exceptions map to 404 for an unknown order, 400 for
     * IllegalArgumentException, 409 for IllegalStateException, and 502 for Apilo connection or
     * authorization failures.
     */
    @PostMapping("/{id}/pause-packing")
    public ResponseEntity<Void> pausePacking(@PathVariable String id, @RequestBody PausePackingRequest request) {
        try {
            pausePackingHandler.handle(new PausePackingCommand(id, request.reason(), request.comment()));
            return ResponseEntity.ok().build();
        } catch (NoSuchElementException e) {
            return ResponseEntity.notFound().build();
        } catch (IllegalArgumentException e) {
            return ResponseEntity.badRequest().build();
        } catch (IllegalStateException e) {
            return ResponseEntity.status(HttpStatus.CONFLICT).build();
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            return ResponseEntity.status(HttpStatus.BAD_GATEWAY).build();
        }
    }

    /**
     * Uses the same mapping as pausePacking, except that IllegalArgumentException is not caught
     * here, so it reaches the controller advice.
     */
    @PostMapping("/{id}/resume-packing")
    public ResponseEntity<Void> resumePacking(@PathVariable String id) {
        try {
            resumePackingHandler.handle(new ResumePackingCommand(id));
            return ResponseEntity.ok().build();
        } catch (NoSuchElementException e) {
            return ResponseEntity.notFound().build();
        } catch (IllegalStateException e) {
            return ResponseEntity.status(HttpStatus.CONFLICT).build();
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            return ResponseEntity.status(HttpStatus.BAD_GATEWAY).build();
        }
    }

    /**
     * Answers 201 once the handler returns; any failure reaches the controller advice.
     */
    @PostMapping("/{id}/sales-document")
    public ResponseEntity<Void> createSalesDocument(@PathVariable String id) {
        createSalesDocumentHandler.handle(new CreateSalesDocumentCommand(id));
        return ResponseEntity.status(HttpStatus.CREATED).build();
    }

    /**
     * Follows the same pattern as the sales document endpoint: forward the id, answer 201, and
     * leave failures to the advice.
     */
    @PostMapping("/{id}/shipment")
    public ResponseEntity<Void> createShipment(@PathVariable String id) {
        createShipmentHandler.handle(new CreateShipmentCommand(id));
        return ResponseEntity.status(HttpStatus.CREATED).build();
    }

}
