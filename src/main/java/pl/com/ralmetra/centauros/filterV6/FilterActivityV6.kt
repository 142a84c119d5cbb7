/*
 * Shows a product filter screen and returns the edited filter to the caller as an activity result.
 * The incoming FilterContainer is handed to FilterViewModel, and the screen is then redrawn from
 * the view model's LiveData. That LiveData covers load state, tag groups, brands, product count,
 * price bound and the active filter count. Each user action (category pickers, promoted filters,
 * tags, brands, price fields and slider, rating, sort) is forwarded to the view model, which
 * reloads counts or tags. Confirming makes the view model emit the final container, which is
 * logged to analytics and written back into the intent before the activity finishes.
 * selectedCategory and selectedCategoryPath decide which pickers are preselected and when tags
 * load, and suppressPriceListener stops the price text fields and slider thumbs from updating each
 * other in a loop.
 */
package pl.com.ralmetra.centauros.filterV6

import pl.com.ralmetra.centauros.filterV6.BrandsAdapterFactory
import analytics.FilterBrandEvent
import analytics.FilterCategoryEvent
import analytics.FilterPriceEvent
import analytics.FilterRatingEvent
import analytics.FilterSortCategoryEvent
import analytics.FilterSortEvent
import analytics.FilterStatusEvent
import analytics.FilterTagEvent
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import pl.com.ralmetra.centauros.utils.EventObserver
import extensions.formatCount
import extensions.onTextChanged
import extensions.showToast
import io.apptik.widget.MultiSlider
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.filterV6.model.CategoryItem
import pl.com.ralmetra.centauros.filterV6.model.CategoryTag
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterViewModel
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableColorView
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableView
import pl.com.ralmetra.centauros.filterV6.views.FilterSortSelectionView
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar

class FilterActivityV6 : Hilt_FilterActivityV6<FilterViewModel>() {
    /**
     * Members the superclass declares abstract: the analytics screen name, the layout resource and
     * the view model class.
     */
    override val analyticsName: String = "Katalog filtry"
    override val layoutId: Int = 2131558482
    override val viewModelClass: Class<FilterViewModel> = FilterViewModel::class.java

    /**
     * Category currently chosen in the pickers; id "0" means all products. It is assigned near the
     * start of activityCrated, before any code reads it.
     */
    lateinit var selectedCategory: CategoryItem
    /**
     * Chain from a top-level category down to the preselected one, built in showFilterData and
     * used to preselect picker items. clearCategorySelection empties it whenever a picker reports
     * a selection, so later picks always load tags.
     */
    private var selectedCategoryPath: List<CategoryItem> = emptyList()

    /**
     * True only while a typed price is being pushed into a slider thumb, so the thumb callback
     * does not write the same value back into the text fields.
     */
    private var suppressPriceListener = false

    override fun snackBarBaseView() = findViewById<ConstraintLayout>(R.id.rootView)

