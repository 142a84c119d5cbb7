/*
 * Describes a request with no result value: chain doFinally, onSubscribe and subscribeOn, then
 * execute with a plain success listener and an ApiError listener, and use cancel to stop it.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;

public interface IApiCall<T> {

    void cancel();

    BasicApiCall<T> doFinally(ActionListener actionListener);

    void execute(ActionListener successListener, DataActionListener<ApiError> errorListener);

    Observable<T> getObservable();

    BasicApiCall<T> onSubscribe(ActionListener actionListener);

    BasicApiCall<T> subscribeOn(Scheduler scheduler);
}
