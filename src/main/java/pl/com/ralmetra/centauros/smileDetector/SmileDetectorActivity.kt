/*
 * Runs the smile detector screen. It first checks that the user is logged in, has CRM and accepts
 * the smile agreement, then asks SmileDetectorViewModel to load the calendar window and reacts to
 * the state it publishes. The bottom dialogs chain through checkIsLoggedAndCrm: each success
 * callback calls it again until the agreement dialog is reached, and any refusal finishes the
 * activity. A success state either opens coupon details and closes, or shows SmileDetectorFragment
 * in the container. An error state shows an empty layout with its own close button.
 */
package pl.com.ralmetra.centauros.smileDetector

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.DashboardWelcomeSmileAgreementDialog
import pl.com.ralmetra.centauros.databinding.ActivitySmileDetectorMlkitBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.smileDetector.fragments.SmileDetectorFragment

@AndroidEntryPoint
class SmileDetectorActivity :
    Hilt_SmileDetectorActivity<SmileDetectorViewModel>() {

    companion object {

        /**
         * Builds an explicit intent with no extras. start launches it from whatever context is
         * given.
         */
        fun prepareIntent(context: Context) = Intent(context, SmileDetectorActivity::class.java)

        fun start(context: Context) {
            context.startActivity(prepareIntent(context))
        }
    }

    override val layoutId = 0
    override val analyticsName = "Smile detector view"
    override val viewModelClass: Class<SmileDetectorViewModel> = SmileDetectorViewModel::class.java
    /**
     * The binding is inflated on first use, which happens after the dark-mode check in
     * activityCrated, so nothing is inflated when that check returns early.
     */
    private val binding by lazy { ActivitySmileDetectorMlkitBinding.inflate(layoutInflater) }

    /**
     * In dark mode the activity only switches its local night mode off and returns, skipping the
     * content, observers and dialogs. These are set up only on a call where isDarkMode is false.
     */
    override fun activityCrated() {
        if (isDarkMode()) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            return
        }
        with(binding) {
            setContentView(root)
            // Observers are attached before the dialog chain starts, so they are already in place
            // when acceptance triggers loadCalendarWindowResponse.
            observeViewModel()
            checkIsLoggedAndCrm()
            close.setOnClickListener { finish() }
        }
    }

    private fun ActivitySmileDetectorMlkitBinding.checkIsLoggedAndCrm() {
        // Checks run in a fixed order: login, then CRM, then the agreement. Each success callback
        // re-enters this method so the next missing step is shown, while failure or back press
        // ends the activity.
        if (!loginHelper.isLoged) {
            val dialog = LoginRequiredBottomDialog().apply {
                setSuccess { checkIsLoggedAndCrm() }
                setFail {  finish() }
                setBackPress { finish() }
            }
            dialog.show(supportFragmentManager, "LoginRequiredBottomDialog")
        } else if (!loginHelper.isCrm) {
            val dialog = CrmRequiredBottomDialog().apply {
                setSuccess { checkIsLoggedAndCrm() }
                setFail { finish() }
                setBackPress { finish() }
            }
            dialog.show(supportFragmentManager, "CrmRequiredBottomDialog")
        } else {
            val dialog = DashboardWelcomeSmileAgreementDialog().apply {
                // Accepting the agreement is the only path here that starts loading; skipping it
                // closes the screen.
                onAgreementAccepted = { this@SmileDetectorActivity.viewModel.loadCalendarWindowResponse() }
                onAgreementSkipped = { finish() }
            }
            dialog.show(
                supportFragmentManager,
                "DashboardWelcomeSmileAgreementDialog"
            )
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            smileDetectorState.observe(this@SmileDetectorActivity) {
                when (it) {
                    SmileDetectorViewModel.SmileDetectorState.SmileDetectorLoading -> {
                        binding.progressBar.show()
                    }
                    is SmileDetectorViewModel.SmileDetectorState.SmileDetectorSuccess -> {
                        binding.progressBar.hide()
                        // A won coupon replaces this screen with coupon details for couponId.
                        // Otherwise the detector fragment is shown for the same couponId and the
                        // close button is revealed.
                        if (it.smileCalendarResponse.isCouponWon) {
                            startActivity(
                                CouponDetailsActivityRedesign.newIntent(
                                    this@SmileDetectorActivity,
                                    it.smileCalendarResponse.couponId
                                )
                            )
                            finish()
                        } else {
                            openFragment(SmileDetectorFragment.start(it.smileCalendarResponse.couponId))
                            binding.close.show()
                        }
                    }
                    is SmileDetectorViewModel.SmileDetectorState.SmileDetectorError -> {
                        // The error path shows the close button and wires the empty layout's own
                        // close button to finish before making that layout visible.
                        binding.progressBar.hide()
                        binding.close.show()
                        binding.emptyCloseButton.setOnClickListener { finish() }
                        showErrorView()
                    }
                }
            }
        }
    }

    fun showErrorView() {
        binding.emptyCouponLayout.show()
    }

    /**
     * Replaces whatever the container holds. commitAllowingStateLoss lets this run even after the
     * activity state was saved, but the change may then be lost if the activity is restored.
     */
    fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerView.id, fragment)
            .commitAllowingStateLoss()
    }
}
