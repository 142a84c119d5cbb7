package com.ixlera.sdk.event.model.interaction;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Tells that the user has seen the screen named by label.
 */
public class VisitedScreenEvent extends Event {

    public VisitedScreenEvent(String label, TrackerParams params) {
        super("screen.view", label, "screen.view", params);
    }
}
