/*
 * Credentials for the Apilo login. authorizationCode is the only component the handler does not
 * null-check.
 */
package com.tallerel.packhub.application.settings;

public record SaveApiSettingsCommand(
        String accountName,
        String clientId,
        String clientSecret,
        String authorizationCode
) {
}
