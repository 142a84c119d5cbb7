/*
 * Each call returns the GiftCardViewModel held for the host activity, so fragments of that
 * activity share one instance.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

class ViewModelInitializer(private val vb: BaseFragmentVB) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel = ViewModelProvider(vb.requireActivity()).get(GiftCardViewModel::class.java)
}
