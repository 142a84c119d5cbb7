/*
 * Lets the user pick either a category or brands, chosen by an int mode extra: 0 for categories
 * and 1 for brands. The container and filters extras go into FilterSelectorViewModel first, and
 * only then is the mode set. The mode observer reads those values to fill the list and add a
 * fragment into fragment_container. In category mode a saved category path is replayed as a stack
 * of CategoryFragments. The menu's clear item resets the current selection. Confirm returns the
 * container under FILTER_CONTAINER with RESULT_OK.
 */
package pl.com.ralmetra.centauros.filterV6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.ActivityFilterSelectorBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterSelectorViewModel
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.utils.EventObserver

@AndroidEntryPoint
class FilterSelectorActivity : Hilt_FilterSelectorActivity<FilterSelectorViewModel, ActivityFilterSelectorBinding>() {

    override val viewModelClass = FilterSelectorViewModel::class.java
    override val analyticsName = "Filtry"

    private var isClearClicked = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityFilterSelectorBinding.inflate(inflater, container, false)

    /**
     * Extras of the wrong type are ignored. A missing mode leaves it null, and the observer's else
     * branch then does nothing.
     */
    override fun activityCrated() {
        intent.getSerializableExtra(FILTER_CONTAINER)?.let {
            (it as? FilterContainer)?.let(viewModel::updateSelectedFilter)
        }
        intent.getSerializableExtra(FILTERS)?.let {
            (it as? Filters)?.let(viewModel::updateAvailableFilter)
        }

        viewModel.selectorMode.value =
            intent.getSerializableExtra("FilterSelectorActivity:SELECTOR_MODE") as? Int

        initView()
    }

    private fun initView() {
        setStatusBarColor(R.color.base_01_elevation)

        // Each branch sets the toolbar, loads the list for its mode from the available filters and
        // adds its first fragment when a selection exists. Missing available lists show a toast
        // and finish.
        viewModel.selectorMode.observe(this) { selectorMode ->
            when (selectorMode) {
                0 -> {
                    binding.brandCount.hide()
                    setupToolbar(getString(R.string.filter_categories))
                    viewModel.observeAvailableFilters.value?.categories?.let {
                        viewModel.updateCategoryList(it)
                    } ?: run {
                        Toast.makeText(this, "Filters missing", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    viewModel.observeSelectedFilters.value?.let {
                        initCategories(it)
                    }
                }

                1 -> {
                    setupToolbar(getString(R.string.brands_toolbar_title))
                    binding.brandCount.hide()
                    viewModel.observeAvailableFilters.value?.brands?.let { brands ->
                        viewModel.updateBrandsList(brands)
                    } ?: run {
                        Toast.makeText(this, "Filters missing", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    viewModel.observeSelectedFilters.value?.let {
                        initBrands(it)
                    }
                }

                else -> {}
            }
        }
        // Converts the selected brands with setSelectedBrandsV2toV1 before returning the
        // container.
        viewModel.observeConfirmFiltersEvent.observe(this, EventObserver { filtersDto ->
            val filtersV1 = filtersDto!!
            filtersV1.setSelectedBrandsV2toV1()
            closeFiltersAndReturnResult(filtersV1)
        })

        binding.confirmButton.setOnClickListener {
            viewModel.confirmFilters()
        }
    }

    /**
     * Pushes the selected brands to the view model before the brand fragment is added.
     */
    private fun initBrands(filterContainer: FilterContainer) {
        filterContainer.selectedBrands?.let {
            viewModel.updateSelectedBrands(it)
        }
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, BrandsSelectFragmentV2())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Adds the base category list first. With a saved category, the path is replayed on top of it.
     * Otherwise the root category with id 0 is selected, or null if the list has none.
     */
    private fun initCategories(filterContainer: FilterContainer) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, CategoryFragment())
            .addToBackStack(null)
            .commit()

        filterContainer.category?.let {
            viewModel.updateSelectedCategory(it)
            showSelectedFragments()
        } ?: viewModel.observeAvailableFilters.value?.categories?.let {
            viewModel.updateSelectedCategory(
                it.firstOrNull { category ->
                    category.id == 0
                }
            )
        }
    }

    private fun showSelectedFragments() {
        // The path is read once, before any fragment is added
        val currentCategoryPath = viewModel.observeCategoryPath.value
        // The first path entry is looked up in the top-level list and later entries among the
        // children of the last category in the path. An entry that is not found is used as a copy.
        viewModel.observeSelectedFilters.value?.categoryPath?.forEachIndexed { index, onlineCategory ->
            val availableCategories = if (index == 0) {
                viewModel.observeCategoryList.value
            } else {
                currentCategoryPath?.last()?.children
            }
            val currentCategory = availableCategories?.firstOrNull { action -> onlineCategory.id == action.id }
                ?: getCategoryClearedCount(onlineCategory)
            addCategoryFragment(currentCategory)
        }
        // Requires a non-null path. The path built by addCategoryFragment becomes the selected
        // path.
        viewModel
            .setSelectedCategoryPath(
                viewModel
                    .observeCategoryPath
                    .value!!
            )
    }

    /**
     * Copies the category with new lists for its children and grandchildren. The grandchildren's
     * own child lists are not rebuilt.
     */
    private fun getCategoryClearedCount(category: Category) =
        category.copy(
            children = ArrayList(category.children.map { child ->
                child.copy(children = ArrayList(child.children.map { grandChild ->
                    grandChild.copy()
                }))
            })
        )

    /**
     * Extends the path in the view model, then adds the fragment with a slide animation and a back
     * stack entry.
     */
    private fun addCategoryFragment(category: Category) {
        viewModel.addToCategoryPath(category)
        CategoryFragment.newInstance(category).let {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    0,
                    0,
                    R.anim.slide_out_right
                )
                .add(R.id.fragment_container, it)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Closes the whole selector instead of popping fragments. No result is set, so the caller gets
     * RESULT_CANCELED and ignores it.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun closeFiltersAndReturnResult(filterContainer: FilterContainer) {
        intent.apply {
            putExtra(FILTER_CONTAINER, filterContainer)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupToolbar(toolbarTitle: String) {
        setSupportActionBar(binding.toolbar)
        // The bar's own title is cleared; the text goes in toolbarTitle.
        binding.toolbar.title = ""

        binding.toolbarTitle.text = toolbarTitle
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.toolbar.navigationIcon?.setColorFilter(
            resources.getColor(R.color.base_700),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * The clear item is visible in brand mode only while brands are selected, and in category mode
     * only when a category other than the root (id 0) is selected. The observers are registered
     * here, so the mode must already be set when the menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter_selector, menu)
        menu?.findItem(R.id.clear_selected)?.let {
            val spannableString = SpannableString(it.title)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.base_700
                    )
                ),
                0,
                spannableString.length,
                0
            )
            it.title = spannableString
            when (viewModel.selectorMode.value) {
                1 -> viewModel.observeSelectedBrands.observe(this) { selectedBrands ->
                    it.isVisible = !selectedBrands.isNullOrEmpty()
                    if (selectedBrands!!.isNotEmpty()) {
                        binding.brandCount.show()
                        binding.brandCount.text = selectedBrands.size.toString()
                    } else {
                        binding.brandCount.hide()
                    }
                }
                0 -> {
                    viewModel.observeSelectedCategory
                        .observe(this) { category ->
                            it.isVisible = if (category?.id == 0) {
                                false
                            } else {
                                true
                            }
                        }

                    // In category mode the item's title is replaced with the underlined clear
                    // text.
                    val spannable = SpannableString(getText(R.string.clear_under_line))
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.base_700
                            )
                        ),
                        0,
                        spannable.length,
                        0
                    )

                    it.title = spannable
                }
            }
        }

