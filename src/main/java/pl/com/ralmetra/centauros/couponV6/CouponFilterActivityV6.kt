/*
 * Runs the coupon filter screen. It reads a coupon id and a FilterCouponContainer from the
 * launching intent and passes them to CouponFilterViewModel. It then draws the view model's
 * LiveData streams as category levels, tag groups, brands, promoted items, a price range, a rating
 * and a sort control. User choices go back through the view model's select and set methods, while
 * the view model drives the loading and error states, the result count on the confirm button and
 * the reset item's tint. Confirming asks the view model to apply filters, and the container it
 * then emits is logged to analytics and returned to the caller under the key it arrived with.
 */
package pl.com.ralmetra.centauros.couponV6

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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import dagger.hilt.android.AndroidEntryPoint
import io.apptik.widget.MultiSlider
import kotlinx.android.synthetic.main.activity_coupon_filter.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.BrandFilterEvent
import pl.com.ralmetra.centauros.basic.analytics.PriceFilterEvent
import pl.com.ralmetra.centauros.basic.analytics.RatingFilterEvent
import pl.com.ralmetra.centauros.basic.analytics.SortFilterEvent
import pl.com.ralmetra.centauros.basic.analytics.StatusFilterEvent
import pl.com.ralmetra.centauros.basic.extensions.afterTextChanged
import pl.com.ralmetra.centauros.basic.extensions.pluralsResults
import pl.com.ralmetra.centauros.couponV6.model.FilterCouponContainer
import pl.com.ralmetra.centauros.filterV6.CategoryMapper
import pl.com.ralmetra.centauros.filterV6.adapter.BrandAdapter
import pl.com.ralmetra.centauros.filterV6.model.CategoryItem
import pl.com.ralmetra.centauros.filterV6.model.CategoryTag
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableView
import pl.com.ralmetra.centauros.couponV6.viewmodel.CouponFilterViewModel
import pl.com.ralmetra.centauros.couponV6.fragment.CouponFilterFragment
import pl.com.ralmetra.centauros.common.CallbackObserver

@AndroidEntryPoint
class CouponFilterActivityV6 : RalmetraBaseActivityV6<CouponFilterViewModel>() {

    override val viewModelClass: Class<CouponFilterViewModel> = CouponFilterViewModel::class.java

    override val layoutId: Int = R.layout.activity_coupon_filter

    /**
     * The brand list's adapter, created on first use. The same instance is attached under both
     * layout managers, so switching layouts keeps the loaded items. A tap on a brand is forwarded
     * to viewModel.selectBrand.
     */
    private val brandAdapter by lazy {
        BrandAdapter { selectedTag ->
            viewModel.selectBrand(selectedTag)
        }
    }

    /**
     * Click handler for the brands header, toggling between a single horizontal row and a wrapping
     * flex layout. useFlexLayout tells it which layout is showing now, and the setup method it
     * calls flips that flag, so each click alternates. The header icon is rotated between 90 and
     * 270 degrees, and its content description switches between the two labels to match.
     */
    private val brandSelectCallback: (View) -> Unit = {
        val transitions = AutoTransition().apply {
            // Length in milliseconds of the layout change that is animated when the list switches
            // layout manager.
            duration = 100
        }

        if (useFlexLayout) {
            ObjectAnimator.ofFloat(brandsHeaderIcon, "rotation", 270f, 90f).start()
            brandsHeaderIcon.contentDescription = "Zwi\u0144"

            // The transition starts on the list's parent before the layout manager changes, so the
            // parent's size change is animated too.
            TransitionManager.beginDelayedTransition(selectedBrandsList.parent as ViewGroup, transitions)
            setupBrandListLinear()
        }
        else {
            ObjectAnimator.ofFloat(brandsHeaderIcon, "rotation", 90f, 270f).start()
            brandsHeaderIcon.contentDescription = "Rozwi\u0144"

            TransitionManager.beginDelayedTransition(selectedBrandsList.parent as ViewGroup, transitions)
            setupBrandListFlex()
        }
    }

    /**
     * The category in effect. It is seeded from the incoming container, replaced on every category
     * tap, set to null by a reset, and set to the "all products" item when content loads without
     * one.
     */
    private var selectedCategory: CategoryItem? = null

    /**
     * The chain from a top-level category down to selectedCategory, found in the loaded tree. The
     * category views use it as their preselection, and the count-loading rule in the category
     * listeners reads it. resetCategoryState empties it.
     */
    private var selectedCategoryPath: List<CategoryItem> = emptyList()

