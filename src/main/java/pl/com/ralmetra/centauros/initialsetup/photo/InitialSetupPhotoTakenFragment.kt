/*
 * Shows the final screen of initial setup after the photo step, greeting the user by name and
 * showing the avatar. Its data comes from the activity-scoped InitialSetupViewModel, not from this
 * fragment's own view model. The button hands control back to that view model through
 * openDashboard. The slide-up enter transition is set on attach, before the fragment appears.
 */
package pl.com.ralmetra.centauros.initialsetup.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentInitialSetupPhotoTakenBinding
import pl.com.ralmetra.centauros.initialsetup.InitialSetupViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class InitialSetupPhotoTakenFragment :
    Hilt_InitialSetupPhotoTakenFragment<RalmetraViewModel, FragmentInitialSetupPhotoTakenBinding>() {

    companion object {
        fun start() = InitialSetupPhotoTakenFragment()
    }

    /**
     * The fragment's own view model is the plain base type; screen data lives in
     * activityViewModel.
     */
    override val viewModelClass = RalmetraViewModel::class.java

    /**
     * Resolved lazily from the activity, so it shares the instance used by the other setup steps.
     * The first access needs the fragment to be attached.
     */
    private val activityViewModel by lazy { ViewModelProviders.of(requireActivity()).get(InitialSetupViewModel::class.java) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInitialSetupPhotoTakenBinding =
        FragmentInitialSetupPhotoTakenBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        // Only openDashboardButton is passed to the slide-up transition.
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.openDashboardButton))
    }

    override fun initUi() {
        initViewModel()

        binding.openDashboardButton.setOnClickListener { activityViewModel.openDashboard() }
    }

    private fun initViewModel() {
        activityViewModel.observeName.observe(this, {
            // A blank name, whether empty or whitespace only, selects the title without a name.
            if (it.isBlank()) {
                binding.title.text = getString(R.string.initial_setup_photo_taken_title)
            } else {
                binding.title.text = getString(R.string.initial_setup_photo_taken_name_title, it)
            }
        })
        activityViewModel.observeUserAvatar.observe(this, {
            // Loading is skipped while the fragment has no context. The avatar background shows
            // until the image arrives.
            context?.let { context ->
                Glide.with(context)
                    .load(ImageUtils.fixUrl(it))
                    .placeholder(R.drawable.avatar_background)
                    .into(binding.userPhoto)
            }
        })
    }
}
