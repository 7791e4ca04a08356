/*
 * Unchecked exception thrown for response code 420, carrying the server's msg.
 */
package com.welmedex.HyperactivityPatient.http;

public class OperationLogoutException extends RuntimeException {

    public OperationLogoutException(String message) {
        super(message);
    }
}
