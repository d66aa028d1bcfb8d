/*
 * Requests a sales document for an order by attaching the CREATE_SALES_DOCUMENT tag to it in
 * Apilo. The tag is looked up by name through FindTagHandler and then added with the Apilo client.
 * A missing tag or an Apilo error is logged and shown as a UI error instead of being thrown.
 */
package com.tallerel.packhub.application.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.domain.order.Tag;
import com.tallerel.packhub.domain.order.TagName;
import com.tallerel.packhub.domain.ui.NotificationMessage;
import com.tallerel.packhub.domain.ui.UiNotifier;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class CreateSalesDocumentHandler {

    private final FindTagHandler findTagHandler;
    private final ApiloClient apiloClient;
    private final UiNotifier uiNotifier;

    public CreateSalesDocumentHandler(FindTagHandler findTagHandler, ApiloClient apiloClient, UiNotifier uiNotifier) {
        this.findTagHandler = findTagHandler;
        this.apiloClient = apiloClient;
        this.uiNotifier = uiNotifier;
    }

    public void handle(CreateSalesDocumentCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.orderId());

        try {
            Optional<Tag> tag = findTagHandler.handle(new FindTagQuery(TagName.CREATE_SALES_DOCUMENT));
            // FindTagHandler also returns empty when Apilo fails, so a connection problem during
            // the lookup is reported here as a missing tag.
            if (tag.isEmpty()) {
                log.error("Tag '{}' not found in Apilo - cannot create sales document for order {}",
                        TagName.CREATE_SALES_DOCUMENT.getName(), command.orderId());
                uiNotifier.showError(NotificationMessage.SALES_DOCUMENT_TAG_NOT_FOUND,
                        command.orderId(), TagName.CREATE_SALES_DOCUMENT.getName());
                return;
            }
            apiloClient.addOrderTag(command.orderId(), tag.get().getId());
        } catch (ApiloConnectionException | ApiloAuthorizationException e) {
            // Only failures of addOrderTag reach this catch, since the tag lookup handles its own
            // Apilo errors.
            log.error("Error during createSalesDocument", e);
            uiNotifier.showError(NotificationMessage.SALES_DOCUMENT_CREATE_FAILED, command.orderId());
        }
    }
}
