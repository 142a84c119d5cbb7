/*
 * Edits a set of product filters passed in through the intent and sends the edited set back as the
 * activity result. activityCrated reads the incoming FilterCouponContainer and id, hands them to
 * CouponFilterViewModel and registers observers, which render categories, promotions, tags,
 * brands, price range, counts and menu tint as LiveData states arrive. Each user choice goes
 * straight to the view model; the show-products button asks it to apply, and the resulting
 * filterResult event is logged to analytics, put into the result intent and ends the activity. The
 * activity keeps selectedCategory, the restored category path in categoryItems and the
 * updatingFromCode flag, which the category and price handlers read and change.
 */
package pl.com.ralmetra.centauros.coupon

import pl.com.ralmetra.centauros.filterV6.adapters.BrandsAdapter
import analytics.BrandsFilterEvent
import analytics.PriceFilterEvent
import analytics.PromotionsFilterEvent
import analytics.RatingFilterEvent
import analytics.SortOrderFilterEvent
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import databinding.CouponFilterV6Binding
import io.apptik.widget.MultiSlider
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.fragments.CouponBrandsSelectFragment
import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.filterV6.CategoryItemMapper
import pl.com.ralmetra.centauros.filterV6.model.CategoryItem
import pl.com.ralmetra.centauros.filterV6.model.CategoryTag
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableView
import pl.com.ralmetra.centauros.basic.extensions.pluralsResults
import utils.afterTextChanged
import pl.com.ralmetra.centauros.coupon.viewModel.CouponFilterViewModel

class CouponFilterActivityV6 : Hilt_CouponFilterActivityV6<CouponFilterViewModel>() {
    /**
     * Brand clicks go only to the view model; the list itself is refilled from the brands LiveData
     * in observeViewModel.
     */
    private val brandsAdapter by lazy {
        BrandsAdapter { brand ->
            viewModel.selectBrand(brand)
        }
    }
    /**
     * Category the user has picked; null means the all-categories pseudo item or no choice yet.
     */
    private var selectedCategory: CategoryItem? = null
    /**
     * True while clampPriceInput writes a thumb value, so the slider listener does not copy that
     * value back into the text fields.
     */
    private var updatingFromCode: Boolean = false
    private var filterMenuItem: MenuItem? = null
    /**
     * Which layout manager the brands list has now; set only by setupBrandsFlexList and
     * setupBrandsLinearList and read by expandClickHandler.
     */
    private var useFlexLayout = false
    override val viewModelClass = CouponFilterViewModel::class.java
    override val analyticsName = "Filtry na kuponie"
    /**
     * Path from the top level down to the category that came in with the intent; emptied by
     * resetCategories after any user category click.
     */
    private var categoryItems: List<CategoryItem> = listOf()

    val binding by lazy {
        CouponFilterV6Binding.inflate(layoutInflater)
    }

    /**
     * No layout id is supplied; the content view comes from the binding in onCreate.
     */
    @LayoutRes
    override val layoutId = 0

    override fun activityCrated() {
        // If the container below is present, extras is non-null, so couponId is non-null where it
        // is unwrapped; a missing id reads as 0, the Bundle.getInt default.
        val couponId = intent.extras?.getInt(COUPON_ID)
        val filterCouponContainer = intent.extras?.getSerializable(FILTER_COUPON_CONTAINER) as? FilterCouponContainer
        if (filterCouponContainer == null) {
            Toast.makeText(this, "Filters missing", Toast.LENGTH_SHORT).show()
            finish()
        }
        filterCouponContainer?.let {
            viewModel.initialize(couponId!!, it)
            it.category?.let { category ->
                selectedCategory = CategoryItemMapper().map(category)
            }
        }
        // These calls still run when the container was missing and finish() was requested, because
        // finish() does not return early from this method.
        setupToolbar()
        observeViewModel()

        binding.selectBrandsButton.setOnClickListener {
            openBrandsSelect()
        }
        binding.showProductsButton.setOnClickListener {
            viewModel.applyFilters()
            hideKeyboard()
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setRating(rating)
        }
        // Starts from the view model's saved sort order and reports every change back to it.
        binding.sortOrderView.setup(viewModel.selectedSortOrder()) {
            viewModel.setSortOrder(it)
        }
        // Focus goes to the sort view and both price inputs are made unfocusable, so neither input
        // takes focus before data loads; showFilterData turns focusability back on.
        binding.sortOrderView.requestFocus()
        binding.minPriceInput.clearFocus()
        binding.maxPriceInput.clearFocus()
        setPriceInputsFocusable(false)

        binding.brandsExpandButton.setOnClickListener(expandClickHandler)
        // The brands list starts as a single horizontal row.
        setupBrandsLinearList()
    }

