/*
 * Called by InitializationValidator when a required setting is missing.
 */
package com.ixlera.sdk;

public interface ValidationFailureCallback {

    void onFailure();
}
