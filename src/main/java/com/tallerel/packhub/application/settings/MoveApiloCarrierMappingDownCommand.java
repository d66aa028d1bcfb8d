/*
 * Zero-based position of the carrier mapping to move down; negative values are rejected.
 */
package com.tallerel.packhub.application.settings;

public record MoveApiloCarrierMappingDownCommand(int index) {
}
