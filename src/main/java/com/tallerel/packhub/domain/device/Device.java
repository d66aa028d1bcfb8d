/*
 * Models a device that starts WAITING and becomes REGISTERED, gaining a random secret at that
 * step. waiting() builds a new one and stamps the addition time, while the JSON constructor
 * restores every field as stored. Mutators change the object in place and return it, which suits
 * the Consumer taken by DeviceRepository.updateDevice.
 */
package com.tallerel.packhub.domain.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Preconditions;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Base64;

import lombok.Getter;

@Getter
public class Device {

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    private final String deviceId;
    private final LocalDateTime additionDate;
    private LocalDateTime registrationDate;
    private String name;
    /**
     * The JSON constructor assigns status from its argument, so this default applies only to
     * devices made by waiting().
     */
    private DeviceStatus status = DeviceStatus.WAITING;
    private String secret;

    @JsonCreator
    public Device(@JsonProperty("deviceId") String deviceId,
                  @JsonProperty("status") DeviceStatus status,
                  @JsonProperty("additionDate") LocalDateTime additionDate,
                  @JsonProperty("registrationDate") LocalDateTime registrationDate,
                  @JsonProperty("name") String name,
                  @JsonProperty("secret") String secret) {
        this.deviceId = deviceId;
        this.status = status;
        this.additionDate = additionDate;
        this.registrationDate = registrationDate;
        this.name = name;
        this.secret = secret;
    }

    private Device(String deviceId) {
        this.deviceId = deviceId;
        this.additionDate = LocalDateTime.now();

    }

    public static Device waiting(String deviceId) {
        Preconditions.checkNotNull(deviceId);
        return new Device(deviceId);
    }

    public Device withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Does nothing unless the status is WAITING, so a second call keeps the first secret and
     * registration time.
     */
    public Device register() {
        if (status != DeviceStatus.WAITING) {
            return this;
        }
        this.status = DeviceStatus.REGISTERED;
        this.registrationDate = LocalDateTime.now();
        this.secret = generateSecret();
        return this;
    }

    /**
     * 32 bytes from SecureRandom encode as 43 URL-safe Base64 characters, with no padding.
     */
    private static String generateSecret() {
        var bytes = new byte[32];
        SECURE_RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
