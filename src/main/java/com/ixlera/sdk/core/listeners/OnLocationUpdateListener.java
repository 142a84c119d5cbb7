package com.ixlera.sdk.core.listeners;

/**
 * Asked by the Injector for a location update when campaigns need one.
 */
public interface OnLocationUpdateListener {

    OnLocationUpdateListener NULL = new OnLocationUpdateListener() {
        @Override
        public void onLocationUpdateRequired() {
        }
    };

    void onLocationUpdateRequired();
}
