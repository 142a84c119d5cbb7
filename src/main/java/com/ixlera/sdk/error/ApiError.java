package com.ixlera.sdk.error;

/**
 * Failure of an SDK call, wrapping what went wrong.
 */
public class ApiError {

    private final Throwable throwable;

    public ApiError(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
