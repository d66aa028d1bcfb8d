/*
 * Drives the settings screen, which edits the warehouse name, app language, label printer and
 * per-carrier package limits, each saved by its own button. initialize wires the buttons, fills
 * the language list and loads stored settings from the two get handlers. Each save method reads
 * the controls, validates them, sends a command to its save handler and reports the outcome in an
 * alert. The per-carrier fields are built at runtime by loadPackageSettings and kept in three
 * EnumMaps, which saveCarrierAccountsSettings later reads, so the sections must be built before a
 * package save can run.
 */
package com.tallerel.packhub.ui.packhub.settings;

import com.google.common.base.Strings;
import com.tallerel.packhub.application.settings.GetCarriersSettingsHandler;
import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;
import com.tallerel.packhub.application.settings.SaveLanguageSettingsCommand;
import com.tallerel.packhub.application.settings.SaveLanguageSettingsHandler;
import com.tallerel.packhub.application.settings.SavePackageSettingsCommand;
import com.tallerel.packhub.application.settings.SavePackageSettingsHandler;
import com.tallerel.packhub.application.settings.SaveShipmentSettingsCommand;
import com.tallerel.packhub.application.settings.SaveShipmentSettingsHandler;
import com.tallerel.packhub.application.settings.SaveWarehouseNameCommand;
import com.tallerel.packhub.application.settings.SaveWarehouseNameHandler;
import com.tallerel.packhub.domain.settings.AppLanguage;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.settings.PackHubSettings;
import com.tallerel.packhub.domain.settings.WarehouseName;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.SystemTrayInitializer;
import com.tallerel.packhub.ui.alert.AlertBuilder;
import com.tallerel.packhub.ui.printer.PrintServer;
import com.tallerel.packhub.ui.warehouse.WarehouseNameSupport;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.util.StringConverter;

import org.springframework.stereotype.Component;

@Component
public class SettingsController {

    private final GetPackHubSettingsHandler getPackHubSettingsHandler;
    private final SaveShipmentSettingsHandler saveShipmentSettingsHandler;
    private final SaveLanguageSettingsHandler saveLanguageSettingsHandler;
    private final SaveWarehouseNameHandler saveWarehouseNameHandler;
    private final WarehouseNameSupport warehouseNameSupport;
    private final GetCarriersSettingsHandler getCarriersSettingsHandler;
    private final SavePackageSettingsHandler savePackageSettingsHandler;
    private final Messages messages;

    @FXML private TextField warehouseNameField;
    @FXML private Button saveWarehouseButton;

    @FXML private ComboBox<AppLanguage> languageCombo;
    @FXML private Button saveLanguageButton;

    @FXML private ComboBox<String> printerCombo;
    @FXML private Button saveShipmentButton;

    @FXML private VBox carriersSettingsContainer;
    @FXML private Button savePackageButton;

    /**
     * Holds one weight field per active carrier account that has no parent. The save method uses
     * the same filter when it looks up ids here, so every lookup finds a field.
     */
    private final Map<CarrierAccountId, TextField> weightFields = new EnumMap<>(CarrierAccountId.class);
    private final Map<CarrierAccountId, TextField> maxNumberOfParcelsFields = new EnumMap<>(CarrierAccountId.class);
    /**
     * Only accounts whose isDefaultContentRequired is true get an entry here, and the save method
     * reads this map only for those ids.
     */
    private final Map<CarrierAccountId, TextField> defaultContentFields = new EnumMap<>(CarrierAccountId.class);

    public SettingsController(final GetPackHubSettingsHandler getPackHubSettingsHandler,
                              final SaveShipmentSettingsHandler saveShipmentSettingsHandler,
                              final SaveLanguageSettingsHandler saveLanguageSettingsHandler,
                              final SaveWarehouseNameHandler saveWarehouseNameHandler,
                              final WarehouseNameSupport warehouseNameSupport,
                              final GetCarriersSettingsHandler getCarriersSettingsHandler,
                              final SavePackageSettingsHandler savePackageSettingsHandler,
                              final Messages messages) {
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
        this.saveShipmentSettingsHandler = saveShipmentSettingsHandler;
        this.saveLanguageSettingsHandler = saveLanguageSettingsHandler;
        this.saveWarehouseNameHandler = saveWarehouseNameHandler;
        this.warehouseNameSupport = warehouseNameSupport;
        this.getCarriersSettingsHandler = getCarriersSettingsHandler;
        this.savePackageSettingsHandler = savePackageSettingsHandler;
        this.messages = messages;
    }

