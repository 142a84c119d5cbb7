// Plain stand-in for Datadog's Android SDK 1.x (dd-sdk-android 1.x is not served, and 3.x has another API; a
// monitoring service, not rebuilt here): it keeps what the app sets and sends nothing.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
