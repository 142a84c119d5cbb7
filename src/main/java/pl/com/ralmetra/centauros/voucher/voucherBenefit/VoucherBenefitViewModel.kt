/*
 * Holds the single benefit shown on the details screen. loadVoucherBenefit fetches the full
 * benefit list through the use case in viewModelScope. It then publishes the entry whose uuid
 * matches, or null.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefit
import timber.log.Timber

class VoucherBenefitViewModel @Inject constructor(
    private val benefitUseCase: VoucherBenefitUseCase
) : RalmetraViewModel() {

    private val _benefits: MutableLiveData<VoucherBenefit> = MutableLiveData()
    val benefits: LiveData<VoucherBenefit> get() = _benefits

    fun loadVoucherBenefit(uuid: String) {
        viewModelScope.launch {
            try {
                val response = benefitUseCase.invoke()
                // find takes the first match; a missing response, a missing list or no match all
                // give null.
                val benefit = response?.benefits?.find { it.uuid == uuid }
                // Set directly because viewModelScope runs on the main thread.
                _benefits.value = benefit
            } catch (e: Exception) {
                Timber.w(e, "Error loading voucher benefit with UUID: $uuid")
                // A failure publishes null, the same as an unmatched uuid, so the activity ignores
                // it.
                _benefits.value = null
            }
        }
    }

}
