/*
 * Declares an empty public class with no fields or methods.
 */
package com.welmedex.HyperactivityPatient.view.game;

public class MyInnerPainter {}
