/*
 * Shows one DeviceModel per list cell as a styled box holding an editable name field, an ID label
 * and a date label. For a registered device the name field is bound both ways to the model's name
 * property, so typing writes straight into the model. Any other device gets a disabled field
 * showing a waiting marker. Cells are reused for different devices, so each update first detaches
 * whatever name property boundName still holds before binding or overwriting the field.
 */
package com.tallerel.packhub.ui.packhub.device;

import javafx.beans.property.StringProperty;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class DeviceCell extends ListCell<DeviceModel> {
    private final TextField nameField = new TextField();
    private final Label idLabel = new Label();
    private final Label dateLabel = new Label();
    private final VBox box = new VBox();
    // Name property currently bound bidirectionally to the text field
    private StringProperty boundName;

    public DeviceCell() {
        nameField.getStyleClass().add("device-name-field");
        idLabel.getStyleClass().add("device-id");
        dateLabel.getStyleClass().add("device-date");
        
        box.getStyleClass().add("device-cell");
        box.setSpacing(4);
        box.getChildren().addAll(nameField, idLabel, dateLabel);
    }

    @Override
    protected void updateItem(DeviceModel device, boolean empty) {
        super.updateItem(device, empty);
        // Empty rows get no graphic so a recycled cell does not keep showing the previous device.
        if (empty || device == null) {
            setGraphic(null);
        } else {
            idLabel.setText("ID: " + device.getId());
            if (device.isRegistered()) {
                // The date shown is whichever date DeviceModel.from picked for this status, so
                // only the prefix changes here.
                dateLabel.setText("Zarejestrowano: " + device.getDate());
                nameField.textProperty().unbind();
                unbindName();
                nameField.textProperty().bindBidirectional(device.nameProperty());
                // Remembered so the next updateItem can detach it; otherwise a recycled cell would
                // keep editing the old device's name as well.
                boundName = device.nameProperty();
                nameField.setDisable(false);
            } else {
                dateLabel.setText("Dodano: " + device.getDate());
                nameField.textProperty().unbind();
                // Detaching must come before setText below, or the placeholder text would be
                // pushed through the binding into the previous device's name.
                unbindName();
                nameField.setText("\u2014 oczekuje \u2014");
                nameField.setDisable(true);
            }
            setGraphic(box);
        }
    }

    // unbind() does not remove bidirectional bindings, so the previous device's name is detached here
    private void unbindName() {
        if (boundName != null) {
            nameField.textProperty().unbindBidirectional(boundName);
            boundName = null;
        }
    }
}
