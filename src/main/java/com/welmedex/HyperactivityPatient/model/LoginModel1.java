/*
 * Declares an empty class with no fields or methods.
 */
package com.welmedex.HyperactivityPatient.model;

public class LoginModel1 {
}
