/*
 * Turns on Datadog logs, traces and RUM at launch only when remote config allows it. init checks
 * the flags on a background coroutine, and only a true result leads to setupLibrary, which builds
 * the configuration and credentials, initializes the SDK and registers a global RUM monitor.
 */
package pl.com.ralmetra.centauros.appinitializers

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.core.configuration.UploadFrequency
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager

class DatadogInitializer(
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
    val urlManager: UrlManager
) : AppInitializer {

    override fun init(app: CentaurosApp) {
        CoroutineScope(Dispatchers.Default).launch {
            // ChangeApi decides whether the develop flag is consulted when the main flag is off.
            if(checkRemoteConfigParameters(BuildConfig.ChangeApi!!)) {
                setupLibrary(app)
            }
        }
    }

    /**
     * "enableDatadog" wins when true; otherwise the result is "enableDatadogDevelop" if changeApi
     * is true, else false. Example: enableDatadog false, changeApi true and develop true gives
     * true, while changeApi false gives false without reading the develop flag.
     */
    suspend fun checkRemoteConfigParameters(changeApi: Boolean): Boolean {
        return if (remoteConfigParametersUseCase.getBooleanSuspend("enableDatadog")) {
            true
        } else {
            if (changeApi) {
                remoteConfigParametersUseCase.getBooleanSuspend("enableDatadogDevelop")
            } else false
        }
    }

    private fun setupLibrary(app: CentaurosApp) {
        val configuration: Configuration = Configuration.Builder(
            logsEnabled = true,
            tracesEnabled = true,
            crashReportsEnabled = false,
            rumEnabled = true
        )
            .setUseDeveloperModeWhenDebuggable(true)
            .useSite(DatadogSite.US1)
            .setUploadFrequency(UploadFrequency.FREQUENT)
            .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
            .build()

        // The environment name follows the URL override: "stg" when the URL was changed, "prod"
        // otherwise.
        val mode: String = if (urlManager.isUrlChanged) {
            "stg"
        } else {
            "prod"
        }

        val credentials: Credentials = Credentials(
            clientToken = "YOUR_DATADOG_CLIENT_TOKEN",
            envName = mode,
            variantName = "sandboxOFFCrashlitictsONChangeApiOFF",
            rumApplicationId = "YOUR_DATADOG_RUM_APPLICATION_ID",
            serviceName = "AndroidApp"
        )

        Datadog.initialize(app, credentials, configuration, TrackingConsent.GRANTED)

        val monitor = RumMonitor.Builder().build()
        // registerIfAbsent keeps a monitor that is already registered, so a repeated setup does
        // not replace it.
        GlobalRum.registerIfAbsent(monitor)
    }
}
