package com.ixlera.sdk.core.listeners;

/**
 * Called when an action without a result has finished.
 */
public interface ActionListener {

    void onAction();
}
