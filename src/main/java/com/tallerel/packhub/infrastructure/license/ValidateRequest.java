/*
 * JSON body for validation, carrying the device secret from activation.
 */
package com.tallerel.packhub.infrastructure.license;

public record ValidateRequest(
  String clientKey,
  String deviceId,
  String deviceSecret,
  String warehouseName) {

}
