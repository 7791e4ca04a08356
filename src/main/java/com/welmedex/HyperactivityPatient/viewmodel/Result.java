/*
 * Immutable holder that pairs a status with either a value or a throwable. The private constructor
 * forces creation through the three factories, so SUCCESS carries only a value, ERROR only a
 * throwable, and LOADING neither.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import com.welmedex.HyperactivityPatient.model.Status;

public class Result<T> {
    public final Status status;

    public final Throwable throwable;

    public final T value;

    private Result(T value, Throwable throwable, Status status) {
        this.value = value;
        this.throwable = throwable;
        this.status = status;
    }

    public static <T> Result<T> ofValue(T value) {
        return new Result<>(value, null, Status.SUCCESS);
    }

    public static <T> Result<T> ofError(Throwable throwable) {
        return new Result<>(null, throwable, Status.ERROR);
    }

    public static <T> Result<T> ofLoading() {
        return new Result<>(null, null, Status.LOADING);
    }

}
