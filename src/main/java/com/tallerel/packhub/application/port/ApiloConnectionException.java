/*
 * Checked exception that can only be built around an underlying cause.
 */
package com.tallerel.packhub.application.port;

public class ApiloConnectionException extends Exception {
    public ApiloConnectionException(Throwable cause) {
        super(cause);
    }
}
