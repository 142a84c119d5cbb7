/*
 * Backs a calendar news coupon screen. Each public method launches one request in viewModelScope
 * and reports the outcome through LiveData instead of a return value. The exception is
 * checkIfUserHaveCoupon, which hands back a LiveData of its own. The details, activation and
 * ownership calls switch the inherited progressLiveData on before the request and off on both
 * success and failure, while getProduct leaves progress untouched. The methods share no state with
 * each other and can be called in any order.
 */
package pl.com.ralmetra.centauros.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarNewsUseCase
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import timber.log.Timber

class CalendarNewsCouponDetailsViewModel @Inject constructor(
    val couponUseCase: CouponUseCase,
    val productDaoV5: ProductDaoV5,
    val deliveryHelper: DeliveryHelper,
    val discoverCalendarNewsUseCase: DiscoverCalendarNewsUseCase,
) :
    RalmetraViewModel() {

    /**
     * Receives a value only on success, so a failed fetch leaves the last posted details in place.
     */
    private val couponDetailsMutableLiveData = MutableLiveData<CouponDetails>()
    val couponDetailsLiveData: LiveData<CouponDetails> = couponDetailsMutableLiveData

    /**
     * Gets true when the activation call returns and false when it throws, so observers see one
     * outcome per activateCoupon call.
     */
    private val _activateCouponMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val activateCouponMutableLiveData : LiveData<Boolean> = _activateCouponMutableLiveData

    /**
     * Nullable so that a failed product fetch can be reported by posting null.
     */
    private val _productMutableLiveData : MutableLiveData<Product?> = MutableLiveData()
    val productMutableLiveData :LiveData<Product?> = _productMutableLiveData

    fun getCouponDetails(couponId: Int) {
        viewModelScope.launch {
            progressLiveData.postValue(true)
            try {
                val response = couponUseCase.getCouponDetails(couponId)
                couponDetailsMutableLiveData.postValue(response)
                progressLiveData.postValue(false)
            } catch (e: Exception) {
                // Progress is cleared on both paths so the indicator cannot stay on; the exception
                // is only logged, and no error value reaches the details observers.
                progressLiveData.postValue(false)
                Timber.w(e)
            }
        }
    }

    fun activateCoupon(windowId: String){
        viewModelScope.launch {
            progressLiveData.postValue(true)
            try {
                // The second argument is true on every activation, and windowId is passed on
                // unchanged.
                discoverCalendarNewsUseCase.invoke(windowId,true)
                _activateCouponMutableLiveData.postValue(true)
                progressLiveData.postValue(false)
            } catch (e: Exception) {
                progressLiveData.postValue(false)
                _activateCouponMutableLiveData.postValue(false)
                Timber.w(e)
            }
        }

    }

    /**
     * Each call creates a new LiveData, so callers must observe the returned instance; an earlier
     * instance never receives later results.
     */
    fun checkIfUserHaveCoupon(couponId: Int): LiveData<Boolean>{
        // Posted before the coroutine starts, so progress shows as soon as the method is called
        // rather than when the request begins.
        progressLiveData.postValue(true)
        val resultLiveData: MutableLiveData<Boolean> = MutableLiveData()
        viewModelScope.launch {
            try {
                val response = couponUseCase.checkIfUserHaveCoupon(couponId)
                resultLiveData.postValue(response)
                progressLiveData.postValue(false)
            }catch (e: Exception){
                // A thrown exception is reported as false, the same value a user without the
                // coupon gets.
                resultLiveData.postValue(false)
                progressLiveData.postValue(false)
            }
        }

        return resultLiveData
    }

    fun getProduct(productId : Int){
        viewModelScope.launch {
            try {
                // Requests the product for the virtual shop number from deliveryHelper and posts
                // the response's data field, which is itself nullable.
                _productMutableLiveData.postValue(productDaoV5.getSingleProductAsync(productId, deliveryHelper.getVirtualShopNumber()).data)
            }catch (e: Exception){
                _productMutableLiveData.postValue(null)
            }
        }
    }

}
