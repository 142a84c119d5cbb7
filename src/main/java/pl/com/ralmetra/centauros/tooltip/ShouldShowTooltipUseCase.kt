/*
 * Decides whether dashboard tooltips are shown by combining a locally stored flag with a remote
 * config boolean, and lets callers store the local flag.
 */
package pl.com.ralmetra.centauros.tooltip

import android.content.SharedPreferences
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase

class ShouldShowTooltipUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val remoteConfigParametersUseCase: RemoteConfigParametersUseCase
) {
    companion object {
        const val SHOW_DASHBOARD_TOOLTIPS = "SHOW_DASHBOARD_TOOLTIPS"
    }

    var showTutorial = true

    suspend fun shouldShowTooltip(): Boolean {
        val booleanValue =
            remoteConfigParametersUseCase.getBooleanSuspend("showDashboardTooltips", false)

        // Both must be true: the local flag reads as true until something stores it, while the
        // remote lookup is given false as its fallback.
        return sharedPreferences.getBoolean(SHOW_DASHBOARD_TOOLTIPS, true) && booleanValue
    }

    fun setShouldShowTooltip(show: Boolean) =
        sharedPreferences.edit()
            .putBoolean(SHOW_DASHBOARD_TOOLTIPS, show)
            .apply()
}
