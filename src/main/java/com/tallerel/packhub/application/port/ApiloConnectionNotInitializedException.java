/*
 * Checked exception with a fixed message, declared only by ApiloClient's two order searches.
 */
package com.tallerel.packhub.application.port;

public class ApiloConnectionNotInitializedException extends Exception {
    public ApiloConnectionNotInitializedException() {
        super("ApiloConnection not initialized");
    }
}
