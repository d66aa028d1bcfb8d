/*
 * Chooses whether missing stored settings give defaults or null.
 */
package com.tallerel.packhub.application.settings;

public record GetApiloSettingsQuery(boolean returnDefaultIfDoesNotExist) {
}
