/*
 * Shows a congratulations layout through the binding the base class gets from inflateBinding, and
 * its only behaviour is closing the hosting activity.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentRgoCsiCongratsBinding

class RGoCsiCongratsFragment : BaseFragmentV6Binding<RGoCsiViewModel, FragmentRgoCsiCongratsBinding>() {

    override val viewModelClass: Class<RGoCsiViewModel>
        get() = RGoCsiViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRgoCsiCongratsBinding {
        return FragmentRgoCsiCongratsBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        // Both buttons finish the activity; if the fragment is detached, activity is null and the
        // tap does nothing.
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        binding.finishButton.setOnClickListener {
            activity?.finish()
        }
    }
}
