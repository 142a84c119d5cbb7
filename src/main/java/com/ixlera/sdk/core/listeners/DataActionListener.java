package com.ixlera.sdk.core.listeners;

/**
 * Called with the result of an action: the response model on success, an ApiError on failure.
 */
public interface DataActionListener<T> {

    void onDataAction(T data);
}
