/*
 * Describes a request that delivers its result: decorate it with doFinally, onSubscribe and
 * subscribeOn, then execute with one listener that receives each item and one that receives
 * ApiError; cancel stops it.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;

public interface IDataApiCall<T> {

    void cancel();

    BasicDataApiCall<T> doFinally(ActionListener actionListener);

    void execute(DataActionListener<T> successListener, DataActionListener<ApiError> errorListener);

    Observable<T> getObservable();

    BasicDataApiCall<T> onSubscribe(ActionListener actionListener);

    BasicDataApiCall<T> subscribeOn(Scheduler scheduler);
}
