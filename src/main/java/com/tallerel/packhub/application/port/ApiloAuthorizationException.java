/*
 * Checked exception, with no message or cause, that most ApiloClient operations declare next to
 * ApiloConnectionException.
 */
package com.tallerel.packhub.application.port;

public class ApiloAuthorizationException extends Exception {
}
