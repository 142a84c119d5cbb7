package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeExtraDataResponse
import timber.log.Timber

// Builds the welcome-message card list, loads extra data for a single dashboard card, and maps that
// data onto the card.
class DataDashboardHomeRepositoryCoroutines(
  private val dashboardHomeDataSource: DashboardHomeDataSource,
  private val welcomeMessageManager: WelcomeMessageManager
) : DashboardHomeRepositoryCoroutines {

  private suspend fun addWelcomeMessageElementAtFirstPosition(dashboardElements: List<DashboardElement>): List<DashboardElement> = withContext(Dispatchers.IO) {
    // These three loads run concurrently on IO.
    val notificationDataDeferred = async { loadNotificationData() }
    val timerModelDeferred = async { loadTimerModel(dashboardElements) }
    val modalNPSDeferred = async { loadNpsModalInfo() }
    val dashboardBannerInfoList = mutableListOf<DashboardElement>()
    val welcomeMessage = welcomeMessageManager.getWelcomeMessage()
    // The NPS modal takes precedence over the banner. Awaiting the same Deferred again returns the
    // cached result without loading twice.
    if (modalNPSDeferred.await() != null) {
      dashboardBannerInfoList.add(modalNPSDeferred.await()!!)
    } else {
      // The banner is loaded only when there is no NPS modal. It is added only if its banner list
      // is non-empty.
      val dashboardBannerInfoDeferred = async { loadBannerElement() }
      if (!dashboardBannerInfoDeferred.await().dashboardBannerInfoList.isEmpty()) {
        dashboardBannerInfoList.add(dashboardBannerInfoDeferred.await())
      }
    }
    val dashboardCapsulesList = async { loadDashboardCapsules() }
    val welcomeDashboardElement = WelcomeDashboardElement(
      name = "-999",
      welcomeMessage = welcomeMessage?.message ?: "",
      welcomeModel = timerModelDeferred.await(),
      notificationsQuantity = notificationDataDeferred.await().unreadMessagesQuantity,
      welcomeMessageBackgroundColor1 = welcomeMessage?.backgroundColor1,
      welcomeMessageBackgroundColor2 = welcomeMessage?.backgroundColor2,
      welcomeMessageDescription = welcomeMessage?.descriptionHtml,
      dashboardCapsules = dashboardCapsulesList.await()
    )
    // The resulting order is the modal or banner first, then the welcome card, then the remaining
    // elements in their input order.
    dashboardBannerInfoList.add(welcomeDashboardElement)
    // Timers shown in the welcome card and Wow elements are dropped from the list.
    dashboardElements.filterNot {
      (it is TimerDashboardElement && it.isInWelcome) || it is WowDashboardElement
    }.forEach { dashboardBannerInfoList.add(it) }

    // Any top-level element whose id appears inside an aggregate's tabs is removed, so it is shown
    // only within that aggregate. For example, tabs holding ids 3 and 5 remove both top-level
    // cards 3 and 5, including every duplicate with those ids.
    val aggregateElementsToRemove = dashboardBannerInfoList.filterIsInstance<AggregateDashboardElement>().map { it.tabs }.flatten()

    val aggregateElementsIds = aggregateElementsToRemove.map { it.dashboardElements }.flatten().map { it.id }

    Timber.i("aggregateCards: ${aggregateElementsIds}")

    aggregateElementsIds.forEach { id ->
      dashboardBannerInfoList.removeAll {
        it.id == id
      }
    }

    return@withContext dashboardBannerInfoList
  }

  suspend fun getWelcomeExtraData(elements: List<DashboardElement>): DashboardElement = withContext(Dispatchers.IO) {
    loadWelcomeExtraData(elements)
  }

  /**
   * Unlike getWelcomeExtraData, this runs on the caller's dispatcher.
   */
  suspend fun loadCardDataNow(dashboardElement: DashboardElement): DashboardElement {
    // Only the product slider types send their product ids. Every other type sends an empty list.
    val response: DashboardHomeExtraDataResponse = when (dashboardElement) {
      is NewProductSliderDashboardElement -> dashboardHomeDataSource.fetchExtraDataAsync(dashboardElement.id, dashboardElement.productIds)
      is NewProductSliderWithImageDashboardElement -> dashboardHomeDataSource.fetchExtraDataAsync(dashboardElement.id, dashboardElement.productIds)
      else -> dashboardHomeDataSource.fetchExtraDataAsync(dashboardElement.id, emptyList())
    }

    return mapSingleDashboardElement(dashboardElement, response)
  }

  private suspend fun mapSingleDashboardElement(
    element: DashboardElement,
    extraData: DashboardHomeExtraDataResponse
  ): DashboardElement {
    return updateElement(extraData, element)
  }

}
