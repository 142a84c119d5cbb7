/*
 * Shows the second level of a category tree as a list in CategoryFragment, and opens the catalog
 * when one entry is picked. The launching Intent carries a serialized Category and an optional
 * seasonal id, both set by prepareIntent. activityCrated logs the view and sets the view model's
 * category list, with a synthetic "all" entry first. It also sets up the toolbar and starts
 * observing the view model's selected category. The shared FilterSelectorViewModel carries the
 * list to the fragment and the chosen category back here.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.ActivityCategoryV7Lvl2Binding
import pl.com.ralmetra.centauros.filterV6.CategoryFragment
import pl.com.ralmetra.centauros.filterV6.titleCase
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterSelectorViewModel

@AndroidEntryPoint
class CategorySecondLvlV7Activity :
    Hilt_CategorySecondLvlV7Activity<FilterSelectorViewModel, ActivityCategoryV7Lvl2Binding>() {

    /**
     * Lazy because the category is only readable from the intent once the activity exists; the
     * name embeds the category name.
     */
    override val analyticsName: String by lazy { "Kategorie ${category.name}" }
    override val viewModelClass: Class<FilterSelectorViewModel> = FilterSelectorViewModel::class.java
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityCategoryV7Lvl2Binding = ActivityCategoryV7Lvl2Binding.inflate(inflater, container, false)

    /**
     * The cast needs the extra to be present and to be a Category; prepareIntent always puts it
     * under this key.
     */
    val category: Category by lazy { intent.extras?.getSerializable(EXTRA_CHILDREN) as Category }
    var seasonalId: String? = null

    override fun activityCrated() {
        // The id is null when the caller passed none, and every later seasonal step is then
        // skipped.
        seasonalId = intent?.extras?.getString(SEASONAL_ID)
        firebaseAnalytics.logEvent(AnalyticsEvents.ViewCategory(seasonalId))
        viewModel.isFromCatalog = true
        // The category list is handed to the view model before the fragment is added.
        addCategoryFragment(category)
        setupToolbar(category.name)
        selectedNavigationItemId = R.id.nav_search
        initVM()
    }

    private fun initVM() {
        // Null emissions are ignored, so only a real selection starts the catalog.
        viewModel.observeSelectCategory.observe(this) {
            if (it != null) {
                onCategoryClick(it)
            }
        }
    }

    private fun onCategoryClick(category: Category) {
        val filterContainer = FilterContainer(category, isFromCategory = true)
        // With a seasonal id "x", the filter gets one ProductFilterItem with id and name "x" and
        // type "seasonal", which narrows the catalog to that campaign.
        seasonalId?.let {
            filterContainer.seasonalCampaignIds = listOf(ProductFilterItem(it, name = it, type = "seasonal"))
        }
        CatalogV6Activity.start(this, filterContainer, sourceScreenType = ScreenType.CATEGORIES)
    }

    private fun addCategoryFragment(category: Category) {
        // The first entry is a copy of the parent with a prefixed, title-cased name and no
        // children. For a parent with three children the list holds four items: this copy, then
        // the children in their original order.
        val addPrefixCategory: Category = category.copy(name = "Wszystko: ${category.name.titleCase()}", children = arrayListOf())
        val value: MutableList<Category> = mutableListOf(addPrefixCategory)
        value.addAll(category.children)
        viewModel.updateCategoryList(value)

        // The fragment enters from the right and slides out to the right when popped.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .add(R.id.fragment_container, CategoryFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Back closes the whole activity at once instead of popping the fragment that was added to the
     * back stack.
     */
    override fun onBackPressed() = finish()

    private fun setupToolbar(toolbarTitle: String) {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = toolbarTitle
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Tints the up arrow, which exists only after the home-as-up setting above.
        binding.toolbar.navigationIcon?.setColorFilter(
            resources.getColor(R.color.black_opacity60white),
            PorterDuff.Mode.SRC_ATOP,
        )
    }

    /**
     * Snackbars attach to the first child of the window's content container.
     */
    override fun snackBarBaseView(): View = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    companion object {
        private const val EXTRA_CHILDREN = "children"
        private const val SEASONAL_ID = "SEASONAL_ID"

        // The options bundle goes unchanged to startActivity, so callers can pass transition
        // options or null.
        fun start(context: Context, category: Category, options: Bundle?, seasonalId: String? = null) {
            context.startActivity(prepareIntent(context, category, seasonalId), options)
        }

        fun prepareIntent(context: Context, category: Category, seasonalId: String?): Intent {
            return Intent(
                context,
                CategorySecondLvlV7Activity::class.java,
            )
                .apply {
                    putExtra(EXTRA_CHILDREN, category)
                    // A null seasonalId is stored as null, and getString returns null for it on
                    // reading.
                    putExtra(SEASONAL_ID, seasonalId)
                }
        }
    }
}
