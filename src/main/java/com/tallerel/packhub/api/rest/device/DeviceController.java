/*
 * Accepts a collector's login as a JSON body, wraps its deviceId in a LoginDeviceCommand, passes
 * that to LoginDeviceHandler and answers 200 with the handler's result converted by
 * LoginResponse.from; any exception the handler throws is not caught in this class.
 */
package com.tallerel.packhub.api.rest.device;

import com.tallerel.packhub.application.device.LoginDeviceCommand;
import com.tallerel.packhub.application.device.LoginDeviceHandler;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Login of a collector. A new device is stored as waiting; once registered it gets its secret.
 * An invalid licence (402) and the collector limit (409) are mapped by DeviceExceptionHandler.
 */
@RestController
@RequestMapping("/c/device")
public class DeviceController {

    /**
     * Supplied through the constructor and shared by every request, so the controller itself holds
     * no per-request state.
     */
    private final LoginDeviceHandler loginDeviceHandler;

    public DeviceController(LoginDeviceHandler loginDeviceHandler) {
        this.loginDeviceHandler = loginDeviceHandler;
    }

    @PostMapping("/login")
    public ResponseEntity<LoginResponse> login(@RequestBody LoginRequest request) {
        return ResponseEntity.ok(LoginResponse.from(loginDeviceHandler.handle(new LoginDeviceCommand(request.deviceId()))));
    }
}
