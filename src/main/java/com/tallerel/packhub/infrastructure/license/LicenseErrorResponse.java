/*
 * Error body; edition and validUntil build the limit-reached and expired results.
 */
package com.tallerel.packhub.infrastructure.license;

public record LicenseErrorResponse(
    String message,
    String edition,
    String validUntil,
    Integer maxWarehouses
) {}
