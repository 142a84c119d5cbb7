/*
 * Loads two pieces of data for the coupon screen, its details and its pool number, in separate
 * coroutines on viewModelScope. Each result goes into a private MutableLiveData that is exposed
 * read-only. Both loads turn the shared progress flag on and then off again.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarCouponNumberResponse
import timber.log.Timber

class CouponMiddleScreenViewModel @Inject constructor(private val couponDaoV5: CouponsDao, val calendarDao: CalendarDao) : RalmetraViewModel() {

    /**
     * Null here means the load failed or returned no value, and the screen treats it as an error.
     */
    private val couponDetailsMutableLiveData = MutableLiveData<CouponDetails?>()
    val couponDetailsLiveData: LiveData<CouponDetails?> = couponDetailsMutableLiveData

    private val couponNumberMutableLiveData = MutableLiveData<Int?>()
    val couponNumberLiveData: LiveData<Int?> = couponNumberMutableLiveData

    fun getCouponDetails(couponId: Int) {
        viewModelScope.launch {
            // Posting rather than setting lets the value be delivered to the main thread.
            progressLiveData.postValue(true)
            try {
                // A null body posts null, which triggers the error snackbar. A value that is not
                // CouponDetails throws ClassCastException, which is logged and posts null.
                val response = couponDaoV5.getCouponDetailsAsync(couponId).body() as BaseServerResponse<*>?
                couponDetailsMutableLiveData.postValue(response?.value as CouponDetails?)
            } catch (ex: Exception) {
                // Failures are logged and post null, so the screen shows the error snackbar.
                Timber.w(ex)
                couponDetailsMutableLiveData.postValue(null)
            } finally {
                // Runs on success and on failure, so the progress flag is always cleared.
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * windowId is the screen's date string, passed through unchanged.
     */
    fun getCouponNumber(windowId: String, couponId: Int) {
        viewModelScope.launch {
            progressLiveData.postValue(true)
            try {
                // A body of another type throws ClassCastException, which the catch handles like a
                // network failure.
                val response = calendarDao.getCouponNumber(windowId, couponId).body() as CalendarCouponNumberResponse?
                couponNumberMutableLiveData.postValue(response?.couponPool)
            } catch (ex: Exception) {
                // Unlike the details load, a failure posts nothing, so the observer stays silent
                // and the number remains hidden.
                Timber.w(ex)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }
}
