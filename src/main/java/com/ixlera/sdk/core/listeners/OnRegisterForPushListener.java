package com.ixlera.sdk.core.listeners;

/**
 * Asked by Client.init to obtain a push token and pass it to Client.registerForPush, when no token
 * has been registered yet.
 */
public interface OnRegisterForPushListener {

    OnRegisterForPushListener NULL = new OnRegisterForPushListener() {
        @Override
        public void onRegisterForPushRequired() {
        }
    };

    void onRegisterForPushRequired();
}