    /**
     * Toggles the brands list between one horizontal row and a wrapping flex layout;
     * beginDelayedTransition on the list's parent animates the size change over 100 ms, and the
     * arrow rotates 270 to 90 degrees when collapsing and 90 to 270 when expanding.
     */
    private val expandClickHandler: (View) -> Unit = {
        val animation = AutoTransition()
        animation.setDuration(100)

        if (useFlexLayout) {
            ObjectAnimator.ofFloat(binding.brandsExpandArrow, "rotation", 270f, 90f).start()
            binding.brandsExpandArrow.contentDescription = "Zwiń"

            (binding.brandsList.parent as ViewGroup).run { TransitionManager.beginDelayedTransition(this, animation) }
            setupBrandsLinearList()
        } else {
            ObjectAnimator.ofFloat(binding.brandsExpandArrow, "rotation", 90f, 270f).start()
            binding.brandsExpandArrow.contentDescription = "Rozwiń"

            (binding.brandsList.parent as ViewGroup).run { TransitionManager.beginDelayedTransition(this, animation) }
            setupBrandsFlexList()
        }
    }

    private fun setupBrandsFlexList() {
        // Flex rows wrap brand chips onto as many lines as needed, starting at the left.
        binding.brandsList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        // The same adapter instance is reattached so its current list is kept across layout
        // switches.
        binding.brandsList.adapter = brandsAdapter
        useFlexLayout = true
    }

    private fun setupBrandsLinearList() {
        binding.brandsList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.brandsList.adapter = brandsAdapter
        useFlexLayout = false
    }

