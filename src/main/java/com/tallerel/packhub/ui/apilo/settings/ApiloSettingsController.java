/*
 * JavaFX controller behind the Apilo settings screen, with four areas: API credentials, order
 * fetching, automatic actions, and an ordered table of carrier mappings. initialize wires the
 * buttons and fills the action combo boxes, then loads the stored settings through the query
 * handler. Each save reads and validates its own area's controls, sends one command to its
 * handler, and reloads that area from the settings object the handler returns. Carrier mapping
 * rows are moved, deleted or added through handlers addressed by row index, and the whole table is
 * reloaded after every change so its order matches what is stored.
 */
package com.tallerel.packhub.ui.apilo.settings;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.settings.DeleteApiloCarrierMappingCommand;
import com.tallerel.packhub.application.settings.DeleteApiloCarrierMappingHandler;
import com.tallerel.packhub.application.settings.GetApiloCarrierMappingsSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsQuery;
import com.tallerel.packhub.application.settings.MoveApiloCarrierMappingDownCommand;
import com.tallerel.packhub.application.settings.MoveApiloCarrierMappingDownHandler;
import com.tallerel.packhub.application.settings.MoveApiloCarrierMappingUpCommand;
import com.tallerel.packhub.application.settings.MoveApiloCarrierMappingUpHandler;
import com.tallerel.packhub.application.settings.SaveActionSettingsCommand;
import com.tallerel.packhub.application.settings.SaveActionsSettingsHandler;
import com.tallerel.packhub.application.settings.SaveApiSettingsCommand;
import com.tallerel.packhub.application.settings.SaveApiSettingsHandler;
import com.tallerel.packhub.application.settings.SaveOrderFetchSettingsCommand;
import com.tallerel.packhub.application.settings.SaveOrderFetchSettingsHandler;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.SalesDocumentAction;
import com.tallerel.packhub.domain.settings.ShipmentAction;
import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.LogoImageHolder;
import com.tallerel.packhub.ui.SpringFxmlLoader;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.time.LocalDate;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.springframework.stereotype.Component;

/**
 * As a Spring component with a single constructor, it gets its handlers and Messages by
 * constructor injection.
 */
@Component
public class ApiloSettingsController {

    /**
     * Each handler serves one read or write; the controller keeps no copy of the settings and
     * always shows what the handlers return.
     */
    private final GetApiloSettingsHandler getApiloSettingsHandler;
    private final SaveOrderFetchSettingsHandler saveOrderFetchSettingsHandler;
    private final SaveApiSettingsHandler saveApiSettingsHandler;
    private final SaveActionsSettingsHandler saveActionsSettingsHandler;
    private final GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler;
    private final MoveApiloCarrierMappingUpHandler moveApiloCarrierMappingUpHandler;
    private final MoveApiloCarrierMappingDownHandler moveApiloCarrierMappingDownHandler;
    private final DeleteApiloCarrierMappingHandler deleteApiloCarrierMappingHandler;
    private final Messages messages;

    public ApiloSettingsController(GetApiloSettingsHandler getApiloSettingsHandler,
                                   SaveOrderFetchSettingsHandler saveOrderFetchSettingsHandler,
                                   SaveApiSettingsHandler saveApiSettingsHandler,
                                   SaveActionsSettingsHandler saveActionsSettingsHandler,
                                   GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler,
                                   MoveApiloCarrierMappingUpHandler moveApiloCarrierMappingUpHandler,
                                   MoveApiloCarrierMappingDownHandler moveApiloCarrierMappingDownHandler,
                                   DeleteApiloCarrierMappingHandler deleteApiloCarrierMappingHandler,
                                   Messages messages) {
        this.getApiloSettingsHandler = getApiloSettingsHandler;
        this.saveOrderFetchSettingsHandler = saveOrderFetchSettingsHandler;
        this.saveApiSettingsHandler = saveApiSettingsHandler;
        this.saveActionsSettingsHandler = saveActionsSettingsHandler;
        this.getApiloCarrierMappingsSettingsHandler = getApiloCarrierMappingsSettingsHandler;
        this.moveApiloCarrierMappingUpHandler = moveApiloCarrierMappingUpHandler;
        this.moveApiloCarrierMappingDownHandler = moveApiloCarrierMappingDownHandler;
        this.deleteApiloCarrierMappingHandler = deleteApiloCarrierMappingHandler;
        this.messages = messages;
    }

