/*
 * Payload shape holding an edition, an expiry date string and a collector limit.
 */
package com.tallerel.packhub.infrastructure.license;

public record ValidateResponse(String edition, String validUntil, int maxCollectorsPerWarehouse) {}
