/*
 * Shows the initial-setup step that offers to open the CRM process or skip it, and passes both
 * choices to the activity-scoped InitialSetupViewModel. The slide-up enter transition is set when
 * the fragment attaches. The title follows the name held by that shared ViewModel. The fragment's
 * own InitialSetupCrmViewModel declares no members and is only supplied through viewModelClass.
 */
package pl.com.ralmetra.centauros.initialsetup.crm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentInitialSetupCrmBinding
import pl.com.ralmetra.centauros.initialsetup.InitialSetupViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class InitialSetupCrmFragment : Hilt_InitialSetupCrmFragment<InitialSetupCrmViewModel, FragmentInitialSetupCrmBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInitialSetupCrmBinding =
        FragmentInitialSetupCrmBinding.inflate(inflater, container, false)

    override val viewModelClass = InitialSetupCrmViewModel::class.java

    // ViewModel shared with the hosting activity
    // P.S. it is deprecated
    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(InitialSetupViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before the view is created, so the transition is already in place when
        // the step first appears.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.openCrmButton, R.id.skipCrmButton))
    }

    override fun initUi() {
        initViewModel()
        binding.openCrmButton.setOnClickListener {
            activityViewModel.openCrmProcess()
        }
        binding.skipCrmButton.setOnClickListener {
            activityViewModel.goNext()
        }
    }

    private fun initViewModel() {
        // A blank name, such as "" or "  ", gives the plain title; any other value is passed as
        // the format argument of the named title string.
        activityViewModel.observeName.observe(this) { name ->
            if (name.isBlank()) {
                binding.title.text = getString(R.string.initial_setup_crm_title)
            } else {
                binding.title.text = getString(R.string.initial_setup_crm_name_title, name)
            }
        }
    }

    companion object {
        fun start() = InitialSetupCrmFragment()
    }
}
