/*
 * Enumerates connection states, from missing settings through error kinds to working.
 */
package com.tallerel.packhub.domain.apilo;

public enum ApiloConnectionStatus {
    NO_SETTINGS,
    UNKNOWN,
    CONNECTION_ERROR,
    AUTHORIZATION_ERROR,
    TOKENS_INVALID,
    WORKING
}
