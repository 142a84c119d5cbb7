/*
 * Displays a closing confirmation screen for the NpsViewModel flow, with a single button that
 * hands control back to the view model.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.NpsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentNpsCongratulationsBinding

class NpsCongratsFragment : BaseFragmentV6<NpsViewModel>() {
    override val layoutId = R.layout.fragment_nps_congratulations
    override val viewModelClass = NpsViewModel::class.java
    lateinit var binding: FragmentNpsCongratulationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Requires the base class to return a non-null view inflated from this layout.
        binding = FragmentNpsCongratulationsBinding.bind(view!!)
        return view
    }

    override fun initUi() {
        binding.satisfactionConfirmButton.setOnClickListener {
            // Confirming goes through skip, and nothing is recorded from this screen.
            viewModel.skip()
        }
    }
}
