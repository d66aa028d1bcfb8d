/*
 * Creates shipments for a packed order in the background, then prints their labels. Shipment
 * details are fetched from the API client and given the order's total weight and parcels. They are
 * then sent with the carrier settings to create shipments. A shipped-at note is added next, and
 * each new shipment is polled until its label media id exists, which is then queued on
 * PrintServer. Connection or authorization failures are logged and shown to the user against the
 * order id.
 */
package com.tallerel.packhub.application.shipment;

import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.settings.GetCarriersSettingsHandler;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.domain.order.OrderShipmentDetails;
import com.tallerel.packhub.domain.ui.NotificationMessage;
import com.tallerel.packhub.domain.ui.UiNotifier;
import com.tallerel.packhub.ui.printer.PrintServer;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ProcessShipmentHandler {

    private final ApiloClient apiloClient;
    private GetCarriersSettingsHandler getCarriersSettingsHandler;
    private final GetWarehouseNameHandler getWarehouseNameHandler;
    private final UiNotifier uiNotifier;

    public ProcessShipmentHandler(
        ApiloClient apiloClient,
        GetCarriersSettingsHandler getCarriersSettingsHandler,
        GetWarehouseNameHandler getWarehouseNameHandler,
        UiNotifier uiNotifier
    ) {
        this.apiloClient = apiloClient;
        this.getCarriersSettingsHandler = getCarriersSettingsHandler;
        this.getWarehouseNameHandler = getWarehouseNameHandler;
        this.uiNotifier = uiNotifier;
    }

    /**
     * Runs on the named executor, so the caller returns before any API work and cannot see
     * exceptions thrown here.
     */
    @Async("shipmentProcessingExecutor")
    public void handle(ProcessShipmentCommand command) {
        checkNotNull(command);
        checkNotNull(command.order());

        // An order without parcels gets no shipment, no note and no label.
        if (!command.order().hasParcels()) {
            return;
        }

        try {
            Optional<OrderShipmentDetails> orderShipmentDetailsOptional = apiloClient.getOrderShipmentDetails(
                command.order().getId(),
                command.order().getExternalId(),
                command.order().isAddOrderNoteByShipment()
            );
            // No details means nothing is created, and the user is not notified.
            if (orderShipmentDetailsOptional.isEmpty()) return;

            // Weight and parcels come from the packed order, not from the fetched details.
            OrderShipmentDetails orderShipmentDetails = orderShipmentDetailsOptional.get()
                .withTotalWeight(command.order().getTotalWeight());

            List<Integer> shipmentIds = apiloClient.createShipment(
                orderShipmentDetails.withParcels(command.order().getParcels()),
                getCarriersSettingsHandler.handle()
            );

            // Runs after creation and before polling, so labels can still print if the note fails.
            recordShippedAt(command.order().getId());

            // Each shipment is waited for in turn, so one order can take up to a minute per
            // shipment. An IllegalStateException from waiting is not caught below, so it ends the
            // loop and skips the remaining shipments.
            for (Integer shipmentId : shipmentIds) {
                String mediaId = waitForMediaId(command.order().getId(), shipmentId);
                PrintServer.addMediaIdToQueue(mediaId);
            }
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            // Covers failures from the details fetch, the creation and the polling alike.
            log.error("Error during createShipment", e);
            uiNotifier.showError(NotificationMessage.SHIPMENT_CREATE_FAILED, command.order().getId());
        }
    }

    /**
     * Failures are only logged, so a missing note never stops label printing. If no warehouse name
     * is set, null is sent.
     */
    private void recordShippedAt(String orderId) {
        try {
            apiloClient.addShippedAtNote(orderId, getWarehouseNameHandler.handle().orElse(null));
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            log.error("Error during addShippedAtNote for order {}", orderId, e);
        }
    }

    // Polls the shipment until its label media id appears or the timeout elapses.
    private String waitForMediaId(String orderId, Integer shipmentId) throws ApiloConnectionException, ApiloAuthorizationException {
        // The loop sleeps before each poll, so the first check comes after 5 seconds. At most
        // twelve polls happen in 60 seconds, fewer when client calls are slow.
        Duration timeout = Duration.ofSeconds(60);
        Duration interval = Duration.ofSeconds(5);
        Instant start = Instant.now();

        while (Duration.between(start, Instant.now()).compareTo(timeout) < 0) {
            try {
                Thread.sleep(interval.toMillis());
            } catch (InterruptedException e) {
                // Restores the interrupt flag before turning the interruption into an unchecked
                // exception.
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for mediaId", e);
            }

            String mediaId = apiloClient.getShipmentMediaId(shipmentId);
            // A null media id means the label is not ready yet.
            if (mediaId != null) {
                return mediaId;
            }
        }

        // The user is told about the missing label before the exception leaves this method.
        uiNotifier.showError(NotificationMessage.SHIPMENT_LABEL_NOT_AVAILABLE, orderId);
        throw new IllegalStateException("MediaId not available for shipment " + shipmentId + " within timeout");
    }
}
