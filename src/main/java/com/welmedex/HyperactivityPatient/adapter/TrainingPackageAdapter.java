/*
 * Declares an empty class with no fields or methods.
 */
package com.welmedex.HyperactivityPatient.adapter;

public class TrainingPackageAdapter {
}
