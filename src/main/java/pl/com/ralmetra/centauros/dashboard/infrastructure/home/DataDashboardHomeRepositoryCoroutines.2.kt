package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.customerSatisfaction.NpsModalUseCase
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeElementsState
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferUseCase
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralLimitRefreshUseCase
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import timber.log.Timber

class DataDashboardHomeRepositoryCoroutines(
    private val bannerUseCase: BannerUseCase,
    private val npsModalUseCase: NpsModalUseCase,
    private val limitedOfferUseCase: LimitedOfferUseCase,
    private val behavioralLimitRefreshUseCase: BehavioralLimitRefreshUseCase,
) : DashboardHomeRepositoryCoroutines {

    private val _dashboardCardsLiveData = MutableLiveData<DashboardHomeElementsState>()

    fun refreshLimitedOffer() {
        val actualState = _dashboardCardsLiveData.value
        Timber.i("refreshLimitedOffer")
        // Refreshing only applies to a loaded state; any other state is left untouched.
        if (actualState is DashboardElementsLoaded) {
            val limitedOfferCards = actualState.elements
                .filterIsInstance<AggregateDashboardElement>()
                .flatMap { abstractCard ->
                    abstractCard.tabs
                    .flatMap { it.dashboardElements }
                    .filterIsInstance<LimitedOfferDashboardElement>()
                    .map { limitedOfferDashboardElement -> limitedOfferDashboardElement to abstractCard }
                }.toMap()
            // Collects offers both at top level and one level down inside aggregate tabs. An offer
            // present at both levels is listed twice.
            val limitedOfferDashboardElement: List<LimitedOfferDashboardElement> = actualState.elements
                .filterIsInstance<LimitedOfferDashboardElement>()
                .plus(limitedOfferCards.keys)
            Timber.i("limitedOfferDashboardElement!! $limitedOfferDashboardElement")
            // The use case is not called when there are no offers to refresh.
            if (limitedOfferDashboardElement.isNotEmpty()) {
                limitedOfferUseCase.invoke(limitedOfferDashboardElement) {
                                // The use case's callback thread is not assumed, so the update is
                                // always launched on the main dispatcher.
                                CoroutineScope(Dispatchers.Main).launch {
                                    updateLimitedOfferElements(
                                        updated = it,
                                    )
                                }
                }
            }
        }
    }

    private fun refreshBehavioralMissionLimit() {
        val actualState = _dashboardCardsLiveData.value
        Timber.i("refreshBehavioralMissionLimit")
        if (actualState is DashboardElementsLoaded) {
            val shoppingMissionsDashboardElement: ShoppingMissionsDashboardElement? =
                actualState.elements
                    .filterIsInstance<ShoppingMissionsDashboardElement>().firstOrNull()
            if (shoppingMissionsDashboardElement != null){
                behavioralLimitRefreshUseCase
                    .invokeLimitRefreshAllMissions(shoppingMissionsDashboardElement.id, shoppingMissionsDashboardElement.cardName) {
                        // Keeps refreshing only while some mission awaits consent; otherwise the
                        // limit refresh is cancelled.
                        val hasMissionToRefresh = it.any {
                                    mission -> mission.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent
                        }
                        if (hasMissionToRefresh) {
                            CoroutineScope(Dispatchers.Main).launch {
                                refreshBehavioralMissionLimitUpdate(
                                    actualState,
                                    it
                                )
                            }
                        } else {
                            behavioralLimitRefreshUseCase.cancelLimitRefresh()
                        }
                    }
            }
        }
    }

    private fun updateShoppingMissionElement(
        element: DashboardElement,
        behavioralMissions: List<BehavioralMission>,
    ): DashboardElement {
        return when (element) {
            is ShoppingMissionsDashboardElement -> {
                val updatedMissions = element.missions.map { mission ->
                    when (mission) {
                        is BehavioralMission -> {
                            // A behavioral mission is replaced by the refreshed one with the same
                            // missionId. Missions without a match and non-behavioral missions stay
                            // as they were.
                            behavioralMissions.firstOrNull { it.missionId == mission.missionId } ?: mission
                        }
                        else -> mission
                    }
                }
                element.copy(missions = updatedMissions)
            }
            else -> element
        }
    }

    suspend fun loadBannerInfo(): BannerDashboardElement {
        // A banner load failure is logged and shown as an empty banner list rather than failing
        // the dashboard.
        return try {
            BannerDashboardElement(bannerUseCase.getBannersListForViewView(BannerInfoPlace.DASHBOARD))
        } catch (e: Exception) {
            Timber.w(e)
            BannerDashboardElement(emptyList())
        }
    }

    suspend fun loadNpsModalInfo(): NpsDashboardElement {
        // Main.immediate runs without redispatching when the caller is already on the main thread.
        return withContext(Dispatchers.Main.immediate) {
            npsModalUseCase.invoke()
        }
    }


}
