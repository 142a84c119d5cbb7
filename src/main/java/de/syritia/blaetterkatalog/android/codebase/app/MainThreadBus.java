/*
 * Otto Bus subclass that funnels every post, register and unregister onto the Android main looper.
 * Calls made on the main thread run at once; calls made on any other thread are queued to a
 * main-looper Handler and run later. Register and unregister swallow Otto's
 * IllegalArgumentException, so repeating either call only logs.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import timber.log.Timber;

/**
 * Otto bus that posts events and (un)registers subscribers on the main thread.
 */
public class MainThreadBus extends Bus {
    /**
     * Bound to the main looper so every queued Runnable runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        try {
            // Only the synchronous branch can throw into this try. A queued post returns at once,
            // and any failure in a subscriber surfaces later on the main thread, outside this
            // catch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadBus.super.post(event);
                    }
                });
            }
        } catch (RuntimeException e) {
            // When the exception has a cause, a new RuntimeException wraps only that cause and the
            // outer message is dropped. An exception without a cause is rethrown unchanged.
            if (e.getCause() != null) {
                throw new RuntimeException(e.getCause());
            }

            throw e;
        }
    }

    @Override
    public void register(final Object object) {
        // Registration from a background thread is deferred. An event posted on the main thread
        // before the queued Runnable runs is not delivered to this object.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerSafe(object);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    registerSafe(object);
                }
            });
        }
    }

    @Override
    public void unregister(final Object object) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterSafe(object);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    unregisterSafe(object);
                }
            });
        }
    }

    /**
     * Any IllegalArgumentException from Otto's unregister is caught and logged at verbose level as
     * "already unregistered", so a double unregister does not crash.
     */
    private void unregisterSafe(Object object) {
        try {
            super.unregister(object);
        } catch (IllegalArgumentException e) {
            Timber.v("Could not unregister object of type '%s' - already unregistered", object.getClass().getSimpleName());
        }
    }

    /**
     * Any IllegalArgumentException from Otto's register is caught and logged at verbose level as
     * "already registered", so a repeated call is harmless.
     */
    private void registerSafe(Object object) {
        try {
            super.register(object);
        } catch (IllegalArgumentException e) {
            Timber.v("Could not register object of type '%s' - already registered", object.getClass().getSimpleName());
        }
    }
}
