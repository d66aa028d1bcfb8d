/*
 * Success body of activation and validation; validUntil is an ISO date string.
 */
package com.tallerel.packhub.infrastructure.license;

public record ActivateResponse(
    String deviceSecret,
    String edition,
    String validUntil,
    int maxCollectorsPerWarehouse
) {}
