/*
 * Two no-argument callbacks: one for a left option, one for a right option.
 */
package com.welmedex.HyperactivityPatient.api;

public interface IDialogOption {

    void leftOption();
    void rightOption();
}
