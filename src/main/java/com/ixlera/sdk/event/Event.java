package com.ixlera.sdk.event;

import java.util.Map;

/**
 * An event as Tracker sends it: its type, label and action, the time it happened and its
 * parameters.
 */
public class Event {

    private final String type;
    private final String label;
    private final String action;
    private final long time = System.currentTimeMillis();
    private final Map<String, Object> params;

    protected Event(String type, String label, String action, TrackerParams params) {
        this.type = type;
        this.label = label;
        this.action = action;
        this.params = params != null ? params.getAll() : null;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
