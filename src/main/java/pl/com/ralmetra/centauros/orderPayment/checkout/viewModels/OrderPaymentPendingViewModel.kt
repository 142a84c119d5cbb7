/*
 * Holds state for the pending-payment checkout screen. On construction it starts loading the
 * basket banner list in viewModelScope and posts it, wrapped in one BannerDashboardElement, to
 * bannerInformation, so observers get a value only after loading completes. Its collaborators are
 * public, so screens sharing it, such as the cancel fragment, read them directly.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement

class OrderPaymentPendingViewModel @Inject constructor(
    val orderDaoAsync: OrderDaoAsync,
    val paymentHelper: PaymentHelper,
    val bannerUseCase: BannerUseCase,
    val urlManager: UrlManager,
    val p24Dao: P24Dao,
    val loginHelper: LoginHelper,
    var availabilityHelper: ProvidersAvailabilityHelper,
    val firebaseAnalytics: AnalyticsHelper,
) : RalmetraViewModel() {

    var isFood: Boolean = false

    private val _bannerInformation = MutableLiveData<BannerDashboardElement>()
    val bannerInformation: LiveData<BannerDashboardElement> = _bannerInformation

    var orderOnline = OrderOnline()

    init {
        // Loading starts when the view model is created, so callers need no trigger and the
        // request runs once per view model instance.
        loadBannerInformation()
    }

    private fun loadBannerInformation() {
        // The coroutine is cancelled when the view model is cleared, so a result that arrives
        // after that is never posted.
        viewModelScope.launch {
            // postValue hands the value to the main thread, and if several posts happen before
            // delivery, observers get only the last one.
            _bannerInformation.postValue(
                BannerDashboardElement(
                    bannerUseCase.getBannersListForViewView(BannerInfoPlace.BASKET)
                )
            )
        }
    }
}