    override fun activityCrated() {
        // Text listeners are attached first, so every later setText on the price fields already
        // flows into the slider and the view model.
        setupPriceInputs()
        // Default category, so selectedCategory is initialized even when the container carries no
        // category.
        selectedCategory = createAllProductsCategory()

        val result = intent?.extras?.getSerializable("FilterActivityV6:FILTER_CONTAINER") as? FilterContainer
        val fixedFilterContainer = intent?.extras?.getSerializable("FilterActivityV6:FIXED_FILTER_CONTAINER") as? FilterContainer

        // finish() does not return from this method; with a null result the code below still runs
        // and only the let block is skipped.
        if (result == null) {
            Toast.makeText(this, "Filters missing", Toast.LENGTH_SHORT).show()
            finish()
        }

        // The fixed container may be null; onResetFilters restores the category and filters from
        // it when it is present.
        viewModel.setCachedFilterContainer(fixedFilterContainer)

        result?.let {
            viewModel.setFilterContainer(it)
            val category = it.category
            if (category != null) {
                // The container's category is mapped to a CategoryItem so it can be matched by id
                // against the category tree in findCategoryPath.
                selectedCategory = CategoryItemMapper().map(category)
            }
        }

        setupToolbar()
        observeViewModel()

        // The search field opens the brand selection fragment on click instead of taking typed
        // text.
        findViewById<TextInputEditText>(R.id.searchQueryInput).setOnClickListener { showBrandsSelectFragment() }
        // Confirming does not return directly: the view model emits through filterResultLiveData,
        // and the observer in observeViewModel logs and returns the container.
        findViewById<MaterialButton>(R.id.confirmButton).setOnClickListener { viewModel.emitFilterResult() }
        findViewById<SimpleRatingBar>(R.id.minRatingBar).setOnRatingBarChangeListener { _, rating, _ -> viewModel.setRating(rating) }

        val filterSortSelection = findViewById<FilterSortSelectionView>(R.id.filterSortSelection)
        // The sort view starts from the view model's current order and reports each change back to
        // it.
        filterSortSelection.setOnSortChanged(viewModel.sortOrder) {
            viewModel.setSortOrder(it)
        }

        // Focus starts on the sort selection, and the price fields cannot take focus until
        // showFilterData calls setPriceInputsFocusable(true).
        filterSortSelection.requestFocus()
        findViewById<TextInputEditText>(R.id.minPriceInput).clearFocus()
        findViewById<TextInputEditText>(R.id.maxPriceInput).clearFocus()
        setPriceInputsFocusable(false)

        findViewById<FrameLayout>(R.id.selectedBrandsHeader).setOnClickListener { selectedBrandsClickHandler(it) }

        // The brands list starts as a single horizontal row; the header click handler switches it
        // to a wrapping layout and back.
        setupBrandsList()
    }

