/*
 * Fetches coupons and voucher benefits and merges them into one carousel list, which observers
 * receive as LiveData states. loadCoupons posts Loading, waits for the coupons before the voucher
 * benefits, and then posts either ListEmpty or the merged list.
 */
package pl.com.ralmetra.centauros.coupon.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitUseCase
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefit
import timber.log.Timber

class CouponsViewModel @Inject constructor(
    private val couponUseCase: CouponUseCase,
    private val voucherBenefitUseCase: VoucherBenefitUseCase
) : RalmetraViewModel() {

    sealed class ViewState {
        data object Loading : ViewState()
        data object ListEmpty : ViewState()
        data class CouponsAndVouchersLoaded(val coupons: List<CarouselData>) : ViewState()
    }

    /**
     * postValue may merge quick updates, so observers can miss Loading.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    fun loadCoupons() {
        viewModelScope.launch {
            try {
                _viewState.postValue(ViewState.Loading)
                // A null coupon result counts as no coupons.
                val coupons = couponUseCase.invoke().orEmpty()

                val voucherBenefits = loadVoucher()

                // Coupons first, then voucher benefits, in one carousel list
                val mergedCoupons = coupons.map { CarouselData(coupon = it) } +
                        voucherBenefits.map { CarouselData(voucherBenefit = it) }

                // Example: zero coupons and two benefits still give a loaded state with two items.
                if (mergedCoupons.isEmpty()) {
                    _viewState.postValue(ViewState.ListEmpty)
                } else {
                    _viewState.postValue(ViewState.CouponsAndVouchersLoaded(mergedCoupons))
                }
            } catch (e: Exception) {
                Timber.w(e)
                _viewState.postValue(ViewState.ListEmpty)
            }
        }
    }

    /**
     * A null result, null benefits or an exception all give an empty list, so coupons still load
     * when vouchers fail.
     */
    private suspend fun loadVoucher(): List<VoucherBenefit> = try {
        voucherBenefitUseCase.invoke()?.benefits.orEmpty()
    } catch (e: Exception) {
        Timber.w(e)
        emptyList()
    }
}
