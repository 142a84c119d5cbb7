// Plain stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): keeps the values set on it and
// adds them to each hit, which it logs and drops, as there is no analytics server here.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> values = new HashMap<>();

    Tracker() {
    }

    public void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>(values);
        params.putAll(hit);
        Log.d("GoogleAnalytics", "hit not sent (no analytics server): " + params);
    }
}
