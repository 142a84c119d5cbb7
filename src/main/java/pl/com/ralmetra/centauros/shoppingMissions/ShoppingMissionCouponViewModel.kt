/*
 * Loads a coupon and its mission for the coupon screen and publishes the outcome as a view state.
 * Loading is posted first, then ShowDetails when both lookups return values, and Error otherwise.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase

class ShoppingMissionCouponViewModel @Inject constructor(
    private val couponUseCase: CouponUseCase,
    private val missionsUseCase: LoadMissionsUseCase
) : RalmetraViewModel() {

    private val mutableViewState: MutableLiveData<ViewState> = MutableLiveData()
    val observeViewState: LiveData<ViewState> = mutableViewState

    sealed class ViewState {
        class Loading : ViewState()
        class Error : ViewState()
        data class ShowDetails(val coupon: CouponDetails, val missionDetails: Mission) : ViewState()
    }


    /**
     * Runs in viewModelScope, so the work is cancelled together with the view model. The coupon
     * lookup runs before the mission lookup. Any exception from either, including toInt on an id
     * that is not a decimal integer, becomes Error. postValue keeps only the latest pending value,
     * so an observer may see ShowDetails without an earlier Loading.
     */
    fun loadData(couponId: String, missionId: String) {
        viewModelScope.launch {
            mutableViewState.postValue(ViewState.Loading())
            try {
                val coupon = couponUseCase.getCouponDetails(couponId.toInt())
                val mission = missionsUseCase.loadOneMission(missionId)
                if (coupon != null && mission != null) mutableViewState.postValue(
                    ViewState.ShowDetails(coupon, mission)
                )
                else mutableViewState.postValue(ViewState.Error())
            }catch (ex : Exception){
                mutableViewState.postValue(ViewState.Error())
            }


        }
    }
}
