/*
 * Shows the activation-link step of registration, with one confirm button that slides up as the
 * fragment enters. Pressing the button opens a chooser of e-mail apps through an activity-result
 * launcher. When the launched activity returns, the callback opens the dashboard whatever the
 * result, clearing activities above it. The view model class adds no state, so the screen's logic
 * lives in the fragment.
 */
package pl.com.ralmetra.centauros.registration.activationlink

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.FragmentRegistrationActivationLinkBinding
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

class RegistrationActivationLinkFragment : BaseFragmentV6Binding<RegistrationActivationLinkViewModel, FragmentRegistrationActivationLinkBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegistrationActivationLinkBinding {
        return FragmentRegistrationActivationLinkBinding.inflate(inflater, container, false)
    }

    override val viewModelClass = RegistrationActivationLinkViewModel::class.java

    companion object {
        /**
         * Returns a new instance with no arguments set, since the screen needs no input.
         */
        fun start(): RegistrationActivationLinkFragment {
            return RegistrationActivationLinkFragment()
        }
    }

    // Returning from the e-mail client opens the dashboard
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is built in a property initializer because registerForActivityResult
            // must be called before the fragment is created. The callback ignores the
            // ActivityResult, so a cancelled chooser also leads here. requireContext throws
            // IllegalStateException if the fragment is detached by then.
            val dashboardIntent = createDashboardIntent(requireContext()).apply {
                // If a dashboard activity is already in the task, the activities above it are
                // finished rather than a second copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(dashboardIntent)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the transition is in place before the fragment's view enters.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        binding.confirmButton.setOnClickListener {
            // ACTION_MAIN with CATEGORY_APP_EMAIL matches the main entry of installed e-mail apps,
            // and the chooser lets the user pick one. NEW_TASK starts the client in its own task.
            val emailIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activityResultLauncher.launch(
                Intent.createChooser(emailIntent, getString(R.string.registration_chose_email_client))
            )
        }
    }
}