    /**
     * The language items are set before refresh runs, so the stored language can be selected from
     * a filled list. The two refresh calls go to different overloads, chosen by the argument's
     * type.
     */
    @FXML
    public void initialize() {
        saveWarehouseButton.setOnAction(e -> saveWarehouseName());
        saveLanguageButton.setOnAction(e -> saveLanguageSettings());
        saveShipmentButton.setOnAction(e -> saveShipmentSettings());
        savePackageButton.setOnAction(e -> saveCarrierAccountsSettings());

        // Shows each language by its native name. fromString is needed only for typed text, and a
        // ComboBox is not editable by default, so that method throws instead of parsing.
        languageCombo.setConverter(new StringConverter<>() {
            @Override
            public String toString(final AppLanguage language) {
                // A null item, such as an empty selection, is shown as blank text instead of
                // throwing.
                return language == null ? "" : language.nativeName();
            }

            @Override
            public AppLanguage fromString(final String string) {
                throw new UnsupportedOperationException("languageCombo is not editable");
            }
        });
        languageCombo.getItems().setAll(AppLanguage.values());

        // The length limit comes from WarehouseNameSupport, which also supplies the displayed name
        // and the validation used when saving.
        warehouseNameField.setTextFormatter(WarehouseNameSupport.lengthLimitFormatter());
        warehouseNameField.setText(warehouseNameSupport.displayName());

        refresh(getPackHubSettingsHandler.handle());
        // Each call to the package-settings refresh adds new sections and replaces the stored
        // fields. It therefore runs once here; a second call would show every carrier twice.
        refresh(getCarriersSettingsHandler.handle());
    }

    /**
     * When validationError returns a message, the method shows it and returns before anything is
     * saved. After a save, the field is rewritten from the WarehouseName value, so the field shows
     * what that type holds. The tray tooltip is refreshed after the save, so it can pick up the
     * new name.
     */
    private void saveWarehouseName() {
        final Optional<String> error = warehouseNameSupport.validationError(warehouseNameField.getText());
        if (error.isPresent()) {
            showValidationError(error.get());
            return;
        }
        final WarehouseName warehouseName = new WarehouseName(warehouseNameField.getText());
        saveWarehouseNameHandler.handle(new SaveWarehouseNameCommand(warehouseName));
        warehouseNameField.setText(warehouseName.value());
        SystemTrayInitializer.updateTooltip();
        AlertBuilder.infoBuilder()
                .headerText(messages.get("ui.settings.settings_saved_header"))
                .contentText(messages.get("ui.settings.warehouse_saved_content"))
                .build()
                .show();
    }

    private void saveLanguageSettings() {
        final AppLanguage selectedLanguage = languageCombo.getValue();
        // Without a selection the method returns silently, with no alert.
        if (selectedLanguage == null) {
            return;
        }
        saveLanguageSettingsHandler.handle(new SaveLanguageSettingsCommand(selectedLanguage));
        AlertBuilder.infoBuilder()
                .headerText(messages.get("ui.settings.language_saved_header"))
                .contentText(messages.get("ui.settings.language_saved_content"))
                .build()
                .show();
    }

    private void saveShipmentSettings() {
        final String selectedPrinter = printerCombo.getValue();
        // The handler stores the choice and returns the saved settings before the print server is
        // told about it. The stored value is therefore already changed even when the update on the
        // next line fails.
        final PackHubSettings.ShipmentSettings shipmentSettings = saveShipmentSettingsHandler.handle(new SaveShipmentSettingsCommand(selectedPrinter));
        final boolean printerUpdated = PrintServer.updateSelectedPrinter(selectedPrinter);
        // Rebuilds the printer list from the printers found now and reselects the saved name.
        loadShipmentSettings(shipmentSettings);
        // A null printer is still saved and gets a warning; a non-null printer gets an info alert
        // when PrintServer accepted it, and an error alert when it did not.
        if (selectedPrinter != null) {
            if (printerUpdated) {
                AlertBuilder.infoBuilder()
                        .headerText(messages.get("ui.settings.settings_saved_header"))
                        .contentText(messages.get("ui.settings.shipment_saved_content"))
                        .build()
                        .show();
            } else {
                AlertBuilder.errorBuilder()
                        .headerText(messages.get("ui.settings.unexpected_error_header"))
                        .contentText(messages.get("ui.settings.shipment_save_failed_content"))
                        .build()
                        .show();
            }
        } else {
            AlertBuilder.warnBuilder()
                    .headerText(messages.get("ui.settings.settings_saved_header"))
                    .contentText(messages.get("ui.settings.no_printer_selected_content"))
                    .build()
                    .show();
        }
    }

