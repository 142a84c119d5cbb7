/*
 * Supplies the change-payment view model to a lazy delegate from the host activity's
 * ViewModelProvider, so it lives at activity scope; requireActivity throws if the fragment is
 * unattached at first use.
 */
package pl.com.ralmetra.centauros.giftcard.history.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardChangePaymentViewModel

class ViewModelSupplier(
    private val fragment: BaseFragmentVB,
) : () -> GiftCardChangePaymentViewModel {

    override fun invoke(): GiftCardChangePaymentViewModel {
        val activity: FragmentActivity = fragment.requireActivity()
        return ViewModelProvider(activity).get(GiftCardChangePaymentViewModel::class.java)
    }

}
