/*
 * Shows the advent calendar congratulation screen for a ShowCongratulation state held by the
 * shared XmassViewModel. It logs the screen, titles the toolbar with the gift's day of the month
 * and makes the button open the profile screen. When the fragment is destroyed, it asks the view
 * model to reset the tree state.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.calendar.xmass.XmassViewModel
import pl.com.ralmetra.centauros.databinding.FragmentXmassCongratulationsBinding
import pl.com.ralmetra.centauros.profile.ProfileActivity

@AndroidEntryPoint
class XmassCalendarCongratulationFragment :
    Hilt_XmassCalendarCongratulationFragment<XmassViewModel, FragmentXmassCongratulationsBinding>() {

    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper
    override val viewModelClass: Class<XmassViewModel> get() = XmassViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentXmassCongratulationsBinding =
        FragmentXmassCongratulationsBinding.inflate(inflater, container, false)

    override fun initUi() {
        firebaseAnalytics.setCurrentScreen("kalendarz adwentowy punkty", activity?.localClassName)
        // The hard cast throws ClassCastException unless the view state is ShowCongratulation at
        // this point, so this fragment may only be shown while the view model holds that state.
        val state = viewModel.viewState.value as XmassViewModel.XmassState.ShowCongratulation
        setupToolbar(state)
        binding.button5.setOnClickListener {
            startActivity(ProfileActivity.prepareIntent(requireContext()))
        }
    }

    private fun setupToolbar(showCoupon: XmassViewModel.XmassState.ShowCongratulation) {
        // When the host is not an AppCompatActivity, the receiver is null and every toolbar step
        // below is skipped; otherwise a value of 6 at that index gives the title "6 grudnia!".
        with(activity as? AppCompatActivity) {
            this?.setSupportActionBar(binding.toolbar)
            this?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // index 5 is Calendar.DAY_OF_MONTH
            this?.supportActionBar?.title = "${showCoupon.gift.getDateFromWindowId()[5]} grudnia!"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.resetTreeStateIfNecessary()
    }
}