    @FXML private TextField apiloAccountNameField;
    @FXML private TextField clientIdField;
    @FXML private PasswordField clientSecretField;
    @FXML private PasswordField authorizationCodeField;
    @FXML private Label accessTokenExpiryLabel;
    @FXML private Label refreshTokenExpiryLabel;
    @FXML private Button saveApiloButton;

    /**
     * The order-fetch inputs are plain text fields, so saveOrderFetchSettings must parse and
     * range-check them itself.
     */
    @FXML private TextField maxOrdersField;
    @FXML private TextField autoRefreshThresholdField;
    @FXML private DatePicker notOlderThanPicker;
    @FXML private Button saveOrdersButton;

    @FXML private ComboBox<ShipmentActionComboBoxItem> shipmentActionCombo;
    @FXML private ComboBox<SalesDocumentActionComboBoxItem> salesDocumentActionCombo;
    @FXML private Button saveActionsButton;

    /**
     * The actions column has no cell value; its cells only hold the per-row buttons built in
     * addActionsColumn.
     */
    @FXML private TableView<ApiloCarrierMappingsSettings.Mapping> carrierMappingsTable;
    @FXML private TableColumn<ApiloCarrierMappingsSettings.Mapping, String> textColumn;
    @FXML private TableColumn<ApiloCarrierMappingsSettings.Mapping, String> typeColumn;
    @FXML private TableColumn<ApiloCarrierMappingsSettings.Mapping, String> carrierColumn;
    @FXML private TableColumn<ApiloCarrierMappingsSettings.Mapping, Void> actionsColumn;
    @FXML private Button addMappingButton;


    /**
     * The combo boxes are filled before refresh so the stored actions have entries to select, and
     * the actions column exists before refreshCarrierMappings fills the rows.
     */
    @FXML
    public void initialize() {
        carrierMappingsTable.setPlaceholder(new Label(messages.get("ui.common.no_data")));
        saveApiloButton.setOnAction(e -> saveApiloSettings());
        saveOrdersButton.setOnAction(e -> saveOrderFetchSettings());
        saveActionsButton.setOnAction(e -> saveActionsSettings());
        shipmentActionCombo.getItems().clear();
        shipmentActionCombo.getItems().addAll(
                new ShipmentActionComboBoxItem(ShipmentAction.ASK, messages.get("ui.apilo_settings.shipment_action_ask")),
                new ShipmentActionComboBoxItem(ShipmentAction.AUTO, messages.get("ui.apilo_settings.shipment_action_auto")),
                new ShipmentActionComboBoxItem(ShipmentAction.NONE, messages.get("ui.apilo_settings.shipment_action_none"))
        );
        salesDocumentActionCombo.getItems().clear();
        salesDocumentActionCombo.getItems().addAll(
                new SalesDocumentActionComboBoxItem(SalesDocumentAction.ASK, messages.get("ui.apilo_settings.sales_document_action_ask")),
                new SalesDocumentActionComboBoxItem(SalesDocumentAction.AUTO, messages.get("ui.apilo_settings.sales_document_action_auto")),
                new SalesDocumentActionComboBoxItem(SalesDocumentAction.NONE, messages.get("ui.apilo_settings.sales_document_action_none"))
        );

        refresh();
        // The type and carrier columns show localized text: the type through mappingTypeText, and
        // the carrier through a "carrier." key built from the enum constant's name.
        textColumn.setCellValueFactory(c ->
                new SimpleStringProperty(c.getValue().text()));

        typeColumn.setCellValueFactory(c ->
                new SimpleObjectProperty<>(mappingTypeText(c.getValue().mappingType())));

        carrierColumn.setCellValueFactory(c ->
                new SimpleObjectProperty<>(messages.get("carrier." + c.getValue().carrierAccountId().name())));

        addActionsColumn();
        addMappingButton.setOnAction(e -> showAddPopup());
        refreshCarrierMappings();
    }