    /**
     * Registers lifecycle-bound observers for every view model stream, then starts the first load
     * with loadProducts.
     */
    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) {
            when (it) {
                FilterViewModel.FilterState.Loading -> showLoading()
                // The Idle state is handled as a failure: the loading and content views are both
                // hidden and a dialog offers only to close the screen.
                FilterViewModel.FilterState.Idle -> showErrorDialog()
                is FilterViewModel.FilterState.Success -> showFilterData(it.data)
            }
        }

        viewModel.tagsStateLiveData.observe(this) {
            if (it is FilterViewModel.TagsState.Loaded) {
                addCategoryTags(it.categoryTags, it.selectedTags)
            }
        }

        // The emitted container is logged first and then returned, because returnResult finishes
        // the activity.
        viewModel.filterResultLiveData.observe(this, EventObserver<FilterContainer> {
            sendFilterAnalytics(it)
            returnResult(it)
        })

        viewModel.brandsLiveData.observe(this) {
            // Each list from the view model replaces the adapter's contents, in whichever layout
            // manager is active.
            brandsAdapter.submitList(it)
        }

        viewModel.productsCountStateLiveData.observe(this) {
            when (it) {
                FilterViewModel.ProductsCountState.Loading -> showProductsCountProgress()
                FilterViewModel.ProductsCountState.Error -> hideProductsCountProgress()
                is FilterViewModel.ProductsCountState.Success -> showProductsCount(it.count)
            }
        }

        viewModel.filterContainerPublic.observe(this) {
            // The reset item's title gets one tint when no filter is active (filterCount() == 0)
            // and the other otherwise.
            updateMenuTitleTint(it.filterCount() == 0)
        }

        // The value from productsCountLiveData is used as the upper bound of the price slider and
        // the default maximum price.
        viewModel.productsCountLiveData.observe(this) { maxPrice ->
            setupPriceRange(maxPrice)
        }

        viewModel.loadProducts()
    }

    /**
     * Copies a slider thumb value into the matching text field. Setting that text fires the
     * field's listener, which then updates the view model through onMinPriceEdited or
     * onMaxPriceEdited.
     */
    private fun onPriceThumbChanged(
        thumbIndex: Int,
        value: Int
    ) {
        // Ignores changes caused by applyPriceInput moving the thumb itself.
        if (suppressPriceListener) return

        // Dragging takes focus and the keyboard away from the price fields, so the fields are not
        // left in edit mode while their text is rewritten.
        hideKeyboard()
        val priceRangeSlider = findViewById<MultiSlider>(R.id.priceRangeSlider)
        priceRangeSlider.requestFocus()
        priceRangeSlider.requestFocusFromTouch()

        // Thumb 0 is the lower bound, thumb 1 the upper bound
        if (thumbIndex == 0) {
            findViewById<TextInputEditText>(R.id.minPriceInput).setText(value.toString())
        } else {
            findViewById<TextInputEditText>(R.id.maxPriceInput).setText(value.toString())
        }
    }

    /**
     * Logs one analytics event per filter kind that is set; null values and empty lists produce no
     * event.
     */
    private fun sendFilterAnalytics(container: FilterContainer) {
        if (container.sortOrder != null) {
            // Two sort events: one with the mapped name (priceAsc becomes price_up), one with the
            // raw value and the category name.
            firebaseAnalytics.log(FilterSortEvent(mapSortOrder(container.sortOrder)))
            firebaseAnalytics.log(FilterSortCategoryEvent(container.sortOrder, container.category?.name))
        }
        if (container.category != null) {
            firebaseAnalytics.log(FilterCategoryEvent(container.category?.name, container.category?.id?.toString()))
        }
        // Brand ids and names are sent as comma-joined strings, e.g. ids 3 and 7 become "3,7".
        if (container.brands?.isNotEmpty() == true) {
            firebaseAnalytics.log(
                FilterBrandEvent(
                    container.brands?.joinToString(",") { it.id.toString() },
                    container.brands?.joinToString(",") { it.brandName }
                )
            )
        }
        // A missing upper price falls back to the number in the max price field, a missing lower
        // price to 0. With priceFrom 100 and the field showing "2500", the event carries 2500 and
        // 100.
        if (container.priceFrom != null || container.priceTo != null) {
            firebaseAnalytics.log(
                FilterPriceEvent(
                    container.priceTo ?: findViewById<TextInputEditText>(R.id.maxPriceInput).text.toString().toFloat(),
                    container.priceFrom ?: 0.0F,
                    container.category?.name
                )
            )
        }
        if (container.rating != null) {
            firebaseAnalytics.log(FilterRatingEvent(container.rating, container.category?.name))
        }
        if (container.statuses?.isNotEmpty() == true) {
            firebaseAnalytics.log(
                FilterStatusEvent(
                    container.statuses?.joinToString(",") { it.id },
                    container.statuses?.joinToString(",") { it.name }
                )
            )
        }
        if (container.tags?.isNotEmpty() == true) {
            firebaseAnalytics.log(
                FilterTagEvent(
                    container.tags?.joinToString(",") { it.id },
                    container.tags?.joinToString(",") { it.name },
                    container.category?.name
                )
            )
        }
    }

    /**
     * Inflates the options menu and gives the reset item a content description for accessibility
     * services.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689482, menu)

        menu?.findItem(R.id.filterResetButton)?.let {
            MenuItemCompat.setContentDescription(it, getString(2131952115))
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen without setting a result.
            android.R.id.home -> finish()
            R.id.filterResetButton -> {
                onResetFilters()
                showToast(2131952079)
            }
            else -> return false
        }
        return true
    }

    /**
     * Clears the view model and every widget, then reapplies the fixed container when one was
     * supplied and reloads products.
     */
    private fun onResetFilters() {
        viewModel.clearAllFilters()
        selectedCategory = createAllProductsCategory()
        findViewById<FilterSelectableView>(R.id.promotedItems).clear()
        findViewById<FilterSelectableView>(R.id.categoryItems).setSelectedItem(createAllProductsCategory())
        if (viewModel.cachedFilterContainer == null) {
            findViewById<MaterialButton>(R.id.confirmButton).text = getString(2131952405)
        }
        findViewById<LinearLayout>(R.id.categoryContainer).removeAllViews()
        findViewById<LinearLayout>(R.id.categoryTagsContainer).removeAllViews()
        // Setting the price texts fires their listeners, so the slider and the view model also get
        // 0 and the slider's maximum.
        findViewById<TextInputEditText>(R.id.minPriceInput).setText("0")
        findViewById<TextInputEditText>(R.id.maxPriceInput)
            .setText(findViewById<MultiSlider>(R.id.priceRangeSlider).getThumb(1).max.toString())
        findViewById<SimpleRatingBar>(R.id.minRatingBar).setRating(0F)
        // After the reset the category comes from the fixed container when it has one, and
        // otherwise falls back to all products.
        val category = viewModel.cachedFilterContainer?.category
        if (category == null) {
            selectedCategory = createAllProductsCategory()
        } else {
            selectedCategory = CategoryItemMapper().map(category)
        }
        viewModel.cachedFilterContainer?.let {
            // Brands are cleared before the fixed container is reapplied, so a reset keeps its
            // filters without brands.
            it.brands = null
            viewModel.setFilterContainer(it)
        }

        viewModel.loadProducts()
        findViewById<FilterSortSelectionView>(R.id.filterSortSelection).reset()
    }

    /**
     * Keeps the reset item so updateMenuTitleTint can recolor it later; until this runs,
     * filterMenuItem is null and recoloring does nothing.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        filterMenuItem = menu.findItem(R.id.filterResetButton)
        updateMenuTitleTint(true)
        return super.onPrepareOptionsMenu(menu)
    }

    private var filterMenuItem: MenuItem? = null

    /**
     * True selects the tint used for the no-active-filters case in the observer above; false
     * selects the other color.
     */
    private fun updateMenuTitleTint(tinted: Boolean) {
        val color = if (tinted) ContextCompat.getColor(this, 2131100907) else ContextCompat.getColor(this, 2131100910)
        setMenuTitleColor(color)
    }

    private fun setMenuTitleColor(color: Int) {
        // The title is rewrapped with a ForegroundColorSpan over its whole length, replacing the
        // previous color.
        filterMenuItem?.title?.let {
            val spanString = SpannableString(it)
            spanString.setSpan(ForegroundColorSpan(color), 0, spanString.length, 0)
            filterMenuItem?.title = spanString
        }
    }

    /**
     * An empty path makes the next category click load tags, and the view model's tags are dropped
     * along with the old category.
     */
    private fun clearCategorySelection() {
        selectedCategoryPath = emptyList()
        viewModel.clearTags()
    }

    /**
     * Reuses the launching intent and overwrites its container extra with the edited one before
     * finishing with RESULT_OK.
     */
    private fun returnResult(result: FilterContainer) {
        intent.putExtra("FilterActivityV6:FILTER_CONTAINER", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Created lazily on first use, so the brands observer, the row layout and the flexbox layout
     * all share one adapter instance. Brand clicks are forwarded to the view model.
     */
    private val brandsAdapter by lazy { BrandsAdapterFactory { viewModel.onBrandClicked(it) } }

    private fun setupBrandsList() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val selectedBrandsList = findViewById<RecyclerView>(R.id.selectedBrandsList)
        selectedBrandsList.layoutManager = linearLayoutManager
        selectedBrandsList.adapter = brandsAdapter
        // Records the layout for the header toggle.
        isFlexboxLayout = false
    }

    /**
     * Hides the count spinner and updates the confirm button. A zero count disables it with its
     * own label; any other count enables it and shows the formatted number. A toast with the count
     * follows every update.
     */
    private fun showProductsCount(productsCount: Int) {
        findViewById<RalmetraProgressBar>(R.id.productsCountProgress).visibility = View.GONE
        val confirmButton = findViewById<MaterialButton>(R.id.confirmButton)
        if (productsCount == 0) {
            confirmButton.text = getString(2131952406)
            confirmButton.isEnabled = false
        } else {
            confirmButton.text =
                getString(2131952407, formatCount(productsCount))
            confirmButton.isEnabled = true
        }
        val text = String.format("%s %s", getString(2131952111), formatCount(productsCount))
        showToast(text)
    }

    private fun showProductsCountProgress() {
        findViewById<RalmetraProgressBar>(R.id.productsCountProgress).visibility = View.VISIBLE
    }

    private fun hideProductsCountProgress() {
        findViewById<RalmetraProgressBar>(R.id.productsCountProgress).visibility = View.GONE
    }

    /**
     * Sets the slider range to 0..maxPrice and fills the fields from the view model, or from 0 and
     * maxPrice when unset. Values are truncated, so 12.9 shows as "12". The fields' listeners then
     * move the thumbs while the thumb listener is muted.
     */
    private fun setupPriceRange(maxPrice: Int) {
        val priceRangeSlider = findViewById<MultiSlider>(R.id.priceRangeSlider)
        priceRangeSlider.setMin(0)
        priceRangeSlider.setMax(maxPrice)
        priceRangeSlider.setOnThumbValueChangeListener { _, _, thumbIndex, value -> onPriceThumbChanged(thumbIndex, value) }
        findViewById<TextInputEditText>(R.id.minPriceInput).setText((viewModel.priceFrom ?: 0.0F).toInt().toString())
        findViewById<TextInputEditText>(R.id.maxPriceInput).setText((viewModel.priceTo ?: maxPrice.toFloat()).toInt().toString())
    }

    /**
     * Swaps the loading view for the content and builds the pickers; categories and productFilters
     * must be non-null here.
     */
    private fun showFilterData(
        filterData: FilterViewModel.FilterData
    ) {
        findViewById<FrameLayout>(R.id.loadingContent).visibility = View.GONE
        findViewById<ScrollView>(R.id.contentView).visibility = View.VISIBLE

        val category = selectedCategory
        // The path must exist before setupCategoryItems, because setItems uses it to preselect
        // items.
        selectedCategoryPath = findCategoryPath(filterData.categories!!, category)

        addPromotedItems(filterData.productFilters!!)
        setupCategoryItems(filterData.categories!!)

        viewModel.rating?.let {
            findViewById<SimpleRatingBar>(R.id.minRatingBar).setRating(it.toFloat())
        }
        // From here the price fields accept focus, since the price bound and data are loaded.
        setPriceInputsFocusable(true)
        // For the all-products entry, the picker is reselected and the confirm button gets its
        // default label.
        if (selectedCategory.id == "0") {
            selectedCategory = createAllProductsCategory()
            findViewById<FilterSelectableView>(R.id.categoryItems).setSelectedItem(createAllProductsCategory())
            findViewById<MaterialButton>(R.id.confirmButton).text = getString(2131952405)
        }
    }

    // Path from a top-level category down to the given one, empty when it is not found
    private fun findCategoryPath(categories: List<CategoryItem>, category: CategoryItem): List<CategoryItem> {
        // Depth-first search by id; the first match wins. For A containing B containing C with
        // target C, the recursion returns [C], then [B, C], then [A, B, C].
        for (item in categories) {
            if (item.id == category.id) {
                return listOf(item)
            }
            if (item.children.isNotEmpty()) {
                val childPath = findCategoryPath(item.children, category)
                if (childPath.isEmpty()) {
                    continue
                }
                val path = ArrayList<CategoryItem>()
                path.add(item)
                path.addAll(childPath)
                return path
            }
        }
        return emptyList()
    }

    private fun showLoading() {
        findViewById<FrameLayout>(R.id.loadingContent).visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.contentView).visibility = View.GONE
    }

    /**
     * Hides both loading and content; the dialog's only button closes the activity.
     */
    private fun showErrorDialog() {
        findViewById<FrameLayout>(R.id.loadingContent).visibility = View.GONE
        findViewById<ScrollView>(R.id.contentView).visibility = View.GONE

        androidx.appcompat.app.AlertDialog.Builder(context, 2132017168)
            .setMessage(2131952363)
            .setPositiveButton(2131951981) { _, _ -> activity?.finish() }
            .create().show()
    }

    /**
     * Installs the layout's toolbar as the action bar, with an up arrow that onOptionsItemSelected
     * handles as finish().
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(2131231485)
        }
    }

    // Id "0" stands for the "all products" entry
    private fun createAllProductsCategory(): CategoryItem {
        return CategoryItem("0", getString(R.string.filter_category_all_products), emptyList())
    }

    /**
     * Builds the single-select top level, with an all-products entry prepended to the categories.
     */
    private fun setupCategoryItems(categories: List<CategoryItem>) {
        val items = ArrayList<CategoryItem>()
        items += createAllProductsCategory()
        items.addAll(categories)
        val categoryItems = findViewById<FilterSelectableView>(R.id.categoryItems)
        categoryItems.setSingleSelect(true)
        categoryItems.setOnClickListener { selectedFilter, selected, _ ->
            if (selected) {
                // A reported selection resets the path, so tags are loaded for the newly picked
                // category.
                clearCategorySelection()
            }
            var category = selectedFilter as CategoryItem
            if (category.id == "0") {
                // The clicked "0" item is replaced by a freshly built all-products category.
                category = createAllProductsCategory()
            }
            selectedCategory = category
            viewModel.setCategory(category)
            // Deeper picker levels and tag groups from the previous category are removed before
            // new ones are added.
            findViewById<LinearLayout>(R.id.categoryContainer).removeAllViews()
            findViewById<LinearLayout>(R.id.categoryTagsContainer).removeAllViews()
            // All products gets no child picker, no tags and no count reload.
            if (category.id != "0") {
                addCategoryView(category)
                if (selectedCategoryPath.isEmpty()) {
                    viewModel.loadTags(category.id.toInt())
                }
                // Tags also load when the clicked item is the last element of the preselected
                // path.
                if (selectedCategoryPath.isNotEmpty() && selectedCategoryPath.last().id == category.id) {
                    viewModel.loadTags(category.id.toInt())
                }
                viewModel.loadProductsCount()
            }
        }
        // Items whose ids lie on selectedCategoryPath start selected.
        categoryItems.setItems(items, selectedCategoryPath)
    }

    /**
     * Clears the container first, so each Loaded state replaces the tag groups instead of stacking
     * them.
     */
    private fun addCategoryTags(
        categories: List<CategoryTag>,
        selectedTagsItems: List<TagItem>
    ) {
        val categoryTagsContainer = findViewById<LinearLayout>(R.id.categoryTagsContainer)
        categoryTagsContainer.removeAllViews()
        for (category: CategoryTag in categories) {
            addTagView(findViewById<LinearLayout>(R.id.categoryTagsContainer), category, selectedTagsItems)
        }
    }

    private fun addPromotedItems(filterItems: List<ProductFilterItem>) {
        val filters = viewModel.productFilters
        // Items that the view model already holds in productFilters start selected; contains
        // compares by equality.
        val selectedFilters = filterItems.filter {
            filters.contains(it)
        }
        val promotedItems = findViewById<FilterSelectableView>(R.id.promotedItems)
        promotedItems.setSingleSelect(false)
        promotedItems.setOnClickListener { promotedItem, selected, checked ->
            if (selected) {
                viewModel.setProductFilterSelected(promotedItem as ProductFilterItem, checked)
            }
        }
        promotedItems.setItems(filterItems, selectedFilters)
    }

    /**
     * Adds one multi-select group for a tag category, preselecting the tags found in
     * selectedTagsItems.
     */
    private fun addTagView(viewContainer: ViewGroup, category: CategoryTag, selectedTagsItems: List<TagItem>) {
        val selectedTags: MutableList<TagItem> = mutableListOf()
        for (cat: TagItem in category.tags) {
            if (selectedTagsItems.contains(cat)) {
                selectedTags.add(cat)
            }
        }

        // Color groups use the color variant of the selectable view; other groups use the plain
        // one.
        val categoryView = if (category.isColor) {
            FilterSelectableColorView(context)
        } else {
            FilterSelectableView(context)
        }

        // The view is attached to the container before its title, click handler and items are set.
        viewContainer.addView(categoryView)
        categoryView.setTitle(category.groupName)
        categoryView.setSingleSelect(false)
        categoryView.setOnClickListener { tagItem, selected, checked ->
            if (selected) {
                viewModel.setTagSelected(tagItem as TagItem, checked)
            }
        }
        categoryView.setItems(category.tags, selectedTags)
    }

    /**
     * Adds one picker level for the children of categoryItem. Picking a child removes every picker
     * below this one and, when the child has children of its own, appends one for the new level.
     * With three pickers, a click in the first removes 3 - 0 - 1 = 2.
     */
    private fun addCategoryView(categoryItem: CategoryItem) {
        val categoryView = FilterSelectableView(context)

        findViewById<LinearLayout>(R.id.categoryContainer).addView(categoryView)
        categoryView.setTitle(categoryItem.name)
        categoryView.setSingleSelect(true)
        // The third lambda parameter is passed on unused.
        categoryView.setOnClickListener { item, selected, removedAll ->
            if (selected) {
                clearCategorySelection()
            }

            val category = item as CategoryItem
            selectedCategory = category
            viewModel.setCategory(category)

            val categoryContainer = findViewById<LinearLayout>(R.id.categoryContainer)
            val currentViewIndex = categoryContainer.indexOfChild(categoryView)
            categoryContainer.removeViews(currentViewIndex + 1, categoryContainer.childCount - currentViewIndex - 1)
            // Recursion adds the next level only for categories that have children, so leaf
            // categories end the chain.
            if (category.children.isNotEmpty()) {
                addCategoryView(category)
            }
            // Tag loading follows the same rule as the top-level picker.
            if (selectedCategoryPath.isEmpty()) {
                viewModel.loadTags(category.id.toInt())
            }
            if (selectedCategoryPath.isNotEmpty() && selectedCategoryPath.last().id == category.id) {
                viewModel.loadTags(category.id.toInt())
            }

            viewModel.loadProductsCount()
        }
        categoryView.setItems(categoryItem.children, selectedCategoryPath)
    }

    /**
     * Clamps the typed minimum into the slider while its listener is muted, then passes the text
     * to the view model. The clamp may already have rewritten the text, so the view model gets the
     * clamped value. Empty text is not sent.
     */
    private fun onMinPriceEdited(editable: Editable) {
        suppressPriceListener = true
        applyPriceInput(editable, 0)
        suppressPriceListener = false
        if (editable.isNotEmpty()) {
            viewModel.setPriceFrom(editable.toString().toInt())
        }
    }

    /**
     * Same flow as onMinPriceEdited, for the upper thumb and setPriceTo.
     */
    private fun onMaxPriceEdited(editable: Editable) {
        suppressPriceListener = true
        applyPriceInput(editable, 1)
        suppressPriceListener = false
        if (editable.isNotEmpty()) {
            viewModel.setPriceTo(editable.toString().toInt())
        }
    }

    /**
     * Moves the given thumb to the typed price, rewriting the text when it exceeds that thumb's
     * maximum. Blank text is ignored.
     */
    private fun applyPriceInput(
        editable: Editable,
        thumbIndex: Int
    ) {
        val stringValue = editable.toString()
        if (stringValue.isBlank()) {
            return
        }

        val priceRangeSlider = findViewById<MultiSlider>(R.id.priceRangeSlider)
        // Text that does not parse as an Int, such as a number too long for Int, counts as
        // Int.MAX_VALUE and is clamped. With a maximum of 5000, "99999" becomes "5000".
        val convertedPrice = stringValue.toIntOrNull() ?: Int.MAX_VALUE
        val maxPrice = priceRangeSlider.getThumb(thumbIndex).max

        // Values above the thumb's maximum are clamped, also in the text field
        val price = if (maxPrice < convertedPrice) {
            val newValue = priceRangeSlider.getThumb(thumbIndex).max
            editable.replace(0, editable.length, newValue.toString())
            newValue
        } else {
            convertedPrice
        }

        priceRangeSlider.getThumb(thumbIndex).setValue(price)
    }

    /**
     * Toggles both price fields between accepting and refusing focus, by touch and otherwise.
     */
    private fun setPriceInputsFocusable(focusable: Boolean) {
        val minPriceInput = findViewById<TextInputEditText>(R.id.minPriceInput)
        minPriceInput.setFocusableInTouchMode(focusable)
        minPriceInput.setFocusable(focusable)

        val maxPriceInput = findViewById<TextInputEditText>(R.id.maxPriceInput)
        maxPriceInput.setFocusableInTouchMode(focusable)
        maxPriceInput.setFocusable(focusable)
    }

    /**
     * Attaches the listeners that normalize the typed price and forward it to onMinPriceEdited or
     * onMaxPriceEdited.
     */
    private fun setupPriceInputs() {
        val minPriceInput = findViewById<TextInputEditText>(R.id.minPriceInput)
        minPriceInput.onTextChanged {
            val editableText = findViewById<TextInputEditText>(R.id.minPriceInput).editableText
            val text = editableText.toString()
            // Drop a leading zero
            if (text.length > 1 && text[0] == '0') {
                // "05" becomes "5"; a lone "0" is kept because the length must exceed 1.
                editableText.replace(0, 1, "")
            }
            onMinPriceEdited(editableText)
        }
        val maxPriceInput = findViewById<TextInputEditText>(R.id.maxPriceInput)
        maxPriceInput.onTextChanged {
            val editableText = findViewById<TextInputEditText>(R.id.maxPriceInput).editableText
            val text = editableText.toString()
            if (text.length > 1 && text[0] == '0') {
                editableText.replace(0, 1, "")
            }
            onMaxPriceEdited(editableText)
        }
    }

    /**
     * Adds the brand selection fragment over its container with custom animations. The back stack
     * entry lets Back remove it.
     */
    private fun showBrandsSelectFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.default_window_enter,
            R.anim.default_window_exit,
            R.anim.default_window_pop_enter,
            R.anim.default_winndow_pop_exit
        )
        ft.addToBackStack(BrandsSelectFragment::class.java.name)
        ft.add(R.id.selectBrandFragmentContainer, BrandsSelectFragment.newInstance())
        ft.commit()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the slider's window token, so it works whichever view currently holds focus.
        imm.hideSoftInputFromWindow(findViewById<MultiSlider>(R.id.priceRangeSlider).windowToken, 0)
    }

    /**
     * Tracks which layout manager the brands list uses; setupBrandsList and setupBrandsFlexbox
     * keep it in sync.
     */
    private var isFlexboxLayout = false

    // Toggles the selected brands list between a single row and a wrapping layout
    private val selectedBrandsClickHandler: (View) -> Unit = { _ ->
        val transition: TransitionSet = AutoTransition()
        transition.setDuration(100)

        if (isFlexboxLayout) {
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.brandsHeaderIcon), "rotation", 270f, 90f).start()
            TransitionManager.beginDelayedTransition(findViewById<RecyclerView>(R.id.selectedBrandsList).parent as ViewGroup, transition)
            setupBrandsList()
        } else {
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.brandsHeaderIcon), "rotation", 90f, 270f).start()
            TransitionManager.beginDelayedTransition(findViewById<RecyclerView>(R.id.selectedBrandsList).parent as ViewGroup, transition)
            setupBrandsFlexbox()
        }
    }

    /**
     * Uses a row-direction flexbox that wraps brands onto extra lines, aligned to the start, and
     * reattaches the same adapter.
     */
    private fun setupBrandsFlexbox() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        val selectedBrandsList = findViewById<RecyclerView>(R.id.selectedBrandsList)
        selectedBrandsList.layoutManager = layoutManager
        selectedBrandsList.adapter = brandsAdapter
        isFlexboxLayout = true
    }

    /**
     * priceDesc maps to price_down and priceAsc to price_up; null and any other value map to
     * default.
     */
    fun mapSortOrder(sortOrder: String?) = when (sortOrder) {
        "priceDesc" -> "price_down"
        "priceAsc" -> "price_up"
        else -> "default"
    }

    companion object {
        /**
         * Puts both containers under the keys that activityCrated reads; the fixed container may
         * be null.
         */
        fun createIntent(context: Context, filterContainer: FilterContainer, fixedFilterContainer: FilterContainer?): Intent {
            val intent = Intent(context, FilterActivityV6::class.java)
            intent.putExtra("FilterActivityV6:FILTER_CONTAINER", filterContainer)
            intent.putExtra("FilterActivityV6:FIXED_FILTER_CONTAINER", fixedFilterContainer)
            return intent
        }
    }
}
