/*
 * Contract for a dashboard home repository that exposes its state as LiveData of
 * DashboardHomeElementsState and offers suspending operations for loading and refreshing home
 * content and for calendar discovery. Callers observe the LiveData for results rather than getting
 * return values, since every operation here returns Unit. The two limit loaders at the end are
 * plain, non-suspending functions driven by on-screen flags.
 */
package pl.com.ralmetra.centauros.dashboard.domain.home

import androidx.lifecycle.LiveData

import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement

interface DashboardHomeRepositoryCoroutines {

    fun getDashboardCardsLiveData(): LiveData<DashboardHomeElementsState>

    suspend fun refreshHomeList()

    suspend fun loadHomeCards()

    suspend fun refreshWelcomeMessage()

    suspend fun refreshDashboardElements()

    suspend fun loadFullCardData(cardId: DashboardElement)

    suspend fun discoverCalendar(dashboardCalendarGift: DashboardCalendarGift, calendarDashboardElement: DashboardElement)

    suspend fun discoverCalendarWithAssignment(
        dashboardCalendarGift: DashboardCalendarGift,
        calendarDashboardElement: DashboardElement,
        isMainPrize: Boolean
    )

    fun loadBehavioralMissionsLimit(behavioralMissionOnScreen: Boolean)

    fun loadContinuouslyLimitedOffer(limitedOfferOnScreen: Boolean, clearDownloadedVouchers: Boolean)
}
