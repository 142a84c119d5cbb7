/*
 * Shows the closing screen of the customer satisfaction survey: it inflates its own view binding,
 * and both its close button and its finish button end the hosting activity.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionCongratsBinding

class CustomerSatisfactionCongratsFragment : BaseFragmentV6Binding<QuestionViewModel, FragmentCustomerSatisfactionCongratsBinding>() {

    override val viewModelClass: Class<QuestionViewModel> = QuestionViewModel::class.java


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCustomerSatisfactionCongratsBinding {
        return FragmentCustomerSatisfactionCongratsBinding.inflate(inflater, container, false)
    }

    /**
     * Either button only finishes the activity; the safe call makes a tap a no-op if the fragment
     * is no longer attached.
     */
    override fun initUi() {
        binding.closeButton.setOnClickListener { activity?.finish() }
        binding.finishButton.setOnClickListener { activity?.finish() }
    }

}
