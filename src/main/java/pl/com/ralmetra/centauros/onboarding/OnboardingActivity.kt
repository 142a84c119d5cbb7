/*
 * Shows a three-page onboarding pager with a circle indicator, then closes itself and opens the
 * landing screen or the dashboard, depending on whether loginHelper reports a logged-in user. Each
 * page fragment reports its button clicks through the OnboardingActionListener methods implemented
 * here, so navigation lives in this activity and the pages only render. activityCrated must attach
 * and fill the adapter before goToNextPage can compare the current index with the page count.
 */
package pl.com.ralmetra.centauros.onboarding

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import analytics.OnboardingCompletedEvent
import analytics.OnboardingShownEvent

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_onboarding.*

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory
import pl.com.ralmetra.centauros.landing.LandingScreenActivity

@AndroidEntryPoint
class OnboardingActivity : BaseActivity<OnboardingViewModel>(), OnboardingActionListener {

    override val viewModelClass = OnboardingViewModel::class.java
    override val analyticsName = "Onboarding"
    override val layoutId = R.layout.activity_onboarding
    private val pagerAdapter = OnboardingPagerAdapter(supportFragmentManager)

    override fun activityCrated() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        viewPagerOnBoarding.adapter = pagerAdapter
        // Only the last page hides the skip button and labels its right button as done, which
        // matches the last-index check in goToNextPage.
        pagerAdapter.pages = listOf(
            OnboardingPageModel(R.raw.ic_onboarding_1, R.string.onboarding_header_1, R.string.onboarding_desc_1, 270, isJsonResource = true),
            OnboardingPageModel(R.raw.ic_onboarding_2, R.string.onboarding_header_2, R.string.onboarding_desc_2, 90, isJsonResource = true),
            OnboardingPageModel(R.raw.fast_assortment_onboarding, R.string.onboarding_header_3, R.string.onboarding_desc_3, 270, isLeftButtonVisible = false, rightButtonTextRes = R.string.onboarding_next_action_done, isJsonResource = true)
        )
        // The pager is told that the page list changed before the indicator is bound to it.
        pagerAdapter.notifyDataSetChanged()
        pageCircleIndicator.setViewPager(viewPagerOnBoarding)
        firebaseAnalytics.logEvent(OnboardingShownEvent())
    }

    /**
     * With three pages the last index is 2, so from index 0 or 1 the pager scrolls smoothly to the
     * next page, and from index 2 the completion event is logged and the activity leaves.
     */
    override fun goToNextPage() {

        // On the last page "next" completes the onboarding
        if (viewPagerOnBoarding.currentItem == pagerAdapter.pages.size - 1) {
            firebaseAnalytics.logEvent(OnboardingCompletedEvent())
            finish()
            // A logged-in user gets the dashboard with CLEAR_TOP, so an existing dashboard in the
            // task comes forward and the activities above it are cleared.
            if (!loginHelper.isLoged)
                startActivity(LandingScreenActivity.createIntent(context))
            else
                startActivity(DashboardIntentFactory.createIntent(activity!!).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else
            viewPagerOnBoarding.setCurrentItem(viewPagerOnBoarding.currentItem + 1, true)
    }

    override fun skipOnboarding() {
        finish()
        if (!loginHelper.isLoged)
            startActivity(LandingScreenActivity.createIntent(context))
        else
            startActivity(DashboardIntentFactory.createIntent(activity!!).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    override fun snackBarBaseView(): View {
        TODO("not implemented")
    }

    companion object {
        fun createIntent(context: Context) = Intent(
            context,
            OnboardingActivity::class.java
        )
    }
}
