/*
 * Assigns a coupon to the logged-in user for a shop and checks whether a coupon id is among the
 * user's coupons, publishing each result through its own LiveData. Both calls run in
 * viewModelScope and write on completion, so observers get only the latest result, and the two
 * streams are independent of each other.
 */
package pl.com.ralmetra.centauros.couponRenovation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5
import pl.com.ralmetra.centauros.couponRenovation.model.CouponAssignmentRequestBody
import pl.com.ralmetra.centauros.couponRenovation.model.CouponAssignmentResponseBody
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase

class RenovationCouponViewModel @Inject constructor(
    private val couponsDaoV5: CouponsDaoV5,
    private val loginHelper: LoginHelper,
    private val couponUseCase: CouponUseCase
) : RalmetraViewModel() {

    /**
     * Holds the data of the latest assignment response, or null when the call threw or the
     * response carried no body or data.
     */
    private val _couponLivedata = MutableLiveData<CouponAssignmentResponseBody?>()
    val couponLivedata: LiveData<CouponAssignmentResponseBody?> = _couponLivedata

    private val _isCouponAssigned = MutableLiveData<Boolean>()
    val isCouponAssigned: LiveData<Boolean> = _isCouponAssigned

    // Returns the launched Job, or Unit when launching failed.
    fun assignCoupon(couponId: Int, shopId: Int): Any =
        try {
            viewModelScope.launch {
                try {
                    // The user id is read from LoginHelper at call time, and a missing body
                    // collapses to null like a failure.
                    _couponLivedata.value = couponsDaoV5.selfAssignCouponAsync(
                        CouponAssignmentRequestBody(
                            couponId,
                            shopId,
                            loginHelper.userId
                        )
                    ).body()?.data
                } catch (e: Exception) {
                    _couponLivedata.value = null
                }
            }
        } catch (e: Exception) {
            _couponLivedata.value = null
            Unit
        }

    fun checkIfCouponIsAssigned(couponId: String) {
        try {
            viewModelScope.launch {
                // Ids are compared as strings, so id 42 matches "42"; a null list or no match
                // yields false.
                _isCouponAssigned.value = couponUseCase.invoke()?.filter {
                    it.id.toString() == couponId
                }.isNullOrEmpty().not()
            }
        } catch (e: Exception) {
            _isCouponAssigned.value = false
        }
    }
}
