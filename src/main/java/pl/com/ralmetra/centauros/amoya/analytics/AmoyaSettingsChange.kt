/*
 * Packs the event's bundle: a fixed screen name, the three constructor flags under their own keys,
 * and a timestamp, all passed to AnalyticsEvent with the event name.
 */
package pl.com.ralmetra.centauros.amoya.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams

/**
 * Logged when the Amoya notification settings are saved, with each time slot's enabled flag.
 */
class AmoyaSettingsChange(
    poranneNotifEnabled: Boolean,
    poludniowyNotifEnabled: Boolean,
    wieczorneNotifEnabled: Boolean
) : AnalyticsEvent(
    "amoya_settings_change", Bundle().apply {
        putString("screen_name", "Amoya ustawienia")
        putBoolean("poranne_notif_enabled", poranneNotifEnabled)
        putBoolean("poludniowy_notif_enabled", poludniowyNotifEnabled)
        putBoolean("wieczorne_notif_enabled", wieczorneNotifEnabled)
        /**
         * The timestamp is read when the event object is constructed.
         */
        putString("timestamp", AnalyticsParams.getTimestamp())
    })
