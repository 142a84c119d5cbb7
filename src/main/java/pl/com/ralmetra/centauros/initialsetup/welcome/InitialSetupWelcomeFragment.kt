/*
 * Shows the welcome step of the initial setup: a title that greets the user by name when a name is
 * known, and two buttons that slide up on entry. The name and the button clicks both go through
 * the activity-scoped InitialSetupViewModel. initUi subscribes to the name before it wires the
 * buttons.
 */
package pl.com.ralmetra.centauros.initialsetup.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentInitialSetupWelcomeBinding
import pl.com.ralmetra.centauros.initialsetup.InitialSetupViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class InitialSetupWelcomeFragment :
    Hilt_InitialSetupWelcomeFragment<InitialSetupViewModel, FragmentInitialSetupWelcomeBinding>() {

    companion object {

        fun start(): InitialSetupWelcomeFragment {

            return InitialSetupWelcomeFragment()
        }
    }

    override val viewModelClass = InitialSetupViewModel::class.java

    /**
     * Taken from the host activity, so it is shared with the activity and its other fragments
     * instead of being this fragment's own view model.
     */
    private val activityViewModel: InitialSetupViewModel by lazy { ViewModelProvider(requireActivity()).get(InitialSetupViewModel::class.java) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentInitialSetupWelcomeBinding {
        return FragmentInitialSetupWelcomeBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(
                R.id.openDashboardButton,
                R.id.takePhotoButton
            )
        )
    }


    override fun initUi() {
        initViewModel()
        binding.openDashboardButton.setOnClickListener { activityViewModel.openDashboard() }
        binding.takePhotoButton.setOnClickListener { activityViewModel.takePhoto() }
    }

    private fun initViewModel() {
        // Observes with the fragment as lifecycle owner. A blank name, such as "" or "  ", falls
        // back to the generic title. Any other name is formatted into the named title.
        activityViewModel.observeName.observe(this, {
            binding.title.text = if (it.isBlank()) {
                getString(R.string.initial_setup_welcome_title)
            } else {
                getString(R.string.initial_setup_welcome_name_title, it)
            }
        })
    }

}