    /**
     * Collects settings for each active carrier account without a parent, in enum order. The first
     * invalid field shows an error and returns, so nothing is saved unless every carrier passes.
     * An invalid second carrier thus discards the first carrier's valid values.
     */
    private void saveCarrierAccountsSettings() {
        final Map<CarrierAccountId, CarriersSettings.PackageSettings> packageSettings = new EnumMap<>(CarrierAccountId.class);
        for (final CarrierAccountId id : CarrierAccountId.values()) {
            if (id.isActive() && !id.hasParent()) {

                final TextField field = weightFields.get(id);
                final double weight;
                try {
                    // parseDouble trims surrounding whitespace and accepts forms such as "1e3"
                    // (1000.0, which passes the range check), "NaN" and "Infinity" (both then
                    // rejected below). Text such as "12,5" throws and shows the weight error.
                    weight = Double.parseDouble(field.getText());
                } catch (final NumberFormatException ex) {
                    showValidationError(messages.get("ui.settings.weight_invalid"));
                    return;
                }
                // The accepted range is inclusive at both ends: 0 and 1000.0 pass, and 1000.1
                // and NaN fail.
                if (Double.isNaN(weight) || weight < 0 || weight > 1000.0) {
                    showValidationError(messages.get("ui.settings.weight_invalid"));
                    return;
                }

                final TextField maxParcelsField = maxNumberOfParcelsFields.get(id);
                final int maxParcels;
                try {
                    // parseInt does not trim, so " 3" fails here as well as "3.0". The range check
                    // that follows lets 1 through 8 pass, while 0 and 9 fail.
                    maxParcels = Integer.parseInt(maxParcelsField.getText());
                } catch (final NumberFormatException ex) {
                    showValidationError(messages.get("ui.settings.max_parcels_invalid"));
                    return;
                }
                if (maxParcels < 1 || maxParcels > 8) {
                    showValidationError(messages.get("ui.settings.max_parcels_invalid"));
                    return;
                }

                final String defaultContent;
                // isNullOrEmpty does not trim, so an empty field fails but one holding only spaces
                // passes. Carriers that don't require content store null instead.
                if (id.isDefaultContentRequired()) {
                    final TextField defaultContentField = defaultContentFields.get(id);
                    defaultContent = defaultContentField.getText();
                    if (Strings.isNullOrEmpty(defaultContent)) {
                        showValidationError(messages.get("ui.settings.default_content_required"));
                        return;
                    }
                } else {
                    defaultContent = null;
                }

                packageSettings.put(id, new CarriersSettings.PackageSettings(
                                        weight,
                                        maxParcels,
                                        defaultContent
                ));
            }
        }

        // The map holds only the carriers that passed the filter above; inactive or child accounts
        // have no entry in the command.
        savePackageSettingsHandler.handle(new SavePackageSettingsCommand(packageSettings));

        AlertBuilder.infoBuilder()
                .headerText(messages.get("ui.settings.settings_saved_header"))
                .contentText(messages.get("ui.settings.package_saved_content"))
                .build()
                .show();
    }



    /**
     * showAndWait blocks until the alert is closed, so the caller's return runs after the user has
     * dismissed the error. Success alerts use show and do not block.
     */
    private void showValidationError(final String msg) {
        AlertBuilder.errorBuilder()
                .headerText(messages.get("ui.settings.validation_error_header"))
                .contentText(msg)
                .build()
                .showAndWait();
    }

    /**
     * Loads the language and shipment parts of the general settings; carrier settings arrive
     * through the other overload.
     */
    private void refresh(final PackHubSettings packHubSettings) {
        loadLanguageSettings(packHubSettings.getLanguage());
        loadShipmentSettings(packHubSettings.getShipment());
    }

    private void loadLanguageSettings(final AppLanguage language) {
        languageCombo.getSelectionModel().select(language);
    }

    private void refresh(final CarriersSettings carriersSettings) {
        loadPackageSettings(carriersSettings.getPackageSettings());
    }

