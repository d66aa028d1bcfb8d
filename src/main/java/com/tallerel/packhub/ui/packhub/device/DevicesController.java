/*
 * Spring-managed controller behind a view with two tables: registered devices and devices in
 * WAITING status. After FXML injection, initialize wires the columns and action buttons, then
 * loads both tables. Each user action (name edit commit, register, delete, refresh button) calls
 * an application handler and then reloads both tables through FindDevicesHandler. Rows are
 * therefore rebuilt from new DeviceModel instances after every change instead of being patched in
 * place. Only a MaxNumberOfCollectorsExceededException from registration is caught and shown as an
 * error alert.
 */
package com.tallerel.packhub.ui.packhub.device;

import com.tallerel.packhub.application.device.DeleteDeviceCommand;
import com.tallerel.packhub.application.device.DeleteDeviceHandler;
import com.tallerel.packhub.application.device.FindDevicesHandler;
import com.tallerel.packhub.application.device.FindDevicesQuery;
import com.tallerel.packhub.application.device.RegisterDeviceCommand;
import com.tallerel.packhub.application.device.RegisterDeviceHandler;
import com.tallerel.packhub.application.device.UpdateDeviceNameCommand;
import com.tallerel.packhub.application.device.UpdateDeviceNameHandler;
import com.tallerel.packhub.domain.device.DeviceStatus;
import com.tallerel.packhub.domain.license.MaxNumberOfCollectorsExceededException;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.time.format.DateTimeFormatter;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.HBox;

import org.springframework.stereotype.Component;

@Component
public class DevicesController {
    private final FindDevicesHandler findDevicesHandler;
    private final UpdateDeviceNameHandler updateDeviceNameHandler;
    private final DeleteDeviceHandler deleteDeviceHandler;
    private final RegisterDeviceHandler registerDeviceHandler;
    private final Messages messages;

    @FXML private TableView<DeviceModel> registeredTable;
    @FXML private TableColumn<DeviceModel, String> regIdCol;
    @FXML private TableColumn<DeviceModel, String> regNameCol;
    @FXML private TableColumn<DeviceModel, String> regDateCol;
    @FXML private TableColumn<DeviceModel, Void> regActionsCol;
    @FXML private TableView<DeviceModel> pendingTable;
    @FXML private TableColumn<DeviceModel, String> pendIdCol;
    @FXML private TableColumn<DeviceModel, String> pendDateCol;
    @FXML private TableColumn<DeviceModel, Void> pendActionsCol;
    @FXML private Button refreshButton;
    /**
     * Dates are shown to the minute; seconds and smaller units are dropped.
     */
    private final DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public DevicesController(FindDevicesHandler findDevicesHandler,
                            UpdateDeviceNameHandler updateDeviceNameHandler,
                            DeleteDeviceHandler deleteDeviceHandler,
                            RegisterDeviceHandler registerDeviceHandler,
                            Messages messages) {
        this.findDevicesHandler = findDevicesHandler;
        this.updateDeviceNameHandler = updateDeviceNameHandler;
        this.deleteDeviceHandler = deleteDeviceHandler;
        this.registerDeviceHandler = registerDeviceHandler;
        this.messages = messages;
    }

    @FXML
    public void initialize() {
        setupRegisteredTable();
        setupPendingTable();
        refreshButton.setOnAction(e -> refresh());
        refresh();
    }

