package com.ixlera.sdk.core.listeners;

/**
 * Told once, at the end of Ixlera.Builder.build(), whether initialization succeeded.
 */
public interface IxleraListener {

    IxleraListener NULL = new IxleraListener() {
        @Override
        public void onInitializationCompleted() {
        }

        @Override
        public void onInitializationFailed() {
        }
    };

    void onInitializationCompleted();

    void onInitializationFailed();
}
