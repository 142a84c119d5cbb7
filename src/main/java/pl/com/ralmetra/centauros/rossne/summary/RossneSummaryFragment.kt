/*
 * Shows the last screen of the Rossne registration flow, where a close button slides up into view.
 * Tapping the button asks the registration view model shared with the host activity to end the
 * process. The fragment's own view model is RossneSummaryViewModel.
 */
package pl.com.ralmetra.centauros.rossne.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentRossneSummaryBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneSummaryFragment :
    Hilt_RossneSummaryFragment<RossneSummaryViewModel, FragmentRossneSummaryBinding>() {

    companion object {
        /**
         * Takes no arguments, so the new fragment carries no bundle state.
         */
        fun start(): RossneSummaryFragment {
            return RossneSummaryFragment()
        }
    }

    override val viewModelClass = RossneSummaryViewModel::class.java
    /**
     * Lazy because requireActivity() throws before the fragment is attached. The view model is
     * scoped to the activity, so the close call reaches the instance shared across the flow.
     */
    private val activityViewModel: RossneRegistrationViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RossneRegistrationViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRossneSummaryBinding =
        FragmentRossneSummaryBinding.inflate(inflater, container, false)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The enter transition is set on attach so that it is already in place before the view is
        // created and shown.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        // Only the close button is a target of the slide-up animation.
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(
                R.id.closeRossneButton
            )
        )
    }

    override fun initUi() {
        binding.closeRossneButton.setOnClickListener {
            activityViewModel.closeRossneProcess()
        }
    }
}
