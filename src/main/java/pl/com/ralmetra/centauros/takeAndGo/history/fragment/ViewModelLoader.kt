/*
 * Gets the change-payment view model from a ViewModelProvider scoped to the fragment's activity,
 * so every caller in that activity receives the same instance.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.fragment

import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.takeAndGo.history.viewmodel.TakeAndGoOrderHistoryChangePaymentViewModel as TakeAndGoPaymentViewModel
import pl.com.ralmetra.centauros.basic.BaseFragmentVB

class ViewModelLoader(private val fragment: BaseFragmentVB) : Function0<TakeAndGoPaymentViewModel> {
    override fun invoke() = ViewModelProvider(fragment.requireActivity()).get(TakeAndGoPaymentViewModel::class.java)
}
