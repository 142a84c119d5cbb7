/*
 * Delegates banner loading to the repository's loadBannerInfo and returns its result unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement

/**
 * Ładuje strukturę bannerowego elementu dashboardu
 */
internal suspend fun DataDashboardHomeRepositoryCoroutines.loadBannerElement(): BannerDashboardElement {
    // Exceptions propagate to the caller.
    return loadBannerInfo()
}
