/*
 * Looks up every shipment already attached to an order and queues each shipment's label media id
 * for printing. The API client supplies both the shipment ids and the media ids, and each media id
 * goes to PrintServer's static print queue. Errors from the client reach the caller unchanged.
 */
package com.tallerel.packhub.application.shipment;

import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.ui.printer.PrintServer;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PrintLabelsHandler {

    private final ApiloClient apiloClient;

    public PrintLabelsHandler(ApiloClient apiloClient) {
        this.apiloClient = apiloClient;
    }

    /**
     * Returns the shipment ids it printed for, so an order with no shipments queues nothing and
     * returns an empty list.
     */
    public List<Integer> handle(PrintLabelsCommand command) throws ApiloConnectionException, ApiloAuthorizationException {
        checkNotNull(command);
        checkNotNull(command.orderId());

        List<Integer> shipmentIds = apiloClient.getOrderShipmentIds(command.orderId());

        // Unlike shipment processing, there is no polling here: whatever media id the client
        // returns is queued at once. A client exception on a later shipment leaves the earlier
        // labels already queued.
        for (Integer shipmentId : shipmentIds) {
            String mediaId = apiloClient.getShipmentMediaId(shipmentId);
            PrintServer.addMediaIdToQueue(mediaId);
        }

        return shipmentIds;
    }
}
