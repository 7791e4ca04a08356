/*
 * Unchecked exception thrown for any response code not otherwise handled, carrying the server's
 * msg.
 */
package com.welmedex.HyperactivityPatient.http;

public class OperationFailedException extends RuntimeException {

    public OperationFailedException(String message) {
        super(message);
    }
}
