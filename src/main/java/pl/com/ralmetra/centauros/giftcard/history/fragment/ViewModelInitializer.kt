/*
 * Supplies the gift card payment-change view model, scoped to the fragment's activity, through a
 * no-argument function callable whenever it is needed.
 */
package pl.com.ralmetra.centauros.giftcard.history.fragment

import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardChangePaymentViewModel

class ViewModelInitializer(private val fragment: BaseFragmentVB): Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // Activity scope lets every caller using the same activity share one instance, so call
        // this only once the fragment has an activity.
        return ViewModelProvider(fragment.requireActivity())[GiftCardChangePaymentViewModel::class.java]
    }
}