    /**
     * Static, so it cannot use the injected Messages field and fetches the bean from SpringContext
     * instead. The switch covers all three mapping types, so it needs no default branch, and a
     * null argument throws NullPointerException.
     */
    static String mappingTypeText(ApiloCarrierMappingsSettings.MappingType mappingType) {
        Messages messages = SpringContext.getBean(Messages.class);
        return switch (mappingType) {
            case CONTAINS -> messages.get("ui.apilo_settings.mapping_type_contains");
            case EQUALS -> messages.get("ui.apilo_settings.mapping_type_equals");
            case STARTS_WITH -> messages.get("ui.apilo_settings.mapping_type_starts_with");
        };
    }

    /**
     * Account name, client id and client secret are required after trimming, but an empty
     * authorization code is still sent.
     */
    private void saveApiloSettings() {
        String accountName = apiloAccountNameField.getText().trim();
        String clientId = clientIdField.getText().trim();
        String clientSecret = clientSecretField.getText().trim();
        String authorizationCode = authorizationCodeField.getText().trim();

        if (accountName.isEmpty() || clientId.isEmpty() || clientSecret.isEmpty()) {
            showValidationError(messages.get("ui.apilo_settings.all_fields_required"));
            return;
        }

        try {
            // The handler returns the stored API settings, including token expiry times, so
            // reloading the fields shows the new expiries. If an exception is thrown, nothing is
            // reloaded and the typed values stay in the fields.
            ApiloSettings.ApiSettings apiSettings = saveApiSettingsHandler.handle(new SaveApiSettingsCommand(accountName, clientId, clientSecret, authorizationCode));
            loadApiloSettings(apiSettings);

            AlertBuilder.infoBuilder()
                    .headerText(messages.get("ui.apilo_settings.connection_ok_header"))
                    .contentText(messages.get("ui.apilo_settings.connection_ok_content"))
                    .build()
                    .show();
        } catch (ApiloConnectionException e) {
            // Connection failures and authorization failures get separate alerts, so the user can
            // tell an unreachable service from rejected credentials.
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.apilo_settings.no_connection_header"))
                    .contentText(messages.get("ui.apilo_settings.no_connection_content"))
                    .build()
                    .show();
        } catch (ApiloAuthorizationException e) {
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.apilo_settings.auth_error_header"))
                    .contentText(messages.get("ui.apilo_settings.auth_error_content"))
                    .build()
                    .show();
        }

    }

    /**
     * Both fields are parsed before any range check, and the text is not trimmed, so input with
     * spaces such as " 20" counts as not a number.
     */
    private void saveOrderFetchSettings() {
        int maxOrders;
        try {
            maxOrders = Integer.parseInt(maxOrdersField.getText());
        } catch (NumberFormatException ex) {
            showValidationError(messages.get("ui.apilo_settings.max_orders_not_number"));
            return;
        }

        int autoRefresh;
        try {
            autoRefresh = Integer.parseInt(autoRefreshThresholdField.getText());
        } catch (NumberFormatException ex) {
            showValidationError(messages.get("ui.apilo_settings.auto_refresh_not_number"));
            return;
        }

        // maxOrders must be within 5 to 100 inclusive.
        if (maxOrders < 5 || maxOrders > 100) {
            showValidationError(messages.get("ui.apilo_settings.max_orders_out_of_range"));
            return;
        }

        // The threshold must be at least 1 and strictly below maxOrders. For example, maxOrders 20
        // allows 1 to 19, and maxOrders 5 allows only 1 to 4.
        if (autoRefresh < 1 || autoRefresh >= maxOrders) {
            showValidationError(messages.get("ui.apilo_settings.auto_refresh_out_of_range"));
            return;
        }

        // Passed on unchanged; an empty picker gives null.
        LocalDate notOlderThan = notOlderThanPicker.getValue();

        ApiloSettings.OrderFetchSettings orderFetchSettings = saveOrderFetchSettingsHandler.handle(new SaveOrderFetchSettingsCommand(maxOrders, autoRefresh, notOlderThan));
        loadOrderFetchSettings(orderFetchSettings);

        AlertBuilder.infoBuilder()
                .headerText(messages.get("ui.apilo_settings.settings_saved_header"))
                .contentText(messages.get("ui.apilo_settings.order_fetch_saved_content"))
                .build()
                .show();

    }

