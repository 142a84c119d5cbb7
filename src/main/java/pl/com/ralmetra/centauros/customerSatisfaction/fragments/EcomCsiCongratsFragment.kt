/*
 * Shows the survey's closing screen, and both of its buttons end the survey by finishing the
 * hosting activity. The layout comes from the binding this class inflates, and the screen shares
 * the survey view model with the question screens.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.EcomCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionCongratsBinding

class EcomCsiCongratsFragment : BaseFragmentV6Binding<EcomCsiViewModel, FragmentCustomerSatisfactionCongratsBinding>() {
    override val viewModelClass: Class<EcomCsiViewModel> = EcomCsiViewModel::class.java


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerSatisfactionCongratsBinding {
        return FragmentCustomerSatisfactionCongratsBinding.inflate(inflater, container, false)
    }

    /**
     * The close and finish buttons do the same thing. The activity is null-checked so that a tap
     * after the fragment has detached does nothing.
     */
    override fun initUi() {
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        binding.finishButton.setOnClickListener {
            activity?.finish()
        }
    }


}