    /**
     * Builds one section per active carrier account without a parent. The grid has the weight in
     * row 0, the parcel count in row 1 and, when required, the default content in row 2.
     * packageSettings must hold an entry for every such id, because each get result is
     * dereferenced directly.
     */
    private void loadPackageSettings(final Map<CarrierAccountId, CarriersSettings.PackageSettings> packageSettings) {
        for (final CarrierAccountId carrierAccountId : CarrierAccountId.values()) {
            if (carrierAccountId.isActive() && !carrierAccountId.hasParent()) {
                // The section is inserted at the container's size minus one, so the container must
                // already hold at least one child. An empty container would give index -1 and
                // throw.
                final VBox section = new VBox(10);
                section.getStyleClass().add("section-box");

                // The title comes from a message key built from the enum constant's name, so each
                // constant needs a matching "carrier." key.
                final Label title = new Label(messages.get("carrier." + carrierAccountId.name()));
                title.getStyleClass().add("sub-section-title");

                final GridPane grid = new GridPane();
                grid.setHgap(10);
                grid.setVgap(10);
                final Label weightLabel = new Label(messages.get("ui.settings.max_weight_label"));
                GridPane.setRowIndex(weightLabel, 0);
                GridPane.setColumnIndex(weightLabel, 0);
                final TextField weightField = new TextField();
                weightField.setPrefWidth(60);

                // String.valueOf on a double writes forms like "25.0", which parseDouble reads
                // back unchanged when saving.
                weightField.setText(String.valueOf(packageSettings.get(carrierAccountId).maxParcelWeight()));

                weightFields.put(carrierAccountId, weightField);
                // Only the input box is placed in the grid; the weight field itself is a child of
                // this HBox, next to the unit label.
                final HBox input = new HBox(5, weightField, new Label(messages.get("ui.settings.kg_unit")));
                GridPane.setRowIndex(input, 0);
                GridPane.setColumnIndex(input, 1);

                final Label parcelsLabel = new Label(messages.get("ui.settings.max_parcels_label"));
                GridPane.setRowIndex(parcelsLabel, 1);
                GridPane.setColumnIndex(parcelsLabel, 0);
                final TextField parcelsField = new TextField();
                parcelsField.setPrefWidth(60);

                parcelsField.setText(String.valueOf(packageSettings.get(carrierAccountId).maxNumberOfParcels()));

                GridPane.setRowIndex(parcelsField, 1);
                GridPane.setColumnIndex(parcelsField, 1);
                maxNumberOfParcelsFields.put(carrierAccountId, parcelsField);

                grid.getChildren().addAll(weightLabel, input, parcelsLabel, parcelsField);

                if (carrierAccountId.isDefaultContentRequired()) {
                    final Label defaultContentLabel = new Label(messages.get("ui.settings.default_content_label"));
                    GridPane.setRowIndex(defaultContentLabel, 2);
                    GridPane.setColumnIndex(defaultContentLabel, 0);
                    final TextField defaultContentField = new TextField();
                    defaultContentField.setPrefWidth(160);
                    defaultContentField.setText(packageSettings.get(carrierAccountId).defaultContent());
                    // The filter rejects the whole change when the resulting text would exceed 50
                    // characters, instead of truncating it. For example, pasting 10 characters
                    // into a field of 45 is refused entirely, while typing a 50th character is
                    // accepted.
                    final TextFormatter<String> formatter = new TextFormatter<>(change -> {
                        final String s = change.getControlNewText();
                        if (s.length() > 50) {
                            return null;
                        }
                        return change;
                    });
                    defaultContentField.setTextFormatter(formatter);
                    GridPane.setRowIndex(defaultContentField, 2);
                    GridPane.setColumnIndex(defaultContentField, 1);
                    defaultContentFields.put(carrierAccountId, defaultContentField);

                    grid.getChildren().addAll(defaultContentLabel, defaultContentField);
                }

                section.getChildren().addAll(title, grid);

                // insert before the container's last child so it stays at the end
                carriersSettingsContainer.getChildren().add(carriersSettingsContainer.getChildren().size() - 1, section);
            }
        }
    }

    /**
     * The list is cleared and refilled on each load, so printers added or removed since the last
     * load show up. A null saved name leaves the list with no selection.
     */
    private void loadShipmentSettings(final PackHubSettings.ShipmentSettings shipmentSettings) {
        printerCombo.getItems().clear();
        printerCombo.getItems().addAll(PrintServer.getAvailablePrinterNames());
        if (shipmentSettings.printerName() != null) {
            printerCombo.getSelectionModel().select(shipmentSettings.printerName());
        }
    }
}
