/*
 * Creates JavaFX Alert dialogs through a fluent Builder. The info, warn and error entry points
 * preset a fixed default title. The setters only record values, and `build` creates the Alert,
 * sets its buttons, window icon and any non-null texts, and returns it unshown.
 */
package com.tallerel.packhub.ui.alert;

import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.LogoImageHolder;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.stage.Stage;

public class AlertBuilder {

    private static final String DEFAULT_TITLE = "Acme PackHub";

    private AlertBuilder() {
    }

    public static Builder infoBuilder() {
        return builder(Alert.AlertType.INFORMATION);
    }

    public static Builder warnBuilder() {
        return builder(Alert.AlertType.WARNING);
    }

    public static Builder errorBuilder() {
        return builder(Alert.AlertType.ERROR);
    }

    /**
     * The title is preset here, so `title(null)` afterwards leaves the Alert's own default title,
     * because `build` skips null texts.
     */
    public static Builder builder(Alert.AlertType alertType) {
        return new Builder(alertType).title(DEFAULT_TITLE);
    }

    public static class Builder {
        private final Alert.AlertType alertType;
        private String title;
        private String headerText;
        private String contentText;
        /**
         * Both flags default to false; the button fields stay null unless set, and null means the
         * standard button is used.
         */
        private boolean withCancelButton = false;
        private boolean exitOnClose = false;
        private ButtonType customOkButton;
        private ButtonType customCancelButton;

        public Builder(Alert.AlertType alertType) {
            this.alertType = alertType;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder headerText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public Builder contentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder withCancelButton() {
            this.withCancelButton = true;
            return this;
        }

        public Builder exitOnClose() {
            this.exitOnClose = true;
            return this;
        }

        public Builder withCustomOkButton(ButtonType customOkButton) {
            this.customOkButton = customOkButton;
            return this;
        }

        public Builder withCustomCancelButton(ButtonType customCancelButton) {
            this.customCancelButton = customCancelButton;
            return this;
        }

        public Alert build() {
            Alert alert = new Alert(alertType);

            // The OK button, standard or custom, always replaces the Alert's default buttons. A
            // custom cancel button takes precedence over `withCancelButton`, and with neither, the
            // dialog has a single button.
            if (customOkButton == null) {
                alert.getButtonTypes().setAll(ButtonType.OK);
            } else {
                alert.getButtonTypes().setAll(customOkButton);
            }
            if (customCancelButton == null) {
                if (withCancelButton) {
                    alert.getButtonTypes().add(defaultCancelButtonType());
                }
            } else {
                alert.getButtonTypes().add(customCancelButton);
            }

            // The dialog pane's window is cast to Stage to set its icon.
            Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
            stage.getIcons().add(LogoImageHolder.logoImage());

            if (title != null) alert.setTitle(title);
            if (headerText != null) alert.setHeaderText(headerText);
            if (contentText != null) alert.setContentText(contentText);
            // With `exitOnClose`, any close request on the dialog ends the JVM with status 0.
            if (exitOnClose) alert.setOnCloseRequest(e -> System.exit(0));

            return alert;
        }

        /**
         * The label is read from the message bean at build time. CANCEL_CLOSE tells the button bar
         * to place this button and treat it as the cancel action.
         */
        private static ButtonType defaultCancelButtonType() {
            String text = SpringContext.getBean(Messages.class).get("ui.common.cancel_button");
            return new ButtonType(text, ButtonBar.ButtonData.CANCEL_CLOSE);
        }
    }
}
