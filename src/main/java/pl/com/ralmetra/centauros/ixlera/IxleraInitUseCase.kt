/*
 * Configures and starts the Ixlera SDK each time prepareIxlera is called. It resolves the account
 * key, writes auto-tracking and injector settings to the global Ixlera.settings, and picks the
 * push messaging service from the provider helper. It then builds the SDK with the caller's push
 * registration listener. All settings are written before the builder runs.
 */
package pl.com.ralmetra.centauros.ixlera

import android.app.Application
import android.content.SharedPreferences

import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener
import com.ixlera.sdk.core.types.enums.MessagingServiceType
import com.ixlera.sdk.core.types.enums.TrackMode

import javax.inject.Inject

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.Log

class IxleraInitUseCase @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val providersAvailabilityHelper: ProvidersAvailabilityHelper
) {
    fun prepareIxlera(application: Application, listener: OnRegisterForPushListener) {
        // Without ChangeApi, the first entry of ixleraOptionsValue is always the key. With
        // ChangeApi, a key stored under ixlera_key overrides it and falls back to that same
        // first entry.
        val ixleraKey = if (!BuildConfig.ChangeApi) {
            application.resources.getStringArray(R.array.ixleraOptionsValue)[0]
        } else {
            sharedPreferences.getString(
                "ixlera_key",
                application.resources.getStringArray(R.array.ixleraOptionsValue)[0] ?: ""
            )
        }

        Log.i("IxleraHelper", "IxleraHelper prepareIxlera $ixleraKey")

        // Auto-tracking gets a FINE mode and an exclusion list from IxleraHelper, but enabled is
        // set to false right after, so automatic tracking starts switched off.
        Ixlera.settings.tracker.autoTracking.trackMode = TrackMode.FINE
        Ixlera.settings.tracker.autoTracking.excludedClasses = IxleraHelper.getExcludedClasses()
        Ixlera.settings.tracker.autoTracking.enabled = false
        Ixlera.settings.injector.automatic = true

        // Any provider other than GOOGLE maps to HMS.
        val providerType = if (providersAvailabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.GOOGLE)
            MessagingServiceType.GMS
        else
            MessagingServiceType.HMS

        // Developer logs are read from preferences but only reach ixleraDebugMode when ChangeApi
        // is set; otherwise debug mode is always false.
        val isDeveloperMode = sharedPreferences.getBoolean("ixlera_developer_logs", false)
        Ixlera.Builder.with(application, ixleraKey, "Example Shop")
            .ixleraDebugMode(if (BuildConfig.ChangeApi) isDeveloperMode else false)
            .pushRegistrationRequired(listener)
            .notificationDefaultChannelName("default")
            .mesaggingServiceType(providerType)
            .build()
    }
}