        return true
    }

    /**
     * Category mode resets to the root, empties the path and pops every back stack entry except
     * the first, so the base list stays. For example, 3 entries lead to 2 pops. Brand mode empties
     * the selection. Every item id returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.clear_selected -> {
                when (viewModel.selectorMode.value) {
                    0 -> {
                        isClearClicked = true
                        viewModel.observeAvailableFilters.value?.categories?.let {
                            viewModel.updateSelectedCategory(
                                it.firstOrNull { category ->
                                    category.id == 0
                                }
                            )
                            viewModel.setSelectedCategoryPath(emptyList())
                            for (i in 1 until supportFragmentManager.backStackEntryCount) {
                                supportFragmentManager.popBackStack()
                            }
                        }
                        this.sendAccessibilityMessage(R.string.content_description_clear_selected_category
                        )
                    }
                    1 -> {
                        viewModel.updateSelectedBrands(listOf())
                        this.sendAccessibilityMessage(R.string.content_description_clear_selected
                        )
                    }
                }
            }
            android.R.id.home -> finish()
            else -> return true
        }
        return true
    }

    /**
     * Mode 0 opens categories and mode 1 opens brands; any other value shows neither.
     */
    companion object {
        fun createFilterIntent(
            context: Context,
            filterContainer: FilterContainer?,
            filters: Filters?,
            selectorMode: Int
        ) =
            Intent(context, FilterSelectorActivity::class.java).apply {
                putExtra(FILTER_CONTAINER, filterContainer)
                putExtra(FILTERS, filters)
                putExtra("FilterSelectorActivity:SELECTOR_MODE", selectorMode)
            }
    }
}

/**
 * Equal to the literal used to put and read the mode extra above.
 */
const val SELECTOR_MODE = "FilterSelectorActivity:SELECTOR_MODE"
