/*
 * Shows a waiting screen while the user's position is checked, with a scan timer on the GPS view.
 * initUi first subscribes to stop requests from the shared activity ViewModel, then starts the
 * timer, then sets the static content. When the timer ends, the fragment tells the ViewModel and
 * leaves the next step to whoever observes onScanTimerListener. The stop observer is bound to
 * viewLifecycleOwner, so it is removed together with the view.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCheckUserPositionBinding
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsViewModel
import pl.com.ralmetra.centauros.shopNavigation.gps.view.GpsBaseViewModel

class CheckUserPositionFragment :
    BaseFragmentV6Binding<RalmetraViewModel, FragmentCheckUserPositionBinding>() {

    companion object {
        fun newInstance(): CheckUserPositionFragment {
            return CheckUserPositionFragment()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckUserPositionBinding {
        return FragmentCheckUserPositionBinding.inflate(inflater, container, false)
    }

    /**
     * The base class gets only the plain RalmetraViewModel. This screen's state lives in
     * activityViewModel instead.
     */
    override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java

    /**
     * This is the same instance the activity and sibling fragments use, so stop requests and
     * timer-end signals pass between screens through it.
     */
    private val activityViewModel by activityViewModels<ShopNavigationGpsViewModel>()

    override fun initUi() {
        binding.gpsView.apply {
            implementStopTimer()
            // The duration comes from preferences, or 5 when that value is null. The other two
            // arguments are passed unchanged.
            startScanTimer(
                activityViewModel.preferencesHelper.ralmetraGoLocationAnimationTime ?: 5f,
                "Jeszcze chwila",
                0.1f
            )
            setScanTimerOnEndListener {
                activityViewModel.requestOnScanTimerListener()
            }
            setView(prepareModel())
        }
    }

    /**
     * The icon, title and description come from resources. The remaining arguments are fixed
     * positional values for GpsBaseViewModel.
     */
    private fun prepareModel(): GpsBaseViewModel {
        return GpsBaseViewModel(
            R.drawable.ic_rgo_location_change,
            getString(R.string.check_user_position_title),
            getString(R.string.check_user_position_description),
            null,
            null,
            false,
            true
        )
    }

    private fun implementStopTimer() {
        // stopTimer keeps its last value; a stop requested before this fragment subscribed is
        // skipped, so only new requests clean up the timer.
        var skipStoredValue = activityViewModel.stopTimer.value != null
        activityViewModel.stopTimer.observe(viewLifecycleOwner, Observer {
            // Example: an earlier screen called requestStopTimer, so the value is Unit and the
            // flag starts true. The replay on subscription is dropped, and the next
            // requestStopTimer call reaches cleanupScanTimer.
            if (skipStoredValue) {
                skipStoredValue = false
                return@Observer
            }
            binding.gpsView.cleanupScanTimer()
        })
    }
}
