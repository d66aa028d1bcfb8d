/*
 * Zero-based position of the carrier mapping to move up; negative values are rejected.
 */
package com.tallerel.packhub.application.settings;

public record MoveApiloCarrierMappingUpCommand(int index) {
}
