/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.welmedex.HyperactivityPatient.callback;

public class MessageRcv {
}