    private fun setPriceInputsFocusable(enable: Boolean) {
        with(binding) {
            minPriceInput.isFocusableInTouchMode = enable
            minPriceInput.isFocusable = enable
            maxPriceInput.isFocusableInTouchMode = enable
            maxPriceInput.isFocusable = enable
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, and loadFilters is called last so the
     * first states it emits already have observers.
     */
    private fun observeViewModel() {
        with(viewModel) {
            listState.observe(this@CouponFilterActivityV6) {
                when (it) {
                    CouponFilterViewModel.ListState.Loading -> {
                        showLoading()
                    }
                    CouponFilterViewModel.ListState.Error -> {
                        showErrorDialog()
                    }
                    is CouponFilterViewModel.ListState.Loaded -> {
                        showFilterData(it.data)
                    }
                }
            }
            tagsState.observe(
                this@CouponFilterActivityV6,
                Observer {
                    // Only the Brands state renders anything; other tag states leave the container
                    // as it is.
                    if (it is CouponFilterViewModel.TagsState.Brands) {
                        renderCategoryTags(it.brands, it.tags)
                    }
                }
            )

            filterResult.observe(
                this@CouponFilterActivityV6,
                EventObserver {
                    trackFilterAnalytics(it)
                    returnFilterResult(it)
                }
            )

            brands.observe(
                this@CouponFilterActivityV6,
                Observer {
                    brandsAdapter.submitList(it)
                }
            )

            maxPrice.observe(
                this@CouponFilterActivityV6,
                Observer {
                    setupPriceSliders(it)
                }
            )

            productsCountState.observe(
                this@CouponFilterActivityV6,
                Observer {
                    when (it) {
                        is CouponFilterViewModel.ProductsCountState.Value -> showProductsCount(it.value)
                        CouponFilterViewModel.ProductsCountState.Loading -> showProductsCountProgress()
                        CouponFilterViewModel.ProductsCountState.Reset -> resetProductsCount()
                    }
                }
            )

            filterContainer.observe(
                this@CouponFilterActivityV6,
                Observer {
                    // The reset menu title is grey-toned differently depending on whether any
                    // filter is set.
                    tintFilterMenuItem(it.filterCount() == 0)
                }
            )

            loadFilters()
        }
    }

    private fun showLoading() {
        binding.loadingContent.isVisible = true
        binding.contentView.isVisible = false
    }

    private fun trackFilterAnalytics(filterCouponContainer: FilterCouponContainer) {
        // A null brands or statuses list gives a null string in the event rather than an empty
        // one.
        firebaseAnalytics.logEvent(BrandsFilterEvent(null, filterCouponContainer.brands?.joinToString(",") { it.brandName }))
        firebaseAnalytics.logEvent(PriceFilterEvent(filterCouponContainer.priceTo, filterCouponContainer.priceFrom, filterCouponContainer.category?.name))
        firebaseAnalytics.logEvent(RatingFilterEvent(filterCouponContainer.rating, filterCouponContainer.category?.name))
        firebaseAnalytics.logEvent(SortOrderFilterEvent(filterCouponContainer.sortOrder, filterCouponContainer.category?.name))
        firebaseAnalytics.logEvent(
            PromotionsFilterEvent(
                filterCouponContainer.statuses?.joinToString(",") { it.id },
                filterCouponContainer.statuses?.joinToString(",") { it.name }
            )
        )
    }

    private fun openBrandsSelect() {
        // Adds the brands picker on top of this screen inside R.id.container and puts it on the
        // back stack, so Back removes the fragment instead of closing the activity.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in_translucent,
                R.anim.fade_out_translucent,
                R.anim.translate_down_in,
                R.anim.translate_down_out
            )
            .addToBackStack(CouponBrandsSelectFragment::class.java.name)
            .add(R.id.container, CouponBrandsSelectFragment.newInstance())
            .commit()
    }

    private fun returnFilterResult(filterCouponContainer: FilterCouponContainer) {
        // The incoming intent is reused as the result data, with the container extra replaced by
        // the edited one; finish() without this path, as in the home button, gives the caller
        // RESULT_CANCELED.
        intent.run {
            putExtra(FILTER_COUPON_CONTAINER, filterCouponContainer)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    private fun showProductsCount(count: Int) {
        binding.productsCountProgress.isVisible = false
        // A count of 0 disables the button; for example, a count of 12 shows the view text with
        // the plural string for 12 and enables it.
        if (count == 0) {
            binding.showProductsButton.text = getString(R.string.btn_filter_show)
            binding.showProductsButton.isEnabled = false
        } else {
            binding.showProductsButton.text = getString(R.string.btn_filter_view, this@CouponFilterActivityV6.pluralsResults(count))
            binding.showProductsButton.isEnabled = true
        }
    }

    private fun resetProductsCount() {
        binding.productsCountProgress.isVisible = false
        binding.showProductsButton.text = getString(R.string.btn_filter_show)
        binding.showProductsButton.isEnabled = false
    }

    private fun showProductsCountProgress() {
        binding.productsCountProgress.isVisible = true
    }

    /**
     * Rebuilds the tag section from scratch: one selectable group per CategoryTag, with the chosen
     * TagItems preselected.
     */
    private fun renderCategoryTags(brands: List<CategoryTag>, selected: List<TagItem>) {
        binding.categoryTagsContainer.removeAllViews()
        brands.forEach {
            binding.categoryTagsContainer.addTagGroup(it, selected)
        }
    }

    private fun LinearLayout.addTagGroup(tag: CategoryTag, selected: List<TagItem>) {
        // Preselection uses list contains, so it depends on TagItem equality.
        val preselected = tag.tags.filter { item -> selected.contains(item) }
        val filterView = FilterSelectableView(this@CouponFilterActivityV6.context)
        addView(filterView)
        filterView.setTitle(tag.groupName)
        filterView.setSingleSelect(false)
        // The change is forwarded only when the view reports isSelected, passing whether the tag
        // is now checked.
        filterView.setOnClickListener { item, isSelected, checked ->
            if (isSelected) {
                viewModel.selectTag(item as TagItem, checked)
            }
        }
        filterView.setItems(tag.tags, preselected)
    }

    /**
     * Requires non-null categories and promotionItems in the data; a null in either throws.
     */
    private fun showFilterData(data: CouponFilterViewModel.FilterData) {
        binding.loadingContent.isVisible = false
        binding.contentView.isVisible = true

        // Restores the path to a category received in the intent, so the main filter and each sub
        // level can show it as preselected.
        selectedCategory?.let { selectedCategory ->
            categoryItems = data.categories!!.findCategoryPath(selectedCategory)
        }
        setupPromotionFilter(data.promotionItems!!)
        setupCategoryFilter(data.categories!!)
        viewModel.selectedRating()?.let {
            binding.ratingBar.rating = it.toFloat()
        }
        setPriceInputsFocusable(true)

        // With no category, the all-categories item with id "-1" is selected and the button shows
        // the placeholder text until a count arrives.
        if (selectedCategory == null) {
            selectedCategory = createAllCategoryItem()
            binding.mainCategoryFilter.selectItem(createAllCategoryItem())
            binding.showProductsButton.text = getString(R.string.btn_filter_view_placeholder)
        }
    }

    // Path from the top level down to the selected category, empty when it is not found
    private fun List<CategoryItem>.findCategoryPath(selected: CategoryItem): List<CategoryItem> {
        // Depth-first search by id; for a tree A(id 1) > B(id 2) > C(id 3) and selected id 3, C is
        // found in B's children, then B and A are prepended, giving [A, B, C].
        this.forEach { item ->
            if (item.id == selected.id) {
                return listOf(item)
            } else {
                if (item.children.isNotEmpty()) {
                    val subcategory = item.children.findCategoryPath(selected)
                    if (subcategory.isNotEmpty()) {
                        val items = mutableListOf<CategoryItem>()
                        items.add(item)
                        items.addAll(subcategory)
                        return items
                    }
                }
            }
        }
        return emptyList()
    }

    /**
     * Clears the view model and every visible control; setting the price texts also runs the text
     * listeners, which push 0 and the slider's top value back to the view model.
     */
    private fun resetFilters() {
        viewModel.resetFilters()
        selectedCategory = null
        binding.promotionsFilter.clearSelection()
        binding.mainCategoryFilter.selectItem(createAllCategoryItem())
        binding.showProductsButton.text = getString(R.string.btn_filter_view_placeholder)
        binding.categoryContainer.removeAllViews()
        binding.categoryTagsContainer.removeAllViews()
        binding.minPriceInput.setText("0")
        // Uses the upper thumb's maximum, which setupPriceSliders set from the maxPrice state.
        binding.maxPriceInput.setText(binding.priceSlider.getThumb(1).max.toString())
        binding.ratingBar.rating = 0F
        binding.sortOrderView.reset()
    }

    /**
     * Emptying categoryItems makes every later category click load its filters, since the restored
     * path no longer applies.
     */
    private fun resetCategories() {
        categoryItems = listOf()
        viewModel.resetCategoryTags()
        viewModel.resetBrands()
    }

    /**
     * Id "-1" marks the all-categories item; the category listeners turn it into a null category.
     */
    private fun createAllCategoryItem() = CategoryItem("-1", getString(R.string.all_category), 0, listOf())

    private fun setupPromotionFilter(items: List<ProductFilterItem>) {
        val chosenItems = viewModel.selectedPromotions()
        // Promotions already chosen in the view model are matched by equality and shown as
        // checked.
        val preselected = items.filter { chosenItems.contains(it) }
        binding.promotionsFilter.setSingleSelect(false)
        binding.promotionsFilter.setOnClickListener { item, isSelected, checked ->
            if (isSelected) {
                viewModel.selectPromotion(item as ProductFilterItem, checked)
            }
        }
        binding.promotionsFilter.setItems(items, preselected)
    }

    private fun setupCategoryFilter(realCategoryItems: List<CategoryItem>) {
        // This local list shadows the categoryItems property; the list shown is all-categories
        // plus the real top level, while this.categoryItems is used only as the preselection path.
        val categoryItems = mutableListOf<CategoryItem>()
        categoryItems.add(createAllCategoryItem())
        categoryItems.addAll(realCategoryItems)
        binding.mainCategoryFilter.setSingleSelect(true)
        binding.mainCategoryFilter.setOnClickListener { item, isSelected, _ ->
            if (isSelected) {
                // A real click drops the restored path and clears tags and brands before the new
                // category is applied.
                resetCategories()
            }
            val selectableItem = item as CategoryItem
            val category = if (selectableItem.id == "-1") null else selectableItem

            selectedCategory = category
            viewModel.selectCategory(category)
            // Any sub levels and tags from the previous category are removed before the new ones
            // are added.
            binding.categoryContainer.removeAllViews()
            binding.categoryTagsContainer.removeAllViews()
            if (category != null) {
                if (category.children.isNotEmpty()) {
                    addCategoryLevel(category)
                }

                // Filters load on every click once the path is empty, or, while a restored path is
                // still set, only when the clicked category is the path's last item; for path [A,
                // B], clicking A loads nothing and clicking B loads B's filters.
                if (this@CouponFilterActivityV6.categoryItems.isEmpty()) {
                    // Ids are parsed as Int here; the "-1" item never reaches this line because it
                    // maps to null.
                    viewModel.loadCategoryFilters(category.id.toInt())
                }
                if (this@CouponFilterActivityV6.categoryItems.isNotEmpty() &&
                    this@CouponFilterActivityV6.categoryItems.last().id == category.id
                ) {
                    viewModel.loadCategoryFilters(category.id.toInt())
                }
            }
        }
        binding.mainCategoryFilter.setItems(categoryItems, this.categoryItems)
    }

    /**
     * Adds one single-select row with the children of item under categoryContainer, and recurses
     * on click, so each chosen category with children adds the next level below it.
     */
    private fun addCategoryLevel(item: CategoryItem) {
        val filterView = binding.categoryContainer.addCategory(item.name)
        filterView.setSingleSelect(true)
        filterView.setOnClickListener { selectedItem, isSelected, _ ->
            if (isSelected) {
                resetCategories()
            }
            val selectableItem = selectedItem as CategoryItem
            selectedCategory = selectableItem
            viewModel.selectCategory(selectableItem)

            // Drops every level below the clicked one before adding any new level. For
            // example, with levels at indices 0..3, clicking at index 1 removes 2 views
            // (indices 2 and 3).
            val index = binding.categoryContainer.indexOfChild(filterView)
            binding.categoryContainer.removeViews(index + 1, binding.categoryContainer.childCount - index - 1)
            if (selectableItem.children.isNotEmpty()) {
                addCategoryLevel(selectableItem)
            }

            if (categoryItems.isEmpty()) {
                viewModel.loadCategoryFilters(selectableItem.id.toInt())
            }

            if (categoryItems.isNotEmpty() && categoryItems.last().id == selectableItem.id) {
                viewModel.loadCategoryFilters(selectableItem.id.toInt())
            }
        }
        // The restored path is passed as preselection, so a level whose child lies on that path
        // shows it checked.
        filterView.setItems(item.children, categoryItems)
    }

    private fun ViewGroup.addCategory(title: String): FilterSelectableView {
        val filterView = FilterSelectableView(this@CouponFilterActivityV6.context)
        addView(filterView)
        filterView.setTitle(title)
        return filterView
    }

    /**
     * Runs on each maxPrice value; the thumbs span 0 to max and the inputs start from the view
     * model's saved prices or the full range, e.g. max 500 with no saved prices gives "0" and
     * "500".
     */
    private fun setupPriceSliders(max: Int) {
        binding.priceSlider.min = 0
        binding.priceSlider.max = max
        binding.priceSlider.setOnThumbValueChangeListener { _, _, thumbIndex, value ->
            if (updatingFromCode) return@setOnThumbValueChangeListener
            hideKeyboard()
            // Taking focus to the slider moves it off the price inputs while the user drags.
            binding.priceSlider.requestFocus()
            binding.priceSlider.requestFocusFromTouch()

            // Thumb 0 is the lower price and thumb 1 the upper one, each mirrored into its own
            // input.
            if (thumbIndex == 0) {
                binding.minPriceInput.setText(value.toString())
            } else {
                binding.maxPriceInput.setText(value.toString())
            }
        }

        binding.minPriceInput.afterTextChanged {
            onMinPriceChanged(binding.minPriceInput.editableText)
        }
        binding.maxPriceInput.afterTextChanged {
            onMaxPriceChanged(binding.maxPriceInput.editableText)
        }

        binding.minPriceInput.setText((viewModel.selectedMinPrice() ?: 0F).toInt().toString())
        binding.maxPriceInput.setText((viewModel.selectedMaxPrice() ?: max).toInt().toString())
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The slider's window token is used to close the soft keyboard for this window.
        inputMethodManager.hideSoftInputFromWindow(findViewById<MultiSlider>(binding.priceSlider.id).windowToken, 0)
    }

    private fun onMinPriceChanged(text: Editable) {
        updatingFromCode = true
        text.clampPriceInput(0)
        updatingFromCode = false
        // An empty field is not sent, so the view model keeps its last price until a number is
        // typed.
        if (text.toString().isNotEmpty()) {
            viewModel.setMinPrice(Integer.parseInt(text.toString()))
        }
    }

    private fun onMaxPriceChanged(text: Editable) {
        updatingFromCode = true
        text.clampPriceInput(1)
        updatingFromCode = false
        if (text.toString().isNotEmpty()) {
            viewModel.setMaxPrice(Integer.parseInt(text.toString()))
        }
    }

    /**
     * Clamps typed text to the thumb's maximum and moves that thumb; for a thumb maximum of 500,
     * typing 800 rewrites the text to "500" and sets the thumb to 500, while blank text changes
     * nothing.
     */
    private fun Editable.clampPriceInput(index: Int) {
        val inputText = this.toString()
        if (inputText.isBlank()) {
            return
        }

        var inputValue = Integer.parseInt(inputText)
        if (inputValue > binding.priceSlider.getThumb(index).max) {
            inputValue = binding.priceSlider.getThumb(index).max
            this.replace(0, this.length, inputValue.toString())
        }
        binding.priceSlider.getThumb(index).setValue(inputValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the binding's views are attached
        // before the base class's onCreate runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The reset item is cached for tinting and starts in the empty-filters color each time the
        // menu is prepared.
        filterMenuItem = menu.findItem(R.id.action_reset)
        tintFilterMenuItem(true)
        return super.onPrepareOptionsMenu(menu)
    }

    private fun tintFilterMenuItem(isEmpty: Boolean) {
        tintMenuTitle(
            if (isEmpty) {
                ContextCompat.getColor(this, R.color.warm_grey)
            } else {
                ContextCompat.getColor(this, R.color.brownish_grey)
            }
        )
    }

    private fun tintMenuTitle(color: Int) {
        // Does nothing until the menu has been prepared and the item has a title.
        val title = filterMenuItem?.title ?: return
        val spannedTitle = SpannableString(title)
        // The color span covers the whole title, from 0 to its length.
        spannedTitle.setSpan(
            ForegroundColorSpan(color),
            0,
            spannedTitle.length,
            0
        )
        filterMenuItem?.title = spannedTitle
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The close icon finishes without setting a result.
            android.R.id.home -> {
                finish()
                true
            }
            // Resets locally and in the view model without closing the screen.
            R.id.action_reset -> {
                resetFilters()
                true
            }
            else -> {
                false
            }
        }

    override fun snackBarBaseView(): View = binding.rootView

    private fun showErrorDialog() {
        // Both the loader and the content are hidden behind the dialog, whose OK button calls
        // finish on activity.
        binding.loadingContent.isVisible = false
        binding.contentView.isVisible = false
        AlertDialog.Builder(context, R.style.AlertDialogTheme_TextError)
            .setMessage(R.string.fragment_error_generic)
            .setPositiveButton(R.string.ok) { _, _ ->
                activity?.finish()
            }
            .create()
            .show()
    }

    companion object {
        /**
         * Keys for the extras read in activityCrated; FILTER_COUPON_CONTAINER is also the key
         * under which the edited container is returned.
         */
        const val COUPON_ID = "CouponFilterActivityV6:COUPON_ID"
        const val FILTER_COUPON_CONTAINER = "CouponDetailsActivity:FILTER_COUPON_CONTAINER"
    }
}
