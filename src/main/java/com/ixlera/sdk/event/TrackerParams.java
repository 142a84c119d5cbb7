/*
 * Collects event parameters in a Builder and freezes a copy into an unmodifiable map that keeps
 * insertion order.
 */
package com.ixlera.sdk.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters an event carries, built with TrackerParams.Builder.
 */
public class TrackerParams {

    private final Map<String, Object> params;

    private TrackerParams(Map<String, Object> params) {
        // Because this is a copy, later adds on the same Builder do not change a TrackerParams
        // already built.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    public Map<String, Object> getAll() {
        return params;
    }

    public static class Builder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        /**
         * A key added again replaces its earlier value.
         */
        public Builder add(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public TrackerParams build() {
            return new TrackerParams(params);
        }
    }
}
