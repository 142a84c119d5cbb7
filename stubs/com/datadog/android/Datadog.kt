// Plain stand-in for Datadog's Android SDK 1.x (dd-sdk-android 1.x is not served, and 3.x has another API; a
// monitoring service, not rebuilt here): it keeps what the app sets and sends nothing.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    var isInitialized = false
        private set

    /** The user that later events would be tagged with; all null once cleared. */
    var userInfo: Map<String, Any?> = emptyMap()
        private set

    @JvmStatic
    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
        isInitialized = true
    }

    @JvmStatic
    fun setUserInfo(id: String? = null, name: String? = null, email: String? = null, extraInfo: Map<String, Any?> = emptyMap()) {
        userInfo = mapOf("id" to id, "name" to name, "email" to email) + extraInfo
    }
}

enum class DatadogSite { US1, US3, US5, EU1, US1_FED }
