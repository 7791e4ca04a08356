/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welmedex.HyperactivityPatient.model;

public class QWE {
}
