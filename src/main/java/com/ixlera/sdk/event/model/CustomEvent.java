package com.ixlera.sdk.event.model;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * An event the host app names itself.
 */
public class CustomEvent extends Event {

    public CustomEvent(String label, String action, TrackerParams params) {
        super("custom", label, action, params);
    }
}
