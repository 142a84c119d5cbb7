/*
 * Loads one advent-calendar window and its prize for a middle screen, and lets the user claim
 * either the main or the consolation prize. loadData opens the card through CalendarDao, may fetch
 * coupon details, maps both into CalendarGiftDetails and publishes the result. acceptPrize must
 * run after that, because it reads the stored gift details, and it then posts a discover request,
 * sends analytics, waits and reopens the card to refresh the state. All network work runs on
 * Dispatchers.IO, so LiveData is updated with postValue, and progressLiveData is set before each
 * call and cleared afterwards.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.model.CalendarGiftDetails
import pl.com.ralmetra.centauros.calendar.model.DiscoverCalendarWindowBody
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

class CouponAdventMiddleScreenViewModel @Inject constructor(val calendarDao: CalendarDao, val calendarMapper: CalendarCardMapper, val couponsDaoV5: CouponsDao) : RalmetraViewModel() {
    // Stan kuponu z Advent
    private val _couponId = MutableLiveData<Int?>(null)
    val couponId: LiveData<Int?> = _couponId

    private val _couponDetails = MutableLiveData<CouponDetails?>()
    val couponDetails: LiveData<CouponDetails?> = _couponDetails

    // Informacje z Calendar
    internal val _giftDetails = MutableLiveData<CalendarGiftDetails?>()
    val giftDetails: LiveData<CalendarGiftDetails?> = _giftDetails

    internal val _animateSnowBurst = MutableLiveData<Boolean?>()
    val animateSnowBurst: LiveData<Boolean?> = _animateSnowBurst

    internal val _networkError = MutableLiveData<String?>(null)
    val networkError: LiveData<String?> = _networkError

    /**
     * Opens the window given by windowId; coupon details and the id are published only when
     * couponId is non-zero, so passing 0 leaves both unset.
     */
    fun loadData(couponId: Int, windowId: String) {
        progressLiveData.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                //calendar card
                val calendarCardResponse = calendarDao.openCard(windowId)

                if (calendarCardResponse.isSuccessful && calendarCardResponse.body() != null) {
                    val calendarCard = calendarCardResponse.body()
                    var couponDetailsResponse: Response<BaseServerResponse<CouponDetails>>? = null
                    
                    // Coupon details are requested only while the window is in the "ReadyToOpen"
                    // state; a failure there is swallowed so the gift still maps without a
                    // description.
                    if (calendarCard!!.windowState == "ReadyToOpen") {
                        try {
                            couponDetailsResponse = couponsDaoV5.getCouponDetailsAsync(couponId)
                        } catch (e: Exception) {
                            // bez szczegółów kuponu
                        }
                    }

                    // Null when the coupon call was skipped, threw or returned no body; the mapper
                    // receives it as is.
                    val description = couponDetailsResponse?.body()?.value
                    val giftDetails = calendarMapper.mapToGiftDetails(calendarCard, description)
                    _giftDetails.postValue(giftDetails)

                    if (couponId != 0) {
                        val calendarCouponDetails = mapToCalendarCouponDetails(giftDetails)
                        _couponDetails.postValue(calendarCouponDetails)
                        _couponId.postValue(couponId)
                    }
                } else {
                    _networkError.postValue("Coś poszło nie tak, spróbuj ponownie później.")
                }
            } catch (e: Exception) {
                _networkError.postValue("Coś poszło nie tak, spróbuj ponownie później.")
            }
            progressLiveData.postValue(false)
        }
    }

    /**
     * Only the background image URL is carried over; every other CouponDetails field keeps its
     * default value.
     */
    private fun mapToCalendarCouponDetails(giftDetails: CalendarGiftDetails) = CouponDetails().apply {
        // Mapowanie danych z CalendarGiftDetails na CouponDetails
        backgroundImageUrl = giftDetails.customPrizeLayoutUrl
    }

    fun acceptPrize(isMainPrize: Boolean) {
        Timber.i("acceptPrize, main: $isMainPrize")

        // Reads the current value synchronously, so a claim before loadData has posted gift
        // details sends no request and only posts the error.
        val giftDetails = _giftDetails.value
        if (giftDetails != null) {
            progressLiveData.postValue(true)
            viewModelScope.launch(Dispatchers.IO){
                val request = DiscoverCalendarWindowBody(giftDetails.windowId, isMainPrize)
                var discoverResponse: Response<*>? = null

                try {
                    // A thrown exception posts the error here and leaves the response null, so the
                    // check below posts the error again, clears progress and stops.
                    discoverResponse = calendarDao.discoveryWindow(request)
                } catch (e: Exception) {
                    _networkError.postValue("Coś poszło nie tak, spróbuj ponownie później.")
                }

                if (discoverResponse == null || !discoverResponse.isSuccessful) {
                    _networkError.postValue("Coś poszło nie tak, spróbuj ponownie później.")
                    progressLiveData.postValue(false)
                    return@launch
                }

                sendAnalyticsClaimPrize(isMainPrize, giftDetails)

                // The snow burst plays only when the consolation prize is claimed and the stored
                // gift type is EXTERNAL_CODE.
                val consolationPrizeExternalCode = !isMainPrize && _giftDetails.value?.giftType === CalendarGiftDetails.CalendarGiftType.EXTERNAL_CODE
                if (consolationPrizeExternalCode) {
                    //pokaż animację przy wylosowaniu external code
                    _animateSnowBurst.postValue(true)
                }

                // Suspends for 2000 ms before reopening the card; the coroutine is cancelled with
                // viewModelScope if the ViewModel is cleared.
                delay(2000)

                val calendarCardResponse = try {
                    calendarDao.openCard(giftDetails.windowId)
                } catch (e: Exception) {
                    null
                }

                if (calendarCardResponse != null && calendarCardResponse.isSuccessful && calendarCardResponse.body() != null) {
                    val calendarCard =calendarCardResponse.body()

                    // Maps with a null description, so the refreshed gift carries nothing from the
                    // coupon details call.
                    _giftDetails.postValue(if (calendarCard != null) calendarMapper.mapToGiftDetails(calendarCard, null) else null)
                } else {
                    _networkError.postValue("Coś poszło nie tak, spróbuj ponownie później.")
                }
                progressLiveData.postValue(false)
            }
        } else {
            _networkError.postValue("Coś poszło nie tak, spróbuj ponownie później.")
        }
    }

    private fun sendAnalyticsClaimPrize(isMainPrize: Boolean, giftDetails: CalendarGiftDetails) {
        // Picks the analytics label: "mainPrize" for the main prize, otherwise "consolationPrize"
        // only when couponCount is negative (for example -1), and "noPrize" when it is zero,
        // positive or null.
        val prize = if(isMainPrize) "mainPrize" else if(giftDetails.couponCount?.let { it < 0 } == true) "consolationPrize" else "noPrize"
        IxleraHelper.calendarGiftClaimPrize(giftDetails.couponId, giftDetails.windowId, prize)

        // Starts its own coroutine, so the claim flow continues without waiting for the calendar
        // load.
        checkIfAllWindowsAreOpened()
    }

    private fun checkIfAllWindowsAreOpened() {
        // Sends the all-windows-opened event only when loadCalendar returns a body with
        // openedAllWindows set; failures are ignored and touch neither progress nor error state.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val calendarDetails = calendarDao.loadCalendar().body()

                if (calendarDetails != null && calendarDetails.openedAllWindows) {
                    IxleraHelper.allCalendarWindowsOpened()
                }
            } catch (e: Exception) {
                // błąd pobrania kalendarza jest pomijany
            }
        }
    }
}
