/*
 * Pending-payment view model that loads basket banners when it is created and decides whether food
 * information should be shown for the order's pickup point. The caller sets orderHistory and then
 * calls checkFoodInformation with the delivery type. That call picks one of three provider
 * lookups, each running in viewModelScope. Results reach observers through LiveData. False is
 * posted directly when there is no point id or the delivery type is unsupported. The lookups post
 * only true, so a lookup that fails or finds nothing leaves the previous value unchanged.
 */
package pl.com.ralmetra.centauros.orderPayment.history.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.PointType
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import timber.log.Timber

class OrderPaymentPendingViewModel @Inject constructor(
    var availabilityHelper: ProvidersAvailabilityHelper,
    val loginHelper: LoginHelper,
    val paymentHelper: PaymentHelper,
    val firebaseAnalytics: FirebaseAnalytics,
    val bannerUseCase: BannerUseCase,
    private val inpostUseCase: InpostUseCase,
    private val dhlPointsDao: DhlPointsDao,
    private val orlenPointsDao: OrlenPointsDao
) : RalmetraViewModel() {

    /**
     * Set once, from the coroutine started in init, and held with a list from the BASKET banner
     * place.
     */
    private val _bannerInformation = MutableLiveData<BannerDashboardElement>()
    val bannerInformation: LiveData<BannerDashboardElement> = _bannerInformation

    /**
     * Never reset by the provider lookups, so after an earlier true, a later failed lookup still
     * shows true.
     */
    private val _showFoodInformation = MutableLiveData<Boolean>()
    val showFoodInformation: LiveData<Boolean> = _showFoodInformation

    /**
     * Must be assigned before checkFoodInformation runs, because while it is null that method
     * posts false.
     */
    var orderHistory: OrderHistoryResponse? = null
    var process: PaymentProcess = PaymentProcess.BASIC

    /**
     * Runs on construction, so banner observers get data without any extra call.
     */
    init {
        loadBannerInformation()
    }

    private fun loadBannerInformation() {
        viewModelScope.launch {
            val list = bannerUseCase.getBannersListForViewView(BannerInfoPlace.BASKET)
            val element = BannerDashboardElement(list)
            _bannerInformation.postValue(element)
        }
    }

    fun checkFoodInformation(deliveryType: DeliveryType) {
        // This is null if the order, delivery address, parcel address or point id is missing, and
        // each of those cases ends in false.
        val depositId = orderHistory?.deliveryAddress?.parcelAddress?.pointId
        if (depositId == null) {
            _showFoodInformation.postValue(false)
            return
        }
        // For example, Orlen with point id "P1" goes to checkOrlenPoint("P1"), while any delivery
        // type other than Orlen, DhlPoints or Inpost posts false immediately.
        when (deliveryType) {
            DeliveryType.Orlen -> {
                checkOrlenPoint(depositId)
            }
            DeliveryType.DhlPoints -> {
                checkDhlPoint(depositId)
            }
            DeliveryType.Inpost -> {
                checkInpostPoint(depositId)
            }
            else -> {
                _showFoodInformation.postValue(false)
            }
        }
    }

    private fun checkInpostPoint(point: String) {
        viewModelScope.launch {
            try {
                val result = inpostUseCase.loadPointsAsync(point)
                // Only the first result whose pointType equals the ParcelLocker id matters, and if
                // there is no match nothing is posted.
                val foodLocker =
                    result.firstOrNull { it.pointType == PointType.ParcelLocker.id }
                if (foodLocker != null) {
                    _showFoodInformation.postValue(true)
                }
            } catch (e: Exception) {
                // Any exception is only logged as a warning, and showFoodInformation keeps its
                // current value.
                Timber.w(e)
            }
        }
    }

    fun checkDhlPoint(point: String) {
        viewModelScope.launch {
            try {
                // Only the point id and the value 1 are passed, and every other filter is null.
                val result =
                    dhlPointsDao.getPoints(point, null, null, null, null, null, 1, null)
                val body = result.body()
                // A null body, data or points list ends the lookup silently, without posting
                // false.
                if (body != null) {
                    val data = body.data
                    if (data != null) {
                        val points = data.points
                        if (points != null) {
                            val foodLocker =
                                points.firstOrNull { it.type == "PARCELSTATION" }
                            if (foodLocker != null) {
                                _showFoodInformation.postValue(true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun checkOrlenPoint(point: String) {
        viewModelScope.launch {
            try {
                val result =
                    orlenPointsDao.getPoints(point, null, null, null, null, null, 1)
                val body = result.body()
                if (body != null) {
                    val data = body.data
                    if (data != null) {
                        val points = data.points
                        if (points != null) {
                            // Here a point counts as a match when its type is exactly "APM".
                            val foodLocker = points.firstOrNull { it.type == "APM" }
                            if (foodLocker != null) {
                                _showFoodInformation.postValue(true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // As in the other lookups, the error is only logged as a warning and no value is
                // posted.
                Timber.w(e)
            }
        }
    }
}