    private void setupRegisteredTable() {
        registeredTable.setPlaceholder(new Label(messages.get("ui.common.no_data")));
        // Required for TextFieldTableCell to enter edit mode; only the name column has an editing
        // cell.
        registeredTable.setEditable(true);
        regIdCol.setCellValueFactory(data -> new ReadOnlyStringWrapper(data.getValue().getId().toString()));
        // Returning the model's own property lets the cell track the current name instead of a
        // copy.
        regNameCol.setCellValueFactory(data -> data.getValue().nameProperty());
        regNameCol.setCellFactory(TextFieldTableCell.forTableColumn());
        regNameCol.setOnEditCommit(event -> {
            DeviceModel device = event.getRowValue();
            // The new text is stored in the model first because updateDeviceName reads the name
            // back from the property.
            device.nameProperty().set(event.getNewValue());
            updateDeviceName(device);
        });
        regDateCol.setCellValueFactory(data -> new ReadOnlyStringWrapper(data.getValue().getDate().format(fmt)));
        regActionsCol.setCellFactory(col -> new TableCell<>() {
            private final Button deleteBtn = new Button(messages.get("ui.devices.delete_button"));
            {
                deleteBtn.getStyleClass().add("delete-button");
                deleteBtn.setOnAction(e -> {
                    // getIndex is read at click time because cells are recycled across rows, so
                    // the row captured at creation could be stale.
                    DeviceModel device = getTableView().getItems().get(getIndex());
                    deleteDevice(device);
                });
            }
            @Override
            protected void updateItem(Void item, boolean empty) {
                super.updateItem(item, empty);
                // Each non-empty update wraps the same button in a new HBox; a node has one
                // parent, so the button moves out of the previous box.
                setGraphic(empty ? null : new HBox(10, deleteBtn));
            }
        });
    }

    private void setupPendingTable() {
        pendingTable.setPlaceholder(new Label(messages.get("ui.common.no_data")));
        pendIdCol.setCellValueFactory(data -> new ReadOnlyStringWrapper(data.getValue().getId().toString()));
        pendDateCol.setCellValueFactory(data -> new ReadOnlyStringWrapper(data.getValue().getDate().format(fmt)));

        pendActionsCol.setCellFactory(col -> new TableCell<>() {
            private final Button registerBtn = new Button(messages.get("ui.devices.register_button"));
            private final Button deleteBtn = new Button(messages.get("ui.devices.delete_button"));

            {
                registerBtn.getStyleClass().add("action-button");
                deleteBtn.getStyleClass().add("delete-button");
                registerBtn.setOnAction(e -> {
                    DeviceModel device = getTableView().getItems().get(getIndex());
                    registerDevice(device);
                });
                deleteBtn.setOnAction(e -> {
                    DeviceModel device = getTableView().getItems().get(getIndex());
                    deleteDevice(device);
                });
            }

            @Override
            protected void updateItem(Void item, boolean empty) {
                super.updateItem(item, empty);
                if (empty) {
                    setGraphic(null);
                } else {
                    // Same button pair for the life of the cell, placed in a fresh box on each
                    // update.
                    HBox box = new HBox(10, registerBtn, deleteBtn);
                    box.getStyleClass().add("action-box");
                    setGraphic(box);
                }
            }
        });
    }

    private void refresh() {
        refreshRegistered();
        refreshPending();
    }

    private void refreshRegistered() {
        // setAll replaces the whole list, so row selection and scroll state built on the old
        // models are lost.
        registeredTable.getItems().setAll(findDevicesHandler.handle(new FindDevicesQuery(DeviceStatus.REGISTERED))
                .stream()
                .map(DeviceModel::from)
                .toList());
    }

    private void refreshPending() {
        // Pending devices are those in WAITING status; other non-registered statuses appear in
        // neither table.
        pendingTable.getItems().setAll(findDevicesHandler.handle(new FindDevicesQuery(DeviceStatus.WAITING))
                .stream()
                .map(DeviceModel::from)
                .toList());
    }

    private void registerDevice(DeviceModel device) {
        try {
            // On success both tables are reloaded and show whatever status the handler left the
            // device in.
            registerDeviceHandler.handle(new RegisterDeviceCommand(device.getId()));
            refresh();
        } catch (MaxNumberOfCollectorsExceededException e) {
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.devices.register_error_header"))
                    .contentText(messages.get("ui.devices.register_error_content"))
                    .build()
                    .show();
        }
    }

    /**
     * Shared by the delete buttons of both tables and runs with no confirmation step.
     */
    private void deleteDevice(DeviceModel device) {
        deleteDeviceHandler.handle(new DeleteDeviceCommand(device.getId()));
        refresh();
    }

    private void updateDeviceName(DeviceModel device) {
        // getName() is the Lombok getter returning the StringProperty, so getValue() yields the
        // edited text.
        updateDeviceNameHandler.handle(new UpdateDeviceNameCommand(device.getId(), device.getName().getValue()));
        refresh();
    }
}
