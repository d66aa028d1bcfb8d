/*
 * Input for SaveClientKeyHandler. The key must be non-null and not blank.
 */
package com.tallerel.packhub.application.settings;

public record SaveClientKeyCommand(String clientKey) {
}
