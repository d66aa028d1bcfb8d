/*
 * Rejects requests that lack a device id or, outside the login path, whose id and secret pair
 * fails the registration check, before they reach a controller. The checks run in order: /ping
 * passes untouched, a blank id gives 400, then a failed registration check gives 403, and
 * returning false stops the request there.
 */
package com.tallerel.packhub.infrastructure.config;

import com.tallerel.packhub.application.device.CheckIfDeviceRegisteredHandler;
import com.tallerel.packhub.application.device.CheckIfDeviceRegisteredQuery;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

@Component
public class DeviceValidationInterceptor implements HandlerInterceptor {

    private final CheckIfDeviceRegisteredHandler checkIfDeviceRegisteredHandler;

    public DeviceValidationInterceptor(CheckIfDeviceRegisteredHandler checkIfDeviceRegisteredHandler) {
        this.checkIfDeviceRegisteredHandler = checkIfDeviceRegisteredHandler;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Skip for health check
        String path = request.getRequestURI();
        // Compares the whole request URI exactly, so a context path or a trailing slash makes this
        // check miss.
        if (path.equals("/ping")) {
            return true;
        }

        String deviceId = request.getHeader("x-device-id");
        if (deviceId == null || deviceId.isBlank()) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Missing x-device-id header");
            return false;
        }

        // The login endpoint is called before the device has a secret,
        // so only the device id is required there.
        boolean skipSecretCheck = path.equals("/c/device/login");

        if (!skipSecretCheck) {
            String deviceSecret = request.getHeader("x-device-secret");
            // The secret header is passed as read, possibly null, and the handler decides
            // registration from both values.
            if (!checkIfDeviceRegisteredHandler.handle(new CheckIfDeviceRegisteredQuery(deviceId, deviceSecret))) {
                response.sendError(HttpServletResponse.SC_FORBIDDEN, "Device not registered");
                return false;
            }
        }

        return true;
    }
}
