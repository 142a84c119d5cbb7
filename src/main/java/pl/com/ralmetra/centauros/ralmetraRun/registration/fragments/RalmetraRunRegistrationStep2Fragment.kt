/*
 * Second registration step: it shows the wheelchair and anonymous flags from the view model's
 * state and sends each user toggle back to it. Its buttons move forward to step 3 or back to step
 * 1.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunRegistrationStep2Binding
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel

@AndroidEntryPoint
class RalmetraRunRegistrationStep2Fragment :
    Hilt_RalmetraRunRegistrationStep2Fragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunRegistrationStep2Binding>() {
    override val viewModelClass = RalmetraRunRegistrationViewModel::class.java
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRalmetraRunRegistrationStep2Binding =
        FragmentRalmetraRunRegistrationStep2Binding.inflate(inflater, container, false)

    override fun initUi() {
        binding.nextButton.setOnClickListener {
            viewModel.showStep3()
        }

        binding.cancelButton.setOnClickListener {
            viewModel.showStep1()
        }

        // The collector runs in the view lifecycle's scope, so it stops when the view is
        // destroyed. Only ShowStep2 states update the boxes. Any other state on the same stream is
        // ignored, so the boxes keep their last values.
        viewModel.viewState.asFlow().onEach {
            when (it) {
                is RalmetraRunRegistrationViewModel.ViewState.ShowStep2 -> {
                    // The checked values come from the runData held in the state, not from the
                    // previous look of the view.
                    binding.handicapCheckBox.setCheckedWithoutListener(it.runData.wheelchair)
                    binding.annonymousCheckBox.setCheckedWithoutListener(it.runData.anonymous)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Every toggle goes straight to the view model, which is left to issue any new state.
        binding.annonymousCheckBox.onCheckedChange = {
            viewModel.setAnonymous(it)
        }
        binding.handicapCheckBox.onCheckedChange = {
            viewModel.setWheelchair(it)
        }
    }
}
