/*
 * Builds one Firebase Analytics event. Callers fill a Bundle with string and int properties, then
 * log sends it under the tracking type's enum name. log sends only when both the app-wide and the
 * user tracking settings are "true", while forceLog skips that check. The Bundle stays with the
 * event, so properties added after a send are included in the next one.
 */
package de.syritia.blaetterkatalog.android.codebase.app.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class FirebaseTrackingEvent {

  /**
   * One shared static formatter for yyyy-MM-dd dates, handed out by getDateFormat to every event.
   */
  private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY);

  private final Context context;

  private final FirebaseTrackingType trackingType;
  private final FirebaseAnalytics firebaseAnalytics;
  private Bundle bundle;

  public FirebaseTrackingEvent(Context context, FirebaseTrackingType firebaseTrackingEventType) {
    this.context = context;
    this.trackingType = firebaseTrackingEventType;

    bundle = new Bundle();
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
  }

  public String getStringProperty(String key) {
    return bundle.getString(key);
  }

  public int getIntProperty(String key) {
    // Returns 0 when the key is absent, as Bundle.getInt does, so a missing value and a stored 0
    // look the same.
    return bundle.getInt(key);
  }

  public void addStringProperty(String key, String value) {
    bundle.putString(key, value);
  }

  public void addIntProperty(String key, int value) {
    bundle.putInt(key, value);
  }

  public void removeProperty(String key) {
    bundle.remove(key);
  }

  public void log(AppSettings appSettings) {
    if (isTrackingAllowed(appSettings)) {
      Timber.i("Track Event: %s", trackingType.name());
      firebaseAnalytics.logEvent(trackingType.name(), bundle);
    }
  }

  public void forceLog() {
    Timber.i("Track Event: %s", trackingType.name());
    firebaseAnalytics.logEvent(trackingType.name(), bundle);
  }

  public FirebaseTrackingType getTrackingType() {
    return this.trackingType;
  }

  public SimpleDateFormat getDateFormat() {
    return FORMAT;
  }

  /**
   * This contains BK-specific logic to determine if the user is allowing tracking based on global and user settings.
   */
  private boolean isTrackingAllowed(AppSettings settings) {
    // False for null settings. A missing setting defaults to "false", and the match ignores case,
    // so "TRUE" passes.
    return null != settings
            && settings.getApplicationSetting("tracking.enabled", "false").equalsIgnoreCase("true")
            && settings.getSetting(context.getString(R.string.tracking_settings_identifier), "false").equalsIgnoreCase("true");
  }
}
