/*
 * Unchecked exception thrown for warning response code 440, carrying the server's msg.
 */
package com.welmedex.HyperactivityPatient.http;

public class OperationMsgException extends RuntimeException {

    public OperationMsgException(String message) {
        super(message);
    }
}
