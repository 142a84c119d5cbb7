package com.ixlera.sdk;

import io.reactivex.rxjava3.disposables.Disposable;

public class DisposableUtils {

    /**
     * Null and already disposed subscriptions are left alone.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
