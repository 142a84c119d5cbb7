// Plain stand-in for Datadog's Android SDK 1.x (dd-sdk-android 1.x is not served, and 3.x has another API; a
// monitoring service, not rebuilt here): it keeps what the app sets and sends nothing.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.ViewTrackingStrategy

/**
 * Builder only stores these fields: setUseDeveloperModeWhenDebuggable ignores its argument here,
 * while Datadog's SDK then uploads more frequently in a debuggable app.
 */
class Configuration private constructor(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val site: DatadogSite,
    val uploadFrequency: UploadFrequency,
    val viewTrackingStrategy: ViewTrackingStrategy?
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var site = DatadogSite.US1
        private var uploadFrequency = UploadFrequency.AVERAGE
        private var viewTrackingStrategy: ViewTrackingStrategy? = null

        fun setUseDeveloperModeWhenDebuggable(developerModeEnabled: Boolean): Builder = this

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun setUploadFrequency(uploadFrequency: UploadFrequency): Builder = apply { this.uploadFrequency = uploadFrequency }

        fun useViewTrackingStrategy(strategy: ViewTrackingStrategy): Builder = apply { viewTrackingStrategy = strategy }

        fun build() = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled, site, uploadFrequency, viewTrackingStrategy
        )
    }
}

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variantName: String,
    val rumApplicationId: String?,
    val serviceName: String? = null
)

enum class UploadFrequency { FREQUENT, AVERAGE, RARE }
