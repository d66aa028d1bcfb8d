/*
 * Holds a fixed, UI-side snapshot of a domain Device: its id, a single date, a registered flag and
 * an observable name. from() picks the date and the flag from the device status, using the
 * registration date for REGISTERED and the addition date for every other status. Lombok generates
 * the getters, so getName() returns the StringProperty itself, just as nameProperty() does.
 */
package com.tallerel.packhub.ui.packhub.device;

import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceStatus;

import java.time.LocalDateTime;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import lombok.Getter;

@Getter
public class DeviceModel {
    private final String id;
    private final LocalDateTime date;
    private final boolean registered;
    /**
     * Observable so table cells and DeviceCell can bind to it; it starts empty and the constructor
     * fills it.
     */
    private final StringProperty name = new SimpleStringProperty("");

    public DeviceModel(String id, LocalDateTime date, String name, boolean registered) {
        this.id = id;
        this.date = date;
        this.name.set(name);
        this.registered = registered;
    }

    public StringProperty nameProperty() {
        return name;
    }

    public static DeviceModel from(Device device) {
        return new DeviceModel(
                device.getDeviceId(),
                device.getStatus() == DeviceStatus.REGISTERED ? device.getRegistrationDate() : device.getAdditionDate(),
                device.getName(),
                device.getStatus() == DeviceStatus.REGISTERED
        );
    }
}
