/*
 * Runs a dialog that collects a match text, a match type and an active carrier, then submits them
 * as a new carrier mapping. initialize fills both combo boxes with localized labels and defaults
 * and wires the two buttons. onAdd reads the three inputs, reports only the first missing one in
 * an error alert, and otherwise passes a command to the handler and closes the window. close finds
 * the stage through the add button's scene, so it needs the dialog to be showing.
 */
package com.tallerel.packhub.ui.apilo.settings;

import com.tallerel.packhub.application.settings.AddApiloCarrierMappingCommand;
import com.tallerel.packhub.application.settings.AddApiloCarrierMappingHandler;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.util.Arrays;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.springframework.stereotype.Component;

@Component
public class AddCarrierMappingController {

    private final AddApiloCarrierMappingHandler addApiloCarrierMappingHandler;
    private final Messages messages;

    @FXML private TextField textField;
    @FXML private ComboBox<ApiloCarrierMappingsSettings.MappingType> typeCombo;
    @FXML private ComboBox<CarrierAccountId> carrierCombo;
    @FXML private Button addButton;
    @FXML private Button cancelButton;

    public AddCarrierMappingController(AddApiloCarrierMappingHandler addApiloCarrierMappingHandler, Messages messages) {
        this.addApiloCarrierMappingHandler = addApiloCarrierMappingHandler;
        this.messages = messages;
    }

    @FXML
    public void initialize() {
        typeCombo.getItems().setAll(ApiloCarrierMappingsSettings.MappingType.values());
        typeCombo.getSelectionModel().select(ApiloCarrierMappingsSettings.MappingType.CONTAINS);
        // The cell factory draws the dropdown rows and the button cell draws the closed box, so
        // both need the same label logic. Empty or null cells get "" so that a reused cell does
        // not keep stale text.
        typeCombo.setCellFactory(listView -> new ListCell<>() {
            @Override
            protected void updateItem(ApiloCarrierMappingsSettings.MappingType item, boolean empty) {
                super.updateItem(item, empty);
                setText(!empty && item != null ? ApiloSettingsController.mappingTypeText(item) : "");
            }
        });
        typeCombo.setButtonCell(new ListCell<>() {
            @Override
            protected void updateItem(ApiloCarrierMappingsSettings.MappingType item, boolean empty) {
                super.updateItem(item, empty);
                setText(!empty && item != null ? ApiloSettingsController.mappingTypeText(item) : "");
            }
        });

        // Only carriers whose isActive returns true are offered, so inactive accounts cannot be
        // chosen for a new mapping.
        carrierCombo.getItems().setAll(
                Arrays.stream(CarrierAccountId.values())
                        .filter(CarrierAccountId::isActive)
                        .toList()
        );
        carrierCombo.getSelectionModel().select(CarrierAccountId.INPOST_LOCKER);
        carrierCombo.setCellFactory(listView -> new ListCell<>() {
            @Override
            protected void updateItem(CarrierAccountId item, boolean empty) {
                super.updateItem(item, empty);
                // The message key is built from the enum constant name, so INPOST_LOCKER looks up
                // "carrier.INPOST_LOCKER".
                setText(!empty && item != null ? messages.get("carrier." + item.name()) : "");
            }
        });
        carrierCombo.setButtonCell(new ListCell<>() {
            @Override
            protected void updateItem(CarrierAccountId item, boolean empty) {
                super.updateItem(item, empty);
                setText(!empty && item != null ? messages.get("carrier." + item.name()) : "");
            }
        });

        addButton.setOnAction(e -> onAdd());
        cancelButton.setOnAction(e -> close());
    }

    private void onAdd() {
        String text = textField.getText();
        ApiloCarrierMappingsSettings.MappingType type = typeCombo.getValue();
        CarrierAccountId carrier = carrierCombo.getValue();
        // The checks run in the order text, type, carrier, and each returns early, so only one
        // error shows per click. Whitespace-only text is rejected, but accepted text is passed on
        // untrimmed.
        if (text == null || text.isBlank()) { showValidationError(messages.get("ui.add_carrier_mapping.text_required")); return; }
        if (type == null) { showValidationError(messages.get("ui.add_carrier_mapping.type_required")); return; }
        if (carrier == null) { showValidationError(messages.get("ui.add_carrier_mapping.carrier_required")); return; }
        addApiloCarrierMappingHandler.handle(new AddApiloCarrierMappingCommand(text, type, carrier));
        // The dialog closes only after handle returns, so if handle throws, the window stays open
        // with the input intact.
        close();
    }

    private void showValidationError(String msg) {
        AlertBuilder.errorBuilder()
                .headerText(messages.get("ui.add_carrier_mapping.validation_error_header"))
                .contentText(msg).build().showAndWait();
    }

    private void close() {
        // The cast assumes the dialog is hosted in a Stage.
        Stage stage = (Stage) addButton.getScene().getWindow();
        stage.close();
    }
}
