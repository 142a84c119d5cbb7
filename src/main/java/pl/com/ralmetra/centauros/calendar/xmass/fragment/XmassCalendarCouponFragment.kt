/*
 * Shows the advent calendar coupon screen from a ShowCoupon state of the shared XmassViewModel. It
 * renders the coupon, logs a view-coupon event, titles the toolbar with the gift's day and plays
 * three staggered animations. Both the button and the coupon itself open the profile screen. On
 * destroy it passes the coupon and window ids to IxleraHelper and asks the view model to reset the
 * tree state.
 */
package pl.com.ralmetra.centauros.calendar.xmass.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView
import pl.com.ralmetra.centauros.calendar.xmass.XmassViewModel
import pl.com.ralmetra.centauros.databinding.FragmentXmassCouponBinding
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class XmassCalendarCouponFragment : Hilt_XmassCalendarCouponFragment<XmassViewModel, FragmentXmassCouponBinding>() {

    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper
    override val viewModelClass: Class<XmassViewModel> get() = XmassViewModel::class.java

    /**
     * The state is read once on first access and then kept, so onDestroy works with the same state
     * initUi saw. It is null when the view state is not ShowCoupon, which skips the coupon setup
     * and the close call.
     */
    val couponState by lazy {
         viewModel.viewState.value as? XmassViewModel.XmassState.ShowCoupon
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentXmassCouponBinding = FragmentXmassCouponBinding.inflate(inflater, container, false)

    override fun initUi() {
        firebaseAnalytics.setCurrentScreen("kalendarz adwentowy kupon", activity?.localClassName)
        couponState?.let { state ->
            setupToolbar(state)
            binding.couponView.initView(state.coupon, false)
            // The label joins the parts with dashes, so a cmpName of A and a headline of B give
            // kupon-A-B.
            firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewCoupon(
                    state.coupon.id,
                    "kupon-" + state.coupon.cmpName + "-" + state.coupon.headline,
                    null
                )
            )
        }

        binding.goToProfileButton.setOnClickListener {
            startActivity(ProfileActivity.prepareIntent(requireContext()))
        }

        binding.couponView.setOnClickListener {
            startActivity(ProfileActivity.prepareIntent(requireContext()))
        }

        // The three animations start at 0, 500 and 700 ms. The coroutine belongs to the fragment's
        // lifecycle scope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            binding.startAnimation1.playAnimation()
            delay(500)
            binding.startAnimation2.playAnimation()
            delay(200)
            binding.startAnimation3.playAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        couponState?.let { IxleraHelper.calendarGiftWindowClose(it.coupon.id, it.gift.windowsId) }
        viewModel.resetTreeStateIfNecessary()
    }

    private fun setupToolbar(showCoupon: XmassViewModel.XmassState.ShowCoupon) {
        with(activity as? AppCompatActivity) {
            this?.setSupportActionBar(binding.toolbar)
            this?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // index 5 is Calendar.DAY_OF_MONTH
            this?.supportActionBar?.title = "Niespodzianka na ${showCoupon.gift.getDateFromWindowId()[5]} grudnia! "
        }
    }
}
