package pl.com.ralmetra.centauros.dashboard.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.dashboard.domain.delivery.LoadAvailableDeliveryUseCase
import pl.com.ralmetra.centauros.dashboard.domain.home.LoadDashboardCardsUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager
import pl.com.ralmetra.centauros.notifications.model.NotificationOSVersionBody
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationReadUseCase
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.push.model.NotificationDataModel
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoThanks
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

/**
 * The dashboard activity's own state: the card a push notification points at, the phone
 * verification flag and the take-and-go thanks dialog.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val deliveryHelper: DeliveryHelper,
    private val broadcastHelper: BroadcastHelper,
    private val loadAvailableDelivery: LoadAvailableDeliveryUseCase,
    private val loadNearestShop: NearestShopManager,
    private val markNotificationRead: MarkNotificationReadUseCase,
    private val loadDashboardCardsUseCase: LoadDashboardCardsUseCase,
    private val takeAndGoDao: TakeAndGoDao,
    private val loginHelper: LoginHelper,
    private val userUseCase: UserUseCase,
) : ViewModel() {

    private val mutableDashboardElementEvent = MutableLiveData<Event<DashboardElement>>()
    val dashboardElementEvent: LiveData<Event<DashboardElement>> = mutableDashboardElementEvent

    private val phoneConfirmed = MutableLiveData<Boolean?>()

    fun isPhoneConfirmed(): LiveData<Boolean?> = phoneConfirmed

    /**
     * Refreshes the signed-in user's profile, which stores the phone flag in LoginHelper, and
     * posts that flag. A signed-out user is not asked.
     */
    fun checkPhoneVerification() {
        if (!loginHelper.isLoged) return
        viewModelScope.launch {
            userUseCase.getUserLoyaltyProfileAndCardType()
            phoneConfirmed.postValue(loginHelper.getPhoneConfirmedd())
        }
    }

    /**
     * The thanks data of a finished take-and-go order, or null when it cannot be loaded.
     */
    fun getInfoForThanksDialog(orderId: Int, onlinePaymentDiscount: Boolean): LiveData<TakeAndGoThanks?> = liveData {
        val thanks = try {
            withContext(Dispatchers.IO) {
                takeAndGoDao.getInfoForThanksDialog(orderId, onlinePaymentDiscount).execute().body()?.data
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        emit(thanks)
    }

    fun updateOSVersion(version: String, notificationsDao: NotificationsDao) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                notificationsDao.updateOSVersion(NotificationOSVersionBody(version)).execute()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * Marks the clicked push as read, by its tag and target.
     */
    fun notifyUserClickedOnNotification(notificationDataModel: NotificationDataModel?) {
        val tag = notificationDataModel?.tag ?: return
        viewModelScope.launch {
            try {
                markNotificationRead(tag, notificationDataModel.targetActivity)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * A push whose parameter names a dashboard card opens that card; a card that is not on the
     * dashboard opens nothing, as the dashboard is already shown.
     */
    fun loadDashboardCardData(notificationDataModel: NotificationDataModel?) {
        val params = notificationDataModel?.additionalParams ?: return
        if (!params.isParamStringNotEmpty()) return
        viewModelScope.launch {
            try {
                loadDashboardCardsUseCase().firstOrNull { it.id == params.paramString }?.let {
                    mutableDashboardElementEvent.postValue(Event(it))
                }
            } catch (e: Exception) {
                Timber.w(e, "Cannot load dashboard card")
            }
        }
    }

    fun loadNearestShop() {
        viewModelScope.launch {
            try {
                loadNearestShop.invoke()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
