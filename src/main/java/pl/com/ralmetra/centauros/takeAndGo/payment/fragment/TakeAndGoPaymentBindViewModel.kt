/*
 * Supplies the payment screen's view model as a function object; each call returns the
 * TakeAndGoPaymentViewModel scoped to the hosting activity, so fragments of that activity share
 * it.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import androidx.lifecycle.ViewModelProvider

import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoPaymentViewModel

class TakeAndGoPaymentBindViewModel(private val fragment: BaseFragmentVB) : () -> RalmetraViewModel {
    override fun invoke(): RalmetraViewModel {
        // requireActivity throws if the fragment is not attached to an activity.
        return ViewModelProvider(fragment.requireActivity()).get(TakeAndGoPaymentViewModel::class.java)
    }
}
