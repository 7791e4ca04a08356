/*
 * Unchecked exception thrown for response code 222, carrying the server's msg.
 */
package com.welmedex.HyperactivityPatient.http;

public class OperationCoinException extends RuntimeException {

    public OperationCoinException(String message) {
        super(message);
    }
}