    /**
     * Sends the action behind each selected combo entry, then reselects the entries from the saved
     * result.
     */
    private void saveActionsSettings() {

        ApiloSettings.ActionsSettings actionsSettings = saveActionsSettingsHandler.handle(new SaveActionSettingsCommand(
                shipmentActionCombo.getValue()
                        .getAction(),
                salesDocumentActionCombo.getValue()
                        .getAction()));
        loadActionsSettings(actionsSettings);

        AlertBuilder.infoBuilder()
                .headerText(messages.get("ui.apilo_settings.settings_saved_header"))
                .contentText(messages.get("ui.apilo_settings.actions_saved_content"))
                .build()
                .show();

    }

    /**
     * Uses showAndWait, so the save method stays blocked until the user closes the error, unlike
     * the success alerts, which use show.
     */
    private void showValidationError(String msg) {
        AlertBuilder.errorBuilder()
                .headerText(messages.get("ui.apilo_settings.validation_error_header"))
                .contentText(msg)
                .build()
                .showAndWait();
    }

    /**
     * Loads all three settings areas from one query result; the carrier mappings are loaded
     * separately by refreshCarrierMappings.
     */
    private void refresh() {
        ApiloSettings apiloSettings = getApiloSettingsHandler.handle(new GetApiloSettingsQuery(true));
        loadApiloSettings(apiloSettings.getApi());
        loadOrderFetchSettings(apiloSettings.getOrderFetch());
        loadActionsSettings(apiloSettings.getActions());
    }

    /**
     * Selects by passing a newly built item that holds the stored action, with the enum's toString
     * as its label, rather than an item taken from the combo's list.
     */
    private void loadActionsSettings(ApiloSettings.ActionsSettings actions) {
        salesDocumentActionCombo.getSelectionModel()
                .select(new SalesDocumentActionComboBoxItem(actions.salesDocumentAction(), actions.salesDocumentAction()
                        .toString()));
        shipmentActionCombo.getSelectionModel()
                .select(new ShipmentActionComboBoxItem(actions.shipmentAction(), actions.shipmentAction()
                        .toString()));
    }

    /**
     * Fills the fields with the stored values, including the client secret. A null expiry shows
     * the localized no-token text instead of a time.
     */
    private void loadApiloSettings(ApiloSettings.ApiSettings apiSettings) {
        apiloAccountNameField.setText(apiSettings.accountName());
        clientIdField.setText(apiSettings.clientId());
        clientSecretField.setText(apiSettings.clientSecret());
        authorizationCodeField.setText(apiSettings.authorizationCode());
        accessTokenExpiryLabel.setText(apiSettings.accessTokenExpiry() == null
                ? messages.get("ui.apilo_settings.no_token")
                : apiSettings.accessTokenExpiry().toString());
        refreshTokenExpiryLabel.setText(apiSettings.refreshTokenExpiry() == null
                ? messages.get("ui.apilo_settings.no_token")
                : apiSettings.refreshTokenExpiry().toString());
    }