    /**
     * Set while a price input moves the slider thumb, so the slider listener ignores that change.
     */
    private var priceUpdating: Boolean = false

    /**
     * True while the brand list uses FlexboxLayoutManager; each setup method writes it.
     */
    private var useFlexLayout = false

    /**
     * The reset menu item, captured in onPrepareOptionsMenu so its title can be recoloured later.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Setup entry point from the base activity. The intent is read first, then the toolbar and
     * observers are set up, then the input listeners are attached.
     */
    override fun activityCrated() {
        val couponId = intent.extras?.getInt(EXTRA_COUPON_ID)
        // The container is read under the same key that createIntent writes and returnResult
        // writes back.
        val filterContainer = intent?.extras?.getSerializable("CouponDetailsActivity:FILTER_COUPON_CONTAINER") as? FilterCouponContainer

        // With no container the screen shows a short message and finishes. The view model is
        // initialized, and the category seeded, only when a container is present.
        if (filterContainer == null) {
            Toast.makeText(this, "Filters missing", Toast.LENGTH_SHORT).show()
            finish()
        }

        filterContainer?.let {
            viewModel.initialize(couponId!!, it)

            it.category?.run {
                // The incoming category is mapped into a CategoryItem. showContent later locates
                // it in the loaded tree to build selectedCategoryPath.
                selectedCategory = CategoryMapper().map(this)
            }
        }

        setupToolbar()
        observeViewModel()

        searchQueryInput.setOnClickListener { showFilterFragment() }

        // Confirming only asks the view model to apply. The result is returned later, when
        // filterContainer() emits.
        confirmButton.setOnClickListener {
            viewModel.applyFilters()
            hideKeyboard()
        }

        minRatingBar.setOnRatingBarChangeListener(object : SimpleRatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
                viewModel.setRating(rating)
            }
        })

        // The sort control starts from the view model's current order and reports each change back
        // to it.
        filterSortSelection.setOnSortChanged(viewModel.sortOrder()) {
            viewModel.selectSortOrder(it)
        }
        // Focus goes to the sort control. The price inputs are left unfocusable until showContent
        // makes them focusable once filters have loaded.
        filterSortSelection.requestFocus()

        minPriceInput.clearFocus()
        maxPriceInput.clearFocus()
        setPriceInputsFocusable(false)

        // The brands list starts as a horizontal row; the header click switches it between
        // layouts.
        selectedBrandsHeader.setOnClickListener(brandSelectCallback)
        setupBrandListLinear()
    }

    /**
     * Subscribes to every view-model stream, bound to this activity's lifecycle. Loading is
     * triggered only after all observers are attached.
     */
    private fun observeViewModel() {

        viewModel.uiState().observe(this, Observer {
            // Each UI state maps to one screen mode: content, an error dialog or the loading
            // indicator.
            when (val state = it!!) {
                is CouponFilterViewModel.UiState.Content -> showContent(state.content)
                CouponFilterViewModel.UiState.Error -> showErrorDialog()
                CouponFilterViewModel.UiState.Loading -> showLoading()
            }
        })

        viewModel.tagsEvents().observe(this, Observer {
            val event = it!!
            // Only ShowTags events are handled. They rebuild every tag group from the category
            // tags and the tags already chosen.
            if (event is CouponFilterViewModel.TagsEvent.ShowTags) {
                showCategoryTags(event.categoryTags, event.tags)
            }
        })

        // When the view model emits the applied container, the filter choices are logged and the
        // container becomes the activity result, which finishes the screen.
        viewModel.filterContainer().observe(this, CallbackObserver<FilterCouponContainer> {
            val filterContainer = it!!
            logFilterAnalytics(filterContainer)
            returnResult(filterContainer)
        })

        viewModel.categories().observe(this, Observer {
            brandAdapter.update(it!!)
        })

        // The emitted value becomes the price slider's maximum, and setupPriceSlider runs again on
        // each emission.
        viewModel.productCount().observe(this, Observer {
            setupPriceSlider(it!!)
        })

        // Drives the confirm button: a spinner while counting, then either the count label or the
        // disabled "none" label.
        viewModel.progressState().observe(this, Observer {
            when (val state = it!!) {
                is CouponFilterViewModel.ProgressState.ResultCount -> updateResultCount(state.count)
                CouponFilterViewModel.ProgressState.CountProgress -> showCountProgress()
                CouponFilterViewModel.ProgressState.EmptyResult -> showEmptyResult()
            }
        })

        viewModel.filterCountContainer().observe(this, Observer {
            // The reset item is tinted with the neutral colour when no filter is active, and with
            // the accent colour otherwise.
            setFilterTint(it!!.filterCount() == 0)
        })

        // Requested after every observer above exists, so no state it produces is emitted to an
        // unobserved stream.
        viewModel.loadFilters()
    }

    /**
     * Keeps a reference to the reset item and gives it the neutral tint each time the menu is
     * prepared. tintFilterTitle returns without doing anything while this reference is still null.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        filterMenuItem = menu.findItem(R.id.action_reset)
        setFilterTint(true)
        return super.onPrepareOptionsMenu(menu)
    }


    override fun snackBarBaseView(): View = rootView

    /**
     * Sends five analytics events for one applied filter set, each tagged with the category name.
     * Lists of brands and statuses are joined into comma-separated strings, and a null list gives
     * a null field.
     */
    private fun logFilterAnalytics(filterContainer: FilterCouponContainer) {
        firebaseAnalytics.logEvent(BrandFilterEvent(null,
                filterContainer.brands?.joinToString(",") { it.name },
                filterContainer.category?.name))

        firebaseAnalytics.logEvent(PriceFilterEvent(filterContainer.priceTo,
                filterContainer.priceFrom, filterContainer.category?.name))

        firebaseAnalytics.logEvent(RatingFilterEvent(filterContainer.rating,
                filterContainer.category?.name))

        firebaseAnalytics.logEvent(SortFilterEvent(filterContainer.sortOrder,
                filterContainer.category?.name))

        firebaseAnalytics.logEvent(StatusFilterEvent(filterContainer.statuses?.joinToString(",") { it.id },
                filterContainer.statuses?.joinToString(",") { it.name },
                filterContainer.category?.name))
    }

    /**
     * The view model's filters are cleared first, and then every control is reset by hand.
     * Category levels and tag groups are removed, and "all products" is selected again.
     */
    private fun resetFilters() {
        viewModel.resetFilters()
        selectedCategory = null
        promotedItems.clearSelection()
        categoryItems.selectItem(createAllProductsItem())
        confirmButton.text = getString(R.string.filter_apply_all_products)
        categoryContainer.removeAllViews()
        categoryTagsContainer.removeAllViews()
        // These setText calls go through the handlers registered in setupPriceSlider, which move
        // the thumbs and push the values to the view model. The upper bound becomes the upper
        // thumb's current position.
        minPriceInput.setText(0.toString())
        maxPriceInput.setText(priceRangeSlider.getThumb(1).value.toString())
        minRatingBar.rating = 0f
        filterSortSelection.reset()
    }

    /**
     * The launching intent is reused as the result data. The container is written under the same
     * key it came in with, so the caller reads it back the same way.
     */
    private fun returnResult(filterContainer: FilterCouponContainer) {
        with(intent) {
            putExtra("CouponDetailsActivity:FILTER_COUPON_CONTAINER", filterContainer)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * Adds CouponFilterFragment on top of the container with a slide-up animation. It is put on
     * the back stack, so Back removes it.
     */
    private fun showFilterFragment() {
        supportFragmentManager.beginTransaction().run {

            setCustomAnimations(R.anim.slide_in_bottom_to_top, R.anim.no_animation, R.anim.left_to_right, R.anim.no_animation)
            addToBackStack(CouponFilterFragment::class.java.name)

            add(R.id.container, CouponFilterFragment.newInstance())
            commit()
        }
    }

    /**
     * Swaps the loading view for the content and then builds the category and promoted-item lists.
     * The path is computed before setupCategoryList because that method passes it to the views as
     * their preselection.
     */
    private fun showContent(content: CouponFilterViewModel.Content) {
        loadingContent.visibility = View.GONE
        contentView.visibility = View.VISIBLE

        selectedCategory?.let {
            // For example, with the tree A → B → C and C as the incoming category, the path is [A,
            // B, C].
            val selectedPath = content.categories!!.findCategoryPath(it)
            selectedCategoryPath = selectedPath
        }

        setupPromotedItems(content.promotedItems!!)
        setupCategoryList(content.categories!!)
        viewModel.rating()?.let {
            minRatingBar.rating = it.toFloat()
        }
        setPriceInputsFocusable(true)

        // With no category chosen, "all products" is both stored and selected in the top-level
        // list.
        if (selectedCategory == null) {
            selectedCategory = createAllProductsItem()
            categoryItems.selectItem(createAllProductsItem())
            confirmButton.text = getString(R.string.filter_apply_all_products)
        }
    }

    /**
     * Old groups are removed first, so each ShowTags event fully replaces the tag UI; one group is
     * added per category tag.
     */
    private fun showCategoryTags(categoryTags: List<CategoryTag>, tags: List<TagItem>) {
        categoryTagsContainer.removeAllViews()

        categoryTags.forEach {
            addTagGroup(categoryTagsContainer, it, tags)
        }
    }

    private fun showLoading() {
        loadingContent.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    /**
     * Hides both the loading view and the content. The dialog's only button finishes the screen.
     */
    private fun showErrorDialog() {
        loadingContent.visibility = View.GONE
        contentView.visibility = View.GONE

        AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert).run {
            setMessage(pl.com.ralmetra.centauros.basic.R.string.basic_unknown_error)
            setPositiveButton(pl.com.ralmetra.centauros.basic.R.string.basic_ok) { dialog, which ->
                activity?.finish()
            }

            create().show()
        }
    }

    private fun setFilterTint(filterCountZero: Boolean) {
        val color = if (filterCountZero) ContextCompat.getColor(this, pl.com.ralmetra.centauros.basic.R.color.basic_item_normal_star_color) else ContextCompat.getColor(this, pl.com.ralmetra.centauros.basic.R.color.basic_accent)
        tintFilterTitle(color)
    }

    /**
     * Colours the whole title with a ForegroundColorSpan across its full length. The method does
     * nothing until the menu item has been captured and has a title.
     */
    private fun tintFilterTitle(color : Int) {
        if(filterMenuItem?.title == null) {
            return
        }
        val toolbarItemTitle = SpannableString(filterMenuItem?.title)
        toolbarItemTitle.setSpan(ForegroundColorSpan(color), 0, toolbarItemTitle.length, 0)
        filterMenuItem?.title = toolbarItemTitle
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar as Toolbar?)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_filter)
        }
    }

    /**
     * A count of zero disables the confirm button and shows the "none" label. Any other count
     * enables the button and shows that count with a plural-aware label.
     */
    private fun updateResultCount(productCount: Int) {
        productsCountProgress.visibility = View.GONE
        if (productCount == 0) {
            confirmButton.text = getString(R.string.coupon_filter_button_none_label)
            confirmButton.isEnabled = false
        }
        else {
            confirmButton.text = getString(R.string.coupon_filter_button_show, pluralsResults(productCount))
            confirmButton.isEnabled = true
        }
    }

    private fun showEmptyResult() {
        productsCountProgress.visibility = View.GONE
        confirmButton.text = getString(R.string.coupon_filter_button_none_label)
        confirmButton.isEnabled = false
    }

    private fun showCountProgress() {
        productsCountProgress.visibility = View.VISIBLE
    }

    /**
     * Drops the preselected path and clears brands and category tags in the view model. Once the
     * path is empty, every later category tap loads a product count.
     */
    private fun resetCategoryState() {
        selectedCategoryPath = emptyList()
        viewModel.clearBrands()
        viewModel.clearCategoryTags()
    }

    /**
     * The row layout sets useFlexLayout to false, which the header's click handler reads on its
     * next toggle.
     */
    private fun setupBrandListLinear() {
        selectedBrandsList.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        selectedBrandsList.adapter = brandAdapter
        useFlexLayout = false
    }

    private fun setupBrandListFlex() {
        selectedBrandsList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        selectedBrandsList.adapter = brandAdapter
        useFlexLayout = true
    }

    /**
     * Fills the top-level category view. The first entry is the "all products" item, followed by
     * the loaded categories, and the view allows a single selection.
     */
    private fun setupCategoryList(categories: List<CategoryItem>) {
        val categoryItems = mutableListOf<CategoryItem>().apply {
            add(createAllProductsItem())
            addAll(categories)
        }

        this.categoryItems.setSingleSelect(true)
        this.categoryItems.setOnClickListener { item, selectedPreviously, _ ->
            if (selectedPreviously) {
                resetCategoryState()
            }

            // "-1" marks the "all products" item, which selects no category
            val category = (item as CategoryItem).takeUnless { it.id == "-1" }

            selectedCategory = category
            viewModel.selectCategory(category)

            // Any deeper levels and tag groups belonging to the old choice are removed before a
            // new level is added.
            categoryContainer.removeAllViews()
            categoryTagsContainer.removeAllViews()

            category?.run {

                if (children.isNotEmpty()) {
                    addCategoryLevel(this)
                }

                // A count is loaded when no path is stored, or when the tapped category is the end
                // of the stored path. Taps on middle links of a preselected path load nothing.
                // With the path [A, B, C], tapping A does not load, but tapping C loads C's count.
                if (selectedCategoryPath.isEmpty()) {
                    viewModel.loadProductCount(id.toInt())
                }

                if (selectedCategoryPath.isNotEmpty() && selectedCategoryPath.last().id == this.id) {
                    viewModel.loadProductCount(id.toInt())
                }
            }

        }
        this.categoryItems.setItems(categoryItems, selectedCategoryPath)
    }

    /**
     * Builds the multi-select promoted list. Items the view model already holds are passed in as
     * preselection.
     */
    private fun setupPromotedItems(promotedItems: List<ProductFilterItem>) {
        val selectedItems = viewModel.selectedPromotedItems()

        val preselected = promotedItems.filter { it in selectedItems }

        this.promotedItems.setSingleSelect(false)
        // The view model is told of a promoted item only when the second flag is true, and it
        // receives the item and the third flag.
        this.promotedItems.setOnClickListener { promotedItem, selectedPreviously, selectedNow ->
            if (selectedPreviously) {
                viewModel.selectPromotedItem(promotedItem as ProductFilterItem, selectedNow)
            }
        }

        this.promotedItems.setItems(promotedItems, preselected)
    }

    /**
     * "-1" is the id the category listeners read as "no category". A fresh item is built on each
     * call.
     */
    private fun createAllProductsItem() = CategoryItem(
            id = "-1",
            name = getString(R.string.filter_category_all_products),
            children = emptyList()
    )

    /**
     * Appends one single-select view showing item's children, and that view adds further levels
     * recursively as deeper categories are chosen. The stored path serves as the preselection at
     * every level.
     */
    private fun addCategoryLevel(item: CategoryItem) {
        val view = FilterSelectableView(context).also {
            categoryContainer.addView(it)
        }

        view.title = item.name
        view.setSingleSelect(true)
        view.setOnClickListener { selectedItem, selectedPreviously, _ ->
            if (selectedPreviously) {
                resetCategoryState()
            }

            selectedItem as CategoryItem

            selectedCategory = selectedItem
            viewModel.selectCategory(selectedItem)

            // Deeper levels below this view are removed before any new level is added. With
            // levels at indices 0, 1 and 2, a choice in level 0 removes indices 1 and 2
            // (childCount 3 − 1 = 2 views).
            val nextCategoryViewIndex = categoryContainer.indexOfChild(view) + 1
            categoryContainer.removeViews(nextCategoryViewIndex, categoryContainer.childCount - nextCategoryViewIndex)

            if (selectedItem.children.isNotEmpty()) {
                addCategoryLevel(selectedItem)
            }

            // Same count-loading rule as in the top-level list: a count is loaded only with an
            // empty stored path, or when this item ends that path.
            if (selectedCategoryPath.isEmpty()) {
                viewModel.loadProductCount(selectedItem.id.toInt())
            }

            if (selectedCategoryPath.isNotEmpty() && selectedCategoryPath.last().id == selectedItem.id) {
                viewModel.loadProductCount(selectedItem.id.toInt())
            }

        }
        view.setItems(item.children, selectedCategoryPath)
    }

    /**
     * Appends one multi-select view for a tag group. Only tags of this group that appear in
     * preselected start out selected.
     */
    private fun addTagGroup(group: ViewGroup, tag: CategoryTag, preselected: List<TagItem>) {
        val view = FilterSelectableView(context).also {
            group.addView(it)
        }

        view.title = tag.groupName
        view.setSingleSelect(false)
        view.setOnClickListener { item, selectedPreviously, selectedNow ->
            if (selectedPreviously) {
                viewModel.selectTag(item as TagItem, selectedNow)
            }
        }

        val preselectedTags = tag.tags.filter { it in preselected }

        view.setItems(tag.tags, preselectedTags)
    }

    /**
     * Sets the slider's range to 0..max and wires the slider and the two text inputs to each
     * other. Finally the inputs are filled from the view model's prices, or with 0 and max when
     * those prices are null.
     */
    private fun setupPriceSlider(max: Int) {

        priceRangeSlider.min = 0
        priceRangeSlider.max = max

        priceRangeSlider.setOnThumbValueChangeListener(object : MultiSlider.OnThumbValueChangeListener {
            override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {

                // The flag is true while an input handler is moving a thumb. That change was
                // already applied from the text, so writing it back to the input is skipped.
                if (priceUpdating) {
                    return
                }

                hideKeyboard()

                priceRangeSlider.requestFocus()
                priceRangeSlider.requestFocusFromTouch()

                // Thumb 0 is the lower bound and writes the min input; any other index writes the
                // max input.
                if (thumbIndex == 0) {
                    minPriceInput.setText(value.toString())
                }
                else {
                    maxPriceInput.setText(value.toString())
                }
            }
        })

        minPriceInput.afterTextChanged {
            onMinPriceChanged(minPriceInput.editableText)
        }
        maxPriceInput.afterTextChanged {
            onMaxPriceChanged(maxPriceInput.editableText)
        }


        minPriceInput.setText((viewModel.minPrice()?.toInt() ?: 0).toString())
        maxPriceInput.setText((viewModel.maxPrice()?.toInt() ?: max).toString())
    }

    /**
     * The flag covers only the thumb update, so the slider listener ignores the resulting value
     * change. Non-empty text is then sent to the view model as the minimum price.
     */
    private fun onMinPriceChanged(editable: Editable) {
        priceUpdating = true
        clampThumbValue(editable, 0)
        priceUpdating = false

        if (editable.toString().isNotEmpty()) {
            viewModel.setMinPrice(Integer.parseInt(editable.toString()))
        }
    }

    /**
     * Same as onMinPriceChanged, but for thumb 1 and the maximum price.
     */
    private fun onMaxPriceChanged(editable: Editable) {
        priceUpdating = true
        clampThumbValue(editable, 1)
        priceUpdating = false

        if (editable.toString().isNotEmpty()) {
            viewModel.setMaxPrice(Integer.parseInt(editable.toString()))
        }
    }

    /**
     * Blank text leaves the thumb where it is. A value above the slider's maximum is cut down
     * to it: with a maximum of 80, typing 120 rewrites the text to "80". Rewriting fires
     * afterTextChanged again, but on that pass the value equals the maximum, so no further rewrite
     * happens.
     */
    private fun clampThumbValue(editable: Editable, thumbIndex: Int) {
        // Only values above the maximum are capped here. Lower values, including those below the
        // other thumb, go to the thumb unchanged.
        var value = editable.toString()

        if (value.isBlank()) {
            return
        }

        var newValue = Integer.parseInt(value)
        val thumbValue = priceRangeSlider.max

        if (newValue > thumbValue) {
            newValue = thumbValue
            editable.replace(0, editable.length, newValue.toString())
        }

        priceRangeSlider.getThumb(thumbIndex).value = newValue
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_reset -> resetFilters()
            else -> return false
        }

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.findViewById<MultiSlider>(priceRangeSlider.id).windowToken, 0)
    }

    private fun setPriceInputsFocusable(focusable : Boolean) {
        minPriceInput.isFocusableInTouchMode = focusable
        minPriceInput.isFocusable = focusable

        maxPriceInput.isFocusableInTouchMode = focusable
        maxPriceInput.isFocusable = focusable
    }

    /**
     * Depth-first search that returns the chain from a node in this list down to the node whose id
     * matches category. The first match found in list order wins. If no match is found, an empty
     * list is returned.
     */
    private fun List<CategoryItem>.findCategoryPath(category: CategoryItem): List<CategoryItem> {

        for (item in this) {
            if (item.id == category.id) {
                return listOf(item)
            }

            // A non-empty result from the children means the match lies below item, so item is put
            // in front of the child chain.
            if (item.children.isNotEmpty()) {
                val childCategoryLevel = item.children.findCategoryPath(category)

                if (childCategoryLevel.isNotEmpty()) {
                    val fullPath = mutableListOf<CategoryItem>()
                    fullPath.add(item)
                    fullPath.addAll(childCategoryLevel)
                    return fullPath
                }
            }
        }

        return emptyList()
    }

    /**
     * Builds the launch intent. The keys used here are the ones activityCrated reads back.
     */
    companion object CouponFilterLauncher {
        private const val EXTRA_COUPON_ID = "CouponFilterActivityV6:COUPON_ID"

        fun createIntent(context: Context, couponId: Int, filterContainer: FilterCouponContainer): Intent {
            val intent = Intent(context, CouponFilterActivityV6::class.java)

            intent.apply {
                putExtra(EXTRA_COUPON_ID, couponId)
                putExtra("CouponDetailsActivity:FILTER_COUPON_CONTAINER", filterContainer)
            }

            return intent
        }
    }

}
