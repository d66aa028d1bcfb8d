/*
 * Implements UiNotifier by turning license and error notifications into JavaFX alerts. Each method
 * resolves its texts through Messages on the calling thread, then hands building and showing the
 * alert to Platform.runLater. Callers may therefore be on any thread, and they return without
 * waiting for the dialog.
 */
package com.tallerel.packhub.ui.notifier;

import com.tallerel.packhub.domain.ui.NotificationMessage;
import com.tallerel.packhub.domain.ui.UiNotifier;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.time.LocalDate;

import javafx.application.Platform;

import org.springframework.stereotype.Component;

@Component
public class UiNotifierImpl implements UiNotifier {

    private final Messages messages;

    public UiNotifierImpl(Messages messages) {
        this.messages = messages;
    }

    @Override
    public void showLicenseExpiringBanner(LocalDate validUntil) {
        String headerText = messages.get("notification.LICENSE_EXPIRING_SOON.header");
        String contentText = messages.get("notification.LICENSE_EXPIRING_SOON.content");
        Platform.runLater(() -> AlertBuilder.warnBuilder()
                .headerText(headerText)
                .contentText(contentText)
                .build()
                .show());
    }

    @Override
    public void showLicenseExpired() {
        String headerText = messages.get("notification.LICENSE_EXPIRED.header");
        String contentText = messages.get("notification.LICENSE_EXPIRED.content");
        // The expired and no-license alerts add exitOnClose to the builder, which the
        // expiring-soon warning and the generic error do not.
        Platform.runLater(() -> AlertBuilder.errorBuilder()
                .headerText(headerText)
                .contentText(contentText)
                .exitOnClose()
                .build()
                .show());
    }

    @Override
    public void showNoLicense() {
        String headerText = messages.get("notification.NO_LICENSE.header");
        String contentText = messages.get("notification.NO_LICENSE.content");
        Platform.runLater(() -> AlertBuilder.errorBuilder()
                .headerText(headerText)
                .contentText(contentText)
                .exitOnClose()
                .build()
                .show());
    }

    @Override
    public void showError(NotificationMessage message, Object... args) {
        // Keys are built from the enum constant's name, so a constant named X reads
        // notification.X.header and notification.X.content, and the same args go to both lookups.
        String headerText = messages.get("notification." + message.name() + ".header", args);
        String contentText = messages.get("notification." + message.name() + ".content", args);
        Platform.runLater(() -> AlertBuilder.errorBuilder()
                .headerText(headerText)
                .contentText(contentText)
                .build()
                .show());
    }
}
