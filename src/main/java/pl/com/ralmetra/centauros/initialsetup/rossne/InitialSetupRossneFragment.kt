/*
 * Shows the Rossne step of the initial setup: two buttons that slide up on entry and pass their
 * clicks to the activity-scoped InitialSetupViewModel, which decides what happens next. The
 * transition is set in onAttach, before the view exists, and the click listeners are wired in
 * initUi.
 */
package pl.com.ralmetra.centauros.initialsetup.rossne

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentInitialSetupRossneBinding
import pl.com.ralmetra.centauros.initialsetup.InitialSetupViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class InitialSetupRossneFragment :
    Hilt_InitialSetupRossneFragment<RalmetraViewModel, FragmentInitialSetupRossneBinding>() {

    companion object {

        /**
         * Creates a new instance with no arguments, because the fragment reads nothing from a
         * bundle.
         */
        fun start(): InitialSetupRossneFragment {

            return InitialSetupRossneFragment()
        }
    }

    override val viewModelClass = RalmetraViewModel::class.java

    /**
     * Scoped to the host activity, so this is the same instance that the activity and its other
     * fragments get, not the fragment's own RalmetraViewModel.
     */
    private val activityViewModel: InitialSetupViewModel
            by lazy { ViewModelProviders.of(requireActivity()).get(InitialSetupViewModel::class.java) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentInitialSetupRossneBinding {
        return FragmentInitialSetupRossneBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(
                R.id.openRossneButton,
                R.id.skipRossneButton
            )
        )
    }

    override fun initUi() {
        binding.openRossneButton.setOnClickListener { activityViewModel.openRossneProcess() }
        binding.skipRossneButton.setOnClickListener { activityViewModel.goNext() }
    }
}
