/*
 * Top-level category screen. It stores the optional seasonal id on the shared CategoryViewModel,
 * logs a view event, loads all first-level categories and shows them as tabbed pager pages. A
 * collapsing app bar swaps between an expanded and a collapsed search field. Both fields, the
 * voice search button and the barcode scanner button open their own activities. Launch intents are
 * built by CategoryActivity.prepareIntent, not by this class.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.category.CategoryActivity
import pl.com.ralmetra.centauros.categoryV6.adapters.CategoryPagerAdapter
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCategoryV6Binding
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6
import pl.com.ralmetra.centauros.searchV6.VoiceSearchActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class CategoryFirstLvlActivityV6 :
    Hilt_CategoryFirstLvlActivityV6<CategoryViewModel, ActivityCategoryV6Binding>() {

    companion object {
        /**
         * Extra key read in activityCrated; when it is absent getString yields null, and
         * viewModel.seasonalId stays null.
         */
        private const val SEASONAL_ID = "SEASONAL_ID"

        fun prepareIntent(
            context: Context,
            seasonalId: String? = null
        ) =
            CategoryActivity.prepareIntent(context, seasonalId)
    }

    override val analyticsName: String
        get() = "Kategorie"

    override val viewModelClass = CategoryViewModel::class.java

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityCategoryV6Binding.inflate(inflater, container, false)

    override fun activityCrated() {
        val seasonalId = intent?.extras?.getString(SEASONAL_ID)
        // The seasonal id is assigned before loadAllFirstCategory is called further down.
        viewModel.seasonalId = seasonalId

        if (intent.hasExtra("shortcut")) {
            // A shortcut extra with no string value is passed on as an empty string.
            IxleraHelper.shortcutClicked(intent.getStringExtra("shortcut") ?: "")
        }

        firebaseAnalytics.logEvent(AnalyticsEvents.ViewCategory(seasonalId))

        setSupportActionBar(binding.toolbar)
        selectedNavigationItemId = R.id.nav_search

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        title = "Czego szukasz?"

        // verticalOffset is 0 when the bar is fully expanded and grows negative while it
        // collapses. It matches totalScrollRange only at full collapse: with a range of 200, an
        // offset of -200 shows the collapsed field, while -150 keeps the expanded one. The status
        // bar colour is reapplied on every offset change.
        binding.appBar.addOnOffsetChangedListener { appBar, verticalOffset ->
            if (abs(verticalOffset) - appBar.totalScrollRange == 0) {
                binding.textSearchExpanded.hide()
                binding.textSearchCoolapsed.show()

                binding.appBar.offsetTopAndBottom(0)
            } else {
                binding.textSearchExpanded.show()
                binding.textSearchCoolapsed.hide()
            }

            setStatusBarColor(R.color.category_top_bar)
        }

        viewModel.loadAllFirstCategory()

        binding.categoryPager.adapter =
            CategoryPagerAdapter(supportFragmentManager, -1)
        // The tab strip takes its tabs from the pager adapter set just above.
        binding.categoryPagerTitle.setupWithViewPager(binding.categoryPager)

        // Voice search is only made visible when Google is available; otherwise it keeps its
        // layout visibility.
        if (providersAvailabilityHelper.isGoogleAvailable) {
            binding.voiceSearchStart.visibility = View.VISIBLE
        }

        // The tapped field becomes the shared element of a "search_input" scene transition, and
        // this screen's analyticsName is passed to the search screen.
        binding.textSearchExpanded.setOnClickListener {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                it,
                "search_input"
            ).toBundle()

            SearchActivityV6.start(this, options, analyticsName)
        }

        binding.voiceSearchStart.setOnClickListener {
            startActivity(VoiceSearchActivity.prepareIntent(this))
        }

        binding.barcodeScanner.setOnClickListener {
            startActivity(ScannerActivity.prepareScannerIntent(context, 0))
        }

        // Same launch as the expanded field, so search opens the same way in either app bar state.
        binding.textSearchCoolapsed.setOnClickListener {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                it,
                "search_input"
            ).toBundle()

            SearchActivityV6.start(this, options, analyticsName)
        }
    }

    /**
     * Snackbars attach to the first child of the content root; the non-null assertion throws if no
     * view with android.R.id.content is found.
     */
    override fun snackBarBaseView(): View {
        return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    }
}
