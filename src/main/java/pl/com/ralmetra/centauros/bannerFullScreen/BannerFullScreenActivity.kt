/*
 * Shows a full-screen, swipeable pager of banners taken from the launching intent, hands them to
 * the view model and renders its view state. That state drives the progress bar, the page
 * indicator and the adapter's list. Page changes, button taps and closing are reported to
 * IxleraHelper. Back navigation stays blocked by a flag until it is unlocked, either at once when
 * every banner can be skipped or after five uninterrupted seconds in the started state; tapping
 * skip closes the screen.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.bannerFullScreen.model.Banner
import pl.com.ralmetra.centauros.bannerFullScreen.model.BannerContainer
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityBannerFullScreenBinding
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import android.net.Uri
import timber.log.Timber

@AndroidEntryPoint
class BannerFullScreenActivity : Hilt_BannerFullScreenActivity<BannerFullScreenViewModel>() {
    /**
     * Wrapped in Lazy, so the deep link parser is only obtained when a banner button is first
     * tapped.
     */
    @Inject
    lateinit var parseDeepLinkUrlUseCase: Lazy<ParseDeepLinkUrlUseCase>

    override val layoutId: Int
        get() = 0

    /**
     * Inflated on first access; onCreate uses its root as the content view.
     */
    val binding by lazy { ActivityBannerFullScreenBinding.inflate(layoutInflater) }

    override val viewModelClass: Class<BannerFullScreenViewModel>
        get() = BannerFullScreenViewModel::class.java

    override val analyticsName: String
        get() = "banner Full Screen"

    val adapter by lazy {
        BannerFullScreenAdapter(object : BannerFullScreenAdapter.BannerFullScreenAdapterListener {
            // Records the click against the page currently visible, turns the button URL into a
            // deep link result, and opens its intent only when one exists. A failing
            // startActivity, such as when no app handles the intent, is logged instead of crashing
            // the screen.
            override fun cardButtonClick(url: String, item: Banner) {
                lifecycleScope.launchWhenCreated {
                    IxleraHelper.onboardingClick(binding.viewPager2.currentItem, item.buttonText, item.buttonClickUrl)
                    val bannerInfo = parseDeepLinkUrlUseCase.get().invoke(Uri.parse(url), context)
                    try {
                        bannerInfo.intent?.let { startActivity(it) }
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }

            }

            // Closes the screen directly, whatever the state of the back-navigation lock.
            override fun skipClicked(item: Banner) {
                finish()
            }

        })
    }

    /**
     * Read from the extra written by prepareIntent, so the activity must be launched with that
     * extra holding a BannerContainer, or the cast fails.
     */
    val banners by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra("banners") as BannerContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.setBanners(banners)
        // When every banner shows a skip button, back is allowed immediately.
        if (banners.banners.all { it.showSkipButton }) {
            canClickBack = true
        } else {
            // Back navigation is unlocked after a delay when some banner has no skip button
            lifecycleScope.launch {
                // The delay restarts whenever the activity returns to STARTED: stopping after 3
                // seconds cancels it, and the next start waits a full 5 seconds again. Once set,
                // the flag is never cleared.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    delay(5000L)
                    canClickBack = true
                }
            }
        }

    }

    override fun activityCrated() {
        binding.viewPager2.adapter = adapter
        // Each emission first hides the progress bar, so only the Loading state leaves it visible.
        viewModel.viewState.observe(this) { state ->
            binding.progress.hide()
            when (state) {
                is BannerFullScreenViewModel.ViewState.Error -> {
                    TODO()
                }

                is BannerFullScreenViewModel.ViewState.Loading -> {
                    binding.progress.show()
                }

                is BannerFullScreenViewModel.ViewState.ShowBanner -> {
                    showBanners(state)
                }
            }
        }
        // Keeps the indicator in step with the swiped page. The view is reported only while
        // banners are shown, and the callback reads the latest state rather than a captured one.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setCurrentPosition(position)
                when (val state = viewModel.viewState.value) {
                    is BannerFullScreenViewModel.ViewState.ShowBanner ->
                        IxleraHelper.onboardingView(position, state.bannerGroupName)

                    else -> Unit
                }
            }
        })
    }

    /**
     * A single banner needs no indicator. singleElement is set before submitList so holders bound
     * for the new list see it. With three banners, the indicator is shown and gets an item count
     * of 3.
     */
    private fun showBanners(state: BannerFullScreenViewModel.ViewState.ShowBanner) {
        if (state.list.size == 1) {
            binding.indicator.hide()
            adapter.singleElement = true
        } else {
            binding.indicator.show()
            adapter.singleElement = false
        }
        binding.indicator.setItemCount(state.list.size)
        adapter.submitList(state.list)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Reports the page that was visible when the screen closed.
        IxleraHelper.onboardingClose(binding.viewPager2.currentItem)
    }

    companion object {
        /**
         * Writes the container under the same "banners" key that the banners property reads back.
         */
        fun prepareIntent(context: Context, banners: BannerContainer): Intent {
            return Intent(
                context,
                BannerFullScreenActivity::class.java
            )
                .putExtra("banners", banners)
        }
    }

    private var canClickBack = false

    /**
     * Back presses are ignored until canClickBack is set by onCreate, either immediately or after
     * the delay.
     */
    override fun onBackPressed() {
        if (canClickBack) {
            super.onBackPressed()
        }
    }

}
