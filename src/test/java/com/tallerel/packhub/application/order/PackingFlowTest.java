/*
 * Packs order AL0001 from start to end through the program's handlers and reads the result back
 * from the Apilo stub: status, notes, tag, a shipment made in the background and its printable
 * label. Shipment and sales document are set to AUTO first, so finishing alone triggers both. The
 * ApiloClient bean is replaced by a Mockito spy, so a forced refresh can be slipped into the
 * middle of finishing to check that finishing still completes.
 */
package com.tallerel.packhub.application.order;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;

import com.fasterxml.jackson.databind.JsonNode;
import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.settings.SaveActionSettingsCommand;
import com.tallerel.packhub.application.settings.SaveActionsSettingsHandler;
import com.tallerel.packhub.application.shipment.PrintLabelsCommand;
import com.tallerel.packhub.application.shipment.PrintLabelsHandler;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.Parcel;
import com.tallerel.packhub.domain.order.PausePackingReason;
import com.tallerel.packhub.domain.settings.SalesDocumentAction;
import com.tallerel.packhub.domain.settings.ShipmentAction;
import com.tallerel.packhub.domain.shipment.BoxDimension;

import java.util.List;
import java.util.stream.StreamSupport;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;

/**
 * One order packed from start to end: every step must reach the Apilo stand-in.
 */
class PackingFlowTest extends ApiloStandInTest {

    private static final String ORDER = "/rest/api/orders/AL0001/";

    @Autowired
    SaveActionsSettingsHandler saveActionsSettingsHandler;
    @Autowired
    RefreshOrdersByTimeHandler refreshOrdersByTimeHandler;
    @Autowired
    ChangeOrderStatusHandler changeOrderStatusHandler;
    @Autowired
    PausePackingHandler pausePackingHandler;
    @Autowired
    ResumePackingHandler resumePackingHandler;
    @Autowired
    FinishPackingHandler finishPackingHandler;
    @Autowired
    PrintLabelsHandler printLabelsHandler;
    /**
     * The spy wraps the real client; only updateOrderStatus for AL0001 is changed below, and every
     * other call runs unchanged.
     */
    @MockitoSpyBean
    ApiloClient apiloClientSpy;

    @Test
    void statusNotesSalesDocumentTagAndLabelledShipmentReachApilo() throws Exception {
        connect("stub-secret");
        saveActionsSettingsHandler.handle(new SaveActionSettingsCommand(ShipmentAction.AUTO, SalesDocumentAction.AUTO));
        // The forced refresh brings AL0001 into the local orders before the handlers act on it.
        refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(true));

        changeOrderStatusHandler.handle(new ChangeOrderStatusCommand("AL0001", OrderStatus.COLLECTING));
        assertThat(standIn(ORDER).path("status").asInt()).isEqualTo(9);
        // The comment, with its spaces and newline, reaches the note as "czekam na dostawę": it is
        // trimmed and its inner whitespace is joined.
        pausePackingHandler.handle(new PausePackingCommand("AL0001", PausePackingReason.OUT_OF_STOCK, " czekam\n na dostawę "));
        resumePackingHandler.handle(new ResumePackingCommand("AL0001"));
        // A refresh lands while the order is finished, as the scheduled one may, and replaces the order held locally.
        doAnswer(call -> {
            refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(true));
            // callRealMethod after the refresh still sends the status update, so the stub must end
            // at 12 although the local order was replaced.
            return call.callRealMethod();
        }).when(apiloClientSpy).updateOrderStatus(eq("AL0001"), any());
        finishPackingHandler.handle(new FinishPackingCommand("AL0001", List.of(new Parcel(1.02, BoxDimension.A)), false));

        JsonNode order = standIn(ORDER);
        assertThat(order.path("status").asInt()).isEqualTo(12);
        assertThat(order.path("orderTags").toString()).isEqualTo("[5]");
        assertThat(notes(order)).contains("[Tallerel] wstrzymano pakowanie: brak towaru — czekam na dostawę",
                "[Tallerel] wznowiono pakowanie", "[Tallerel] spakowano w: A");

        // The shipment is made on the shipment executor, which then polls the label until it is ready.
        JsonNode shipments = standIn(ORDER + "shipment/").path("list");
        // media becomes text once the label is ready; the loop polls up to 150 times, 100 ms apart
        // (about 15 seconds).
        for (int i = 0; i < 150 && !shipments.path(0).path("media").isTextual(); i++) {
            Thread.sleep(100);
            shipments = standIn(ORDER + "shipment/").path("list");
        }
        assertThat(shipments.path(0).path("carrierProviderId").asInt()).isEqualTo(4);
        assertThat(notes(standIn(ORDER))).contains("[Tallerel] wysłano");

        // Printing returns the ids of the shipments it handled, and these must be exactly the one
        // shipment the stub holds.
        List<Integer> shipmentIds = printLabelsHandler.handle(new PrintLabelsCommand("AL0001"));
        assertThat(shipmentIds).containsExactly(shipments.path(0).path("id").asInt());
        // The label is fetched through its media id and must parse as a one-page PDF;
        // try-with-resources closes the document.
        try (PDDocument label = Loader.loadPDF(apiloClient.getFile(apiloClient.getShipmentMediaId(shipmentIds.get(0))))) {
            assertThat(label.getNumberOfPages()).isEqualTo(1);
        }
    }

    private static List<String> notes(JsonNode order) {
        // Collects the comment texts in the order the stub lists them.
        return StreamSupport.stream(order.path("orderNotes").spliterator(), false)
                .map(note -> note.path("comment").asText()).toList();
    }
}
