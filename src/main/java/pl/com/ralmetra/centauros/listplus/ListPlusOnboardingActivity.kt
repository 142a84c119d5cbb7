/*
 * Runs a four-page onboarding pager for the list feature, with each page built from a raw resource
 * marked as JSON plus a title and a text. Next moves one page forward. On the last page, Next logs
 * a finished event, marks the onboarding preference as shown and closes the screen. Skip marks the
 * preference as shown and closes from any page. Both actions first send a page event with the
 * one-based page number. The start event is logged once the adapter, the pages and the circle
 * indicator are in place.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_list_plus_onboarding.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.OnboardingFinishedEvent
import pl.com.ralmetra.centauros.basic.analytics.OnboardingStartedEvent
import pl.com.ralmetra.centauros.data.PageChangedEvent
import pl.com.ralmetra.centauros.data.PageSkippedEvent
import pl.com.ralmetra.centauros.onboarding.OnboardingPageModel
import pl.com.ralmetra.centauros.onboarding.OnboardingPagerAdapter
import pl.com.ralmetra.centauros.onboarding.OnboardingView
import pl.com.ralmetra.centauros.onboarding.OnboardingViewModel

@AndroidEntryPoint
class ListPlusOnboardingActivity : RalmetraBaseActivityV6<OnboardingViewModel>(), OnboardingView {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusOnboardingActivity::class.java)
        }

        /**
         * Puts the flag under the FROM_REGISTER extra on top of the plain intent from
         * createIntent.
         */
        fun createIntentFromRegister(context: Context, fromRegister: Boolean): Intent {
            val intent = createIntent(context)
            intent.putExtra("FROM_REGISTER", fromRegister)
            return intent
        }

        fun start(context: Context, fromRegister: Boolean) {
            context.startActivity(createIntentFromRegister(context, fromRegister))
        }
    }

    /**
     * The adapter is built when the activity object is constructed, using the support fragment
     * manager, and the same instance backs the pager for the activity's lifetime.
     */
    private var pagerAdapter = OnboardingPagerAdapter(supportFragmentManager)

    override val layoutId: Int get() = R.layout.activity_list_plus_onboarding

    override val viewModelClass: Class<OnboardingViewModel> get() = OnboardingViewModel::class.java


    override fun activityCrated() {
        // The status bar color can only be set from API 21 onward.
        if (Build.VERSION.SDK_INT >= 21)
            window.statusBarColor = ContextCompat.getColor(this, R.color.green_400)
        viewPagerOnBoarding.adapter = pagerAdapter
        // The fourth value steps through 0, 90, 180 and 270 across the pages. Only the last page
        // passes false and sets its next button label to i_understand.
        pagerAdapter.setPages(
            listOf(
                OnboardingPageModel(
                    R.raw.lp_onboarding_scan_products,
                    R.string.onboarding_scan_product_title,
                    R.string.onboarding_scan_product_text,
                    0,
                    jsonResource = true
                ),
                OnboardingPageModel(
                    R.raw.lp_onboarding_sorting,
                    R.string.onboarding_sorting_title,
                    R.string.onboarding_sorting_text,
                    90,
                    jsonResource = true
                ),
                OnboardingPageModel(
                    R.raw.lp_onboarding_sharing,
                    R.string.onboarding_sharing_title,
                    R.string.onboarding_sharing_text,
                    180,
                    jsonResource = true
                ),
                OnboardingPageModel(
                    R.raw.lp_onboarding_pay_fast,
                    R.string.onboarding_pay_fast_title,
                    R.string.onboarding_pay_fast_text,
                    270,
                    false,
                    buttonNextTitle = R.string.i_understand,
                    jsonResource = true
                )
            )
        )
        // The adapter is notified after the pages are set so the pager shows them, and the
        // indicator is attached only after that.
        pagerAdapter.notifyDataSetChanged()
        pageCircleIndicator.setViewPager(viewPagerOnBoarding)
        firebaseAnalytics.logEvent(OnboardingStartedEvent())
    }


    override fun snackBarBaseView(): View {
        return viewPagerOnBoarding
    }

    override fun onSkipClicked() {
        // currentItem is zero-based, so skipping on the first page reports page 1.
        snowPlowHelper.trackEvent(PageSkippedEvent(viewPagerOnBoarding.currentItem + 1))
        viewModel.getOnboardingPreference().markAsShown()
        finish()
    }

    override fun onNextClicked() {
        snowPlowHelper.trackEvent(PageChangedEvent(viewPagerOnBoarding.currentItem + 1))
        // With four pages the last index is 3. At index 3, Next finishes the onboarding; at index
        // 1, it scrolls smoothly to index 2.
        if (viewPagerOnBoarding.currentItem == pagerAdapter.getPages().size - 1) {
            firebaseAnalytics.logEvent(OnboardingFinishedEvent())
            // The preference is marked as shown before finish on both exit paths, skip and
            // last-page next.
            viewModel.getOnboardingPreference().markAsShown()
            finish()
        } else {
            viewPagerOnBoarding.setCurrentItem(viewPagerOnBoarding.currentItem + 1, true)
        }
    }
}
