package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.calendar.CalendarManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeExtraDataResponse
import timber.log.Timber

/**
 * Loads extra data for single dashboard cards and merges it into the shared card state.
 */
internal class DataDashboardHomeRepositoryCoroutines(
    private val dashboardHomeDataSource: DashboardHomeDataSource,
    private val welcomeMessageManager: WelcomeMessageManager,
    private val calendarManager: CalendarManager
) :
    DashboardHomeRepositoryCoroutines {

    private val mutex = Mutex()
    private val _dashboardCardsLiveData = MutableLiveData<DashboardHomeElementsState>()

    override suspend fun refreshWelcomeMessage() = welcomeMessageManager.refreshWelcomeMessage()

    override suspend fun loadFullCardData(dashboardElement: DashboardElement) {
        // LiveData.value is read and set here, which must happen on the main thread. Using
        // immediate skips a redispatch when the caller is already on main.
        withContext(Dispatchers.Main.immediate) {
            // The lock is held across the fetch, so concurrent loads run one at a time and each
            // one reads and writes the state without another update in between.
            mutex.withLock {
                try {
                    val newProductSliderResponse: DashboardHomeExtraDataResponse =
                        if (dashboardElement is NewProductSliderDashboardElement) {
                            dashboardHomeDataSource.fetchExtraDataAsync(
                                dashboardElement.id,
                                dashboardElement.productIds
                            )
                        } else if (dashboardElement is NewProductSliderWithImageDashboardElement) {
                            dashboardHomeDataSource.fetchExtraDataAsync(
                                dashboardElement.id,
                                dashboardElement.productIds
                            )
                        } else dashboardHomeDataSource.fetchExtraDataAsync(
                            dashboardElement.id,
                            listOf()
                        )

                    // If no state has been posted yet (null), or the state is not loaded, nothing
                    // is updated.
                    _dashboardCardsLiveData.value.let {
                        if (it is DashboardElementsLoaded) {
                            // The stored card is found by id instead of using the argument, so the
                            // mapping works on the current state. If no card has that id, the
                            // fetched data is dropped.
                            val dashboardCard = it.let { state ->
                                state.elements.firstOrNull { dashboardCard -> dashboardCard.id == dashboardElement.id }
                            }
                            if (dashboardCard != null) {
                                if (dashboardCard is CalendarDashboardElement ||
                                    dashboardCard is CalendarSmileDashboardElement ||
                                    dashboardCard is CalendarNewsDashboardElement
                                ) {
                                    calendarManager.loadCalendar(dashboardCard)
                                }
                                if (dashboardCard is CalendarSurveyDashboardElement) calendarManager.loadCalendarSurvey(
                                    dashboardCard
                                )
                                if (dashboardCard is LimitedOfferDashboardElement) refreshLimitedOffer()
                                if (dashboardCard is GtPDashboardElement) loadGtpDetails()
                                val dashboardCardMapped =
                                    mapSingleDashboardElement(
                                        dashboardCard,
                                        newProductSliderResponse
                                    )
                                updateDashboardElement(dashboardCardMapped, null)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // A failed fetch or mapping is only logged. The state is left as it was.
                    Timber.w(exception)
                }
            }
        }
    }
}
