/*
 * Provides three shared executors: a single disk thread, a fixed pool of three network threads,
 * and an executor that posts to the Android main looper. Because the disk executor has one thread,
 * disk tasks run one at a time in submission order. The instance is created once, through
 * double-checked locking on a volatile field.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LibraryExecutors {

    private static volatile LibraryExecutors instance;

    private static final Object lock = new Object();

    private final Executor diskExecutor;
    private final Executor networkExecutor;
    private final Executor mainThreadExecutor;

    private LibraryExecutors(Executor diskExecutor, Executor networkExecutor, Executor mainThreadExecutor) {
        this.diskExecutor = diskExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public static LibraryExecutors getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two racing threads from both creating executors.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LibraryExecutors(
                            Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskExecutor;
    }

    public Executor mainThread() {
        return mainThreadExecutor;
    }

    public Executor networkIO() {
        return networkExecutor;
    }

    private static class MainThreadExecutor implements Executor {

        private Handler handler = new Handler(Looper.getMainLooper());

        /**
         * The command is queued on the main thread's message queue and never runs inline, even
         * when execute is called from the main thread.
         */
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
