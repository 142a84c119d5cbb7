/*
 * Loads the currently active calendar window and its coupon, then lets the user reveal whether
 * that coupon was won, and publishes every result through read-only LiveData.
 * loadCalendarWindowResponse stores the window and then fetches the coupon details for the
 * window's couponId. discoverCoupon reuses the stored window's id, so it relies on an earlier
 * load. It sets the state to Loading and reports its outcome only through isCouponWon.
 */
package pl.com.ralmetra.centauros.smileDetector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.smileDetector.model.SmileCalendarResponse
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase
import timber.log.Timber

class SmileDetectorViewModel @Inject constructor(
    private val couponsDetailsUseCase: CouponsDetailsUseCase,
    private val calendarDao: CalendarDao
) : RalmetraViewModel() {

    private val _couponDetails = MutableLiveData<CouponDetails>()
    val couponDetails: LiveData<CouponDetails> = _couponDetails

    private val _calendarWindowResponse = MutableLiveData<SmileCalendarResponse>()
    val calendarWindowResponse: LiveData<SmileCalendarResponse> = _calendarWindowResponse

    private val _smileDetectorState = MutableLiveData<SmileDetectorState>()
    val smileDetectorState: LiveData<SmileDetectorState> = _smileDetectorState

    /**
     * Null means the discovery request failed or threw; otherwise this holds the body's
     * isCouponWon, which is also null when the body carries no data.
     */
    private val _isCouponWon = MutableLiveData<Boolean?>()
    val isCouponWon: LiveData<Boolean?> = _isCouponWon

    fun loadCalendarWindowResponse() {
        viewModelScope.launch {
            try {
                _smileDetectorState.postValue(SmileDetectorState.SmileDetectorLoading)
                val response = calendarDao.getActiveCoupon()
                if (!response.isSuccessful) {
                    _calendarWindowResponse.postValue(null)
                    _smileDetectorState.postValue(SmileDetectorState.SmileDetectorError)
                    return@launch
                }
                val smileCalendarResponse = response.body()?.data as SmileCalendarResponse?
                if (smileCalendarResponse == null || smileCalendarResponse.couponId == 0) {
                    _calendarWindowResponse.postValue(null)
                    _smileDetectorState.postValue(SmileDetectorState.SmileDetectorError)
                    return@launch
                }
                // The window is posted before the details are fetched, so if the details step
                // fails, calendarWindowResponse keeps this window while the state is Error.
                _calendarWindowResponse.postValue(smileCalendarResponse)
                val couponDetails = couponsDetailsUseCase.invoke(smileCalendarResponse.couponId)

                // An id of 0 counts as no coupon, and couponDetails is then left unchanged.
                if (couponDetails == null || couponDetails.id == 0) {
                    _smileDetectorState.postValue(SmileDetectorState.SmileDetectorError)
                    return@launch
                }
                _couponDetails.postValue(couponDetails)
                _smileDetectorState.postValue(SmileDetectorState.SmileDetectorSuccess(smileCalendarResponse))
            } catch (e: Exception) {
                Timber.w(e)
                _calendarWindowResponse.postValue(null)
                _smileDetectorState.postValue(SmileDetectorState.SmileDetectorError)
            }
        }
    }

    fun discoverCoupon() {
        viewModelScope.launch {
            try {
                _smileDetectorState.postValue(SmileDetectorState.SmileDetectorLoading)
                // Without a loaded window, the request is sent with an empty id.
                val windowId = _calendarWindowResponse.value?.windowId ?: ""
                val response = calendarDao.discoverySmileWindow(windowId)
                // Failures here only post null to isCouponWon and never change smileDetectorState.
                if (!response.isSuccessful) {
                    _isCouponWon.postValue(null)
                    return@launch
                }
                val smileCalendarDiscoveryResponse = response.body()?.data as SmileCalendarResponse?
                _isCouponWon.postValue(smileCalendarDiscoveryResponse?.isCouponWon)
            } catch (e: Exception) {
                Timber.w(e)
                _isCouponWon.postValue(null)
            }
        }
    }

    sealed class SmileDetectorState {
        /**
         * Only loadCalendarWindowResponse emits Success, which carries the window response; the
         * coupon details are published separately.
         */
        data class SmileDetectorSuccess(val smileCalendarResponse: SmileCalendarResponse) : SmileDetectorState()
        object SmileDetectorLoading : SmileDetectorState()
        object SmileDetectorError : SmileDetectorState()
    }
}