    /**
     * The numbers are shown as plain decimal text, so an unchanged form parses back to the same
     * values on the next save.
     */
    private void loadOrderFetchSettings(ApiloSettings.OrderFetchSettings orderFetchSettings) {
        maxOrdersField.setText(String.valueOf(orderFetchSettings.maxOrders()));
        autoRefreshThresholdField.setText(String.valueOf(orderFetchSettings.autoRefreshThreshold()));
        notOlderThanPicker.setValue(orderFetchSettings.notOlderThan());
    }

    /**
     * Replaces the rows with the handler's list in stored order. The move and delete commands send
     * row indexes, so they rely on this order matching the stored one.
     */
    private void refreshCarrierMappings() {
        carrierMappingsTable.getItems().clear();
        carrierMappingsTable.getItems().setAll(getApiloCarrierMappingsSettingsHandler.handle().getMappings());
    }

    /**
     * The cell factory creates the three buttons once per cell, and cells are reused as rows
     * scroll. Each button reads getIndex() when clicked, so it always acts on the row the cell
     * currently shows.
     */
    private void addActionsColumn() {
        actionsColumn.setCellFactory(col -> new TableCell<>() {
            private final Button up = new Button("↑");
            private final Button down = new Button("↓");
            private final Button delete = new Button(messages.get("ui.apilo_settings.delete_button"));

            {
                up.getStyleClass().add("row-action-button");
                down.getStyleClass().add("row-action-button");
                delete.getStyleClass().add("row-action-button");

                up.setOnAction(e -> moveUp());
                down.setOnAction(e -> moveDown());
                delete.setOnAction(e -> deleteRow());
            }

            // The guard skips the first row, which cannot move up. After a move, the table is
            // reloaded from storage rather than changed locally.
            private void moveUp() {
                int index = getIndex();
                if (index > 0) {
                    moveApiloCarrierMappingUpHandler.handle(new MoveApiloCarrierMappingUpCommand(index));
                    refreshCarrierMappings();
                }
            }

            // Compares against the table's current size, so the last row (index size-1) never
            // sends a move-down command.
            private void moveDown() {
                int index = getIndex();
                ObservableList<ApiloCarrierMappingsSettings.Mapping> list = carrierMappingsTable.getItems();
                if (index < list.size() - 1) {
                    moveApiloCarrierMappingDownHandler.handle(new MoveApiloCarrierMappingDownCommand(index));
                    refreshCarrierMappings();
                }
            }

            // Deletes by index with no bounds check; the button is only visible on non-empty rows,
            // which updateItem ensures.
            private void deleteRow() {
                int index = getIndex();
                deleteApiloCarrierMappingHandler.handle(new DeleteApiloCarrierMappingCommand(index));
                refreshCarrierMappings();
            }

            // The column type is Void, so item is always null and only the empty flag tells
            // whether this cell belongs to a real row.
            @Override
            protected void updateItem(Void item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    // Clearing the graphic stops a reused cell from showing buttons below the last
                    // row.
                    setGraphic(null);

                } else {
                    // With three rows, row 0 disables up and row 2 disables down; with a single
                    // row, both are disabled. A new HBox is built on every update around the same
                    // three buttons.
                    int index = getIndex();
                    int lastIndex = carrierMappingsTable.getItems()
                            .size() - 1;

                    up.setDisable(index == 0);
                    down.setDisable(index == lastIndex);
                    HBox box = new HBox(5, up, down, delete);
                    setGraphic(box);
                }
            }


        });

    }

    /**
     * Opens the add form as an application-modal window loaded through SpringFxmlLoader.
     */
    private void showAddPopup() {
        Parent root = SpringFxmlLoader.load("/fxml/apilo/add-carrier-mapping.fxml");

        Stage stage = new Stage();
        stage.getIcons()
                .add(LogoImageHolder.logoImage());
        stage.setScene(new Scene(root));
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.setTitle(messages.get("fxml.add_carrier_mapping.title"));
        // showAndWait blocks until the popup closes, so the reload that follows shows any mapping
        // the popup stored.
        stage.showAndWait();
        refreshCarrierMappings();
    }


}
