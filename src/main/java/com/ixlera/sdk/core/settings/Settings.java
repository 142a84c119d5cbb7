/*
 * One lazily created instance groups the tracker and injector settings as public mutable fields;
 * the nested objects are final, so callers change values in place. Defaults are auto-tracking on
 * in PLAIN mode with no excluded classes, and an injector that is not automatic.
 */
package com.ixlera.sdk.core.settings;

import com.ixlera.sdk.core.types.enums.TrackMode;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK settings, changed by the host app before Ixlera.Builder.build().
 */
public class Settings {

    private static Settings instance;

    public final TrackerSettings tracker = new TrackerSettings();
    public final InjectorSettings injector = new InjectorSettings();

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public static class TrackerSettings {
        public final AutoTrackingSettings autoTracking = new AutoTrackingSettings();
    }

    public static class AutoTrackingSettings {
        public TrackMode trackMode = TrackMode.PLAIN;
        public List<Class<?>> excludedClasses = new ArrayList<>();
        public boolean enabled = true;
    }

    public static class InjectorSettings {
        public boolean automatic = false;
    }
}
