/*
 * Zero-based position of the carrier mapping to remove; negative values are rejected.
 */
package com.tallerel.packhub.application.settings;

public record DeleteApiloCarrierMappingCommand(int index) {
}
