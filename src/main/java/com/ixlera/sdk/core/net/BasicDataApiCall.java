/*
 * Wraps an RxJava Observable as a cancellable request that passes each emitted item to a data
 * listener and each error, wrapped in ApiError, to an error listener. doFinally, onSubscribe and
 * subscribeOn each swap the held observable for a decorated one, so only the calls made before
 * execute shape the subscription it creates. execute records the listeners, subscribes, and keeps
 * the Disposable that cancel disposes.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public class BasicDataApiCall<T> implements IDataApiCall<T> {

    /**
     * Assigned by execute, and a later execute call replaces it with the newer subscription.
     */
    private Disposable disposable;
    private DataActionListener<T> dataSuccessListener;
    private DataActionListener<ApiError> errorListener;
    private Observable<T> observable;

    public BasicDataApiCall(Observable<T> observable) {
        this.observable = observable;
    }

    /**
     * Called once per emitted item, passing the item unchanged to the listener given to execute.
     */
    protected void onSuccess(T responseModel) {
        this.dataSuccessListener.onDataAction(responseModel);
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(disposable);
    }

    @Override
    public BasicDataApiCall<T> doFinally(final ActionListener actionListener) {
        // The action runs once the stream completes or errors, or once it is disposed, including
        // through cancel.
        this.observable = this.observable.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                actionListener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(DataActionListener<T> successListener, DataActionListener<ApiError> errorListener) {
        this.dataSuccessListener = successListener;
        this.errorListener = errorListener;

        this.disposable = this.observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T responseModel) throws Exception {
                onSuccess(responseModel);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }
        });
    }

    @Override
    public Observable<T> getObservable() {
        return this.observable;
    }

    @Override
    public BasicDataApiCall<T> onSubscribe(final ActionListener actionListener) {
        // The action runs each time a subscriber subscribes, before any item arrives.
        this.observable = this.observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                actionListener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicDataApiCall<T> subscribeOn(Scheduler scheduler) {
        this.observable = this.observable.subscribeOn(scheduler);
        return this;
    }

    /**
     * Errors never reach the success listener; they are wrapped in ApiError and sent to the error
     * listener.
     */
    protected void onError(Throwable throwable) {
        ApiError error = new ApiError(throwable);
        this.errorListener.onDataAction(error);
    }
}
