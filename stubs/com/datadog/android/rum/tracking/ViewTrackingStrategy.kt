// Plain stand-in for Datadog's Android SDK 1.x (dd-sdk-android 1.x is not served, and 3.x has another API; a
// monitoring service, not rebuilt here): it keeps what the app sets and sends nothing.
package com.datadog.android.rum.tracking

interface ViewTrackingStrategy

/** Tracks each activity as a RUM view (trackExtras: the intent's extras become view attributes). */
class ActivityViewTrackingStrategy(val trackExtras: Boolean) : ViewTrackingStrategy
