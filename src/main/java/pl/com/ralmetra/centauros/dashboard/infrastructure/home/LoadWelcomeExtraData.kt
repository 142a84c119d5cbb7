/*
 * Loads data for the first welcome-eligible extra element via loadCardDataNow, yielding null when
 * none qualifies or loading fails.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import timber.log.Timber

/**
 * Ładuje extra dane z welcome screena
 */
internal suspend fun DataDashboardHomeRepositoryCoroutines.loadWelcomeExtraData(elements: List<DashboardElement>): DashboardElement? {
    // Timers qualify only with isInWelcome; any Wow element qualifies; the earliest in the list
    // wins.
    val extraElement = elements.firstOrNull { element ->
        (element is TimerDashboardElement && element.isInWelcome) || element is WowDashboardElement
    }
        ?: return null
    return try {
        loadCardDataNow(extraElement)
    } catch (e: Exception) {
        // Failures are logged, not rethrown.
        Timber.w(e)
        null
    }
}
