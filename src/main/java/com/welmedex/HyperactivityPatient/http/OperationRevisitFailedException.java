/*
 * Unchecked exception thrown for response code 201, carrying the server's msg.
 */
package com.welmedex.HyperactivityPatient.http;

public class OperationRevisitFailedException extends RuntimeException {

    public OperationRevisitFailedException(String message) {
        super(message);
    }
}
