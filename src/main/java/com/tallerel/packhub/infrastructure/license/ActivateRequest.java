/*
 * JSON body for activate and force-activate; warehouseName may be null.
 */
package com.tallerel.packhub.infrastructure.license;

public record ActivateRequest(String clientKey, String deviceId, String warehouseName) {}
