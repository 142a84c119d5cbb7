/*
 * Wraps an RxJava Observable as a cancellable request whose success listener receives no data and
 * whose errors arrive as ApiError. doFinally, onSubscribe and subscribeOn each replace the held
 * observable with a wrapped one, so they must be called before execute to affect its subscription.
 * execute stores both listeners, subscribes, and keeps the Disposable that cancel later disposes.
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

public class BasicApiCall<T> implements IApiCall<T> {

    /**
     * Set only by execute, and it holds the most recent subscription.
     */
    private Disposable disposable;
    private DataActionListener<ApiError> errorListener;
    private Observable<T> observable;
    private ActionListener successListener;

    public BasicApiCall(Observable<T> observable) {
        this.observable = observable;
    }

    /**
     * Each emitted item fires the success listener with the item itself dropped, so an observable
     * that emits three items fires it three times.
     */
    protected void onSuccess(T responseModel) {
        successListener.onAction();
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(disposable);
    }

    @Override
    public BasicApiCall<T> doFinally(final ActionListener actionListener) {
        // The action runs after the stream completes or errors, or after the subscription is
        // disposed.
        this.observable = this.observable.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                actionListener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(ActionListener successListener, DataActionListener<ApiError> errorListener) {
        this.successListener = successListener;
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
        // Returns the observable with every decoration added so far.
        return this.observable;
    }

    @Override
    public BasicApiCall<T> onSubscribe(final ActionListener actionListener) {
        this.observable = this.observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                actionListener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicApiCall<T> subscribeOn(Scheduler scheduler) {
        this.observable = this.observable.subscribeOn(scheduler);
        return this;
    }

    /**
     * Wraps the throwable in ApiError before handing it to the error listener that execute stored.
     */
    protected void onError(Throwable throwable) {
        ApiError error = new ApiError(throwable);
        this.errorListener.onDataAction(error);
    }
}
