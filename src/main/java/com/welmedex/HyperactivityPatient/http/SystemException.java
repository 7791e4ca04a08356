/*
 * Unchecked exception that only carries a message, so throwing it needs no throws declaration.
 */
package com.welmedex.HyperactivityPatient.http;

public class SystemException extends RuntimeException {
    public SystemException(String msg) {
        super(msg);
    }
}
