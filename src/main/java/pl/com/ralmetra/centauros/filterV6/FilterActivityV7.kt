/*
 * Runs the product filter screen. It takes a FilterContainer (the current selection) and a Filters
 * object (the available options) from intent extras and passes both to FilterViewModelV2 before
 * any view is set up. After that it redraws the views from the view model's LiveData: available
 * filters, filter container, product count and the confirm event. Price is edited in two places: a
 * MultiSlider whose thumb values are hundredths of a price unit, and two text inputs. Thumb moves
 * write the inputs and schedule a delayed push to the view model. Losing focus in an input clamps
 * the value against the slider and pushes it at once. The category and brand links open
 * FilterSelectorActivity for a result. On confirm, analytics events are logged and the container
 * is returned with RESULT_OK.
 */
package pl.com.ralmetra.centauros.filterV6

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import io.apptik.widget.MultiSlider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.formatToParsableString
import pl.com.ralmetra.centauros.basic.extensions.formatToPriceString
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.pluralsProducts
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.basic.extensions.setPriceInputFilter
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.ActivityFilterV7Binding
import pl.com.ralmetra.centauros.filterV6.adapters.DynamicFilterAdapter
import pl.com.ralmetra.centauros.filterV6.adapters.SelectedBrandsAdapter
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterViewModelV2
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterViewModelV2.ProductsCountState.ProductsCountError
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterViewModelV2.ProductsCountState.ProductsCountLoading
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterViewModelV2.ProductsCountState.ProductsCountSuccess
import pl.com.ralmetra.centauros.filterV6.views.FilterSelectableView
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.ixlera.model.sortOrderToEventSortName
import pl.com.ralmetra.centauros.utils.EventObserver

/**
 * Intent extra keys shared with FilterSelectorActivity. This activity reads and writes the same
 * keys as string literals, so these values and those literals must stay equal.
 */
const val FILTERS = "FilterActivityV7:FILTERS"
const val FILTER_CONTAINER = "FILTER_CONTAINER"
const val FIXED_FILTER_CONTAINER = "FilterActivityV6:FIXED_FILTER_CONTAINER"
const val ITEM_LIST_ID = "FilterActivityV6:ITEM_LIST_ID"
const val ITEM_LIST_NAME = "FilterActivityV6:ITEM_LIST_NAME"

/**
 * onActivityResult reacts only to this code, and both the category and the brand link launch with
 * it.
 */
private const val OPEN_FILTER_SELECTOR_REQUEST_CODE: Int = 11

@AndroidEntryPoint
class FilterActivityV7 : Hilt_FilterActivityV7<FilterViewModelV2, ActivityFilterV7Binding>()
{
	/**
	 * Runs on the main thread and is used only to debounce the price slider.
	 * removeCallbacksAndMessages(null) clears every pending post on it.
	 */
	private val handler = Handler(Looper.getMainLooper())
	/**
	 * Runs 500 ms after the last thumb move. Thumb values are hundredths, so they are divided by
	 * 100 and rounded to whole units. For example, a thumb value of 12345 gives 123.45, which is
	 * pushed as 123.
	 */
	private val sliderUpdateRunnable = Runnable {

		val minSliderValue = binding.priceRangeSlider.getThumb(0).value
		val maxSliderValue = binding.priceRangeSlider.getThumb(1).value

		val newMinValue = minSliderValue / 100f
		val newMaxValue = maxSliderValue / 100f

		// Each changed side is pushed in the same run, the minimum first. A side counts as
		// changed when its input text differs from the view model's value. Each new bound is
		// clamped against the opposite input.
		if(viewModel.priceFrom() != getSelectedMinFromET())
			priceFrom(min(newMinValue.roundToInt().toFloat(), getSelectedMaxFromET()))
		if (viewModel.priceTo() != getSelectedMaxFromET())
			priceTo(max(newMaxValue.roundToInt().toFloat(), getSelectedMinFromET()))

		// Updates the price badge after the view model has the new bounds.
		refreshCounterPrice();
	}

	/**
	 * Fires on every thumb move. It writes the rounded whole value into the matching input and
	 * never lets it cross the other input. For example, thumb 0 at 45060 gives 450.6, which rounds
	 * to 451; if the max input reads 400, "400" is written instead.
	 */
	private val priceValueChangeListener = MultiSlider.OnThumbValueChangeListener { multiSlider, thumb, index, value ->

		if (index == 0)
		{
			binding.minPriceInput.setText(
					((value.toFloat() / 100f).roundToInt().toFloat()).let {
						if(it < getSelectedMaxFromET()) it else getSelectedMaxFromET()
					}.formatToPriceString()
			)
		}
		else
		{
			binding.maxPriceInput.setText(
					((value.toFloat() / 100f).roundToInt().toFloat()).let {
						if(it > getSelectedMinFromET()) it else getSelectedMinFromET()
					}.formatToPriceString()
			)
		}

		// Cancels any pending run, so only the last move within 500 ms reaches the view model.
		handler.removeCallbacksAndMessages(null)
		handler.postDelayed(sliderUpdateRunnable, 500)
	}

	override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?)
			: ActivityFilterV7Binding
	{
		return ActivityFilterV7Binding.inflate(layoutInflater, viewGroup, false)
	}
	override fun snackBarBaseView() = binding.rootView

	override val viewModelClass: Class<FilterViewModelV2> = FilterViewModelV2::class.java

	override val analyticsName: String = "Katalog filtry"

	/**
	 * Tapping a brand chip removes that brand in the view model. The filter container observer
	 * then resubmits the list.
	 */
	private val selectedBrandsAdapter by lazy {
		SelectedBrandsAdapter { tag -> viewModel.removeSingleBrand(tag) }
	}

	/**
	 * The adapter hands over its whole current selection, not a single change.
	 */
	private val dynamicFiltersAdapter by lazy {
		DynamicFilterAdapter { selectedFilters ->
			viewModel.changeSelectedDynamicFilter(selectedFilters)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean
	{
		menuInflater.inflate(R.menu.menu_filters, menu)
		// Colours the whole title of the clear item with base_700.
		menu?.findItem(R.id.clear_filters)?.let {
			MenuItemCompat.setContentDescription(it, getString(R.string.content_description_remove_filters))
			with(SpannableString(it.title)) {
				setSpan(
						ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.base_700)),
						0,
						length,
						0
				)
				it.title = this
			}
		}
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean
	{
		// Keeps the item so the container observer can toggle it later. The current container is
		// applied here because the observer may have fired before the menu existed.
		filterMenuOption = menu.findItem(R.id.clear_filters)
		viewModel.observeFilterContainerLiveData.value?.let { updateClearFilterButton(it) }
		return super.onPrepareOptionsMenu(menu)
	}

	/**
	 * Null until onPrepareOptionsMenu runs; before that updateClearFilterButton has no effect.
	 */
	private var filterMenuOption: MenuItem? = null

	/**
	 * Shows the item when any filter is counted. Otherwise it shows only if the screen was not
	 * opened from a category but a non-empty category path is set. For example, count 0,
	 * isFromCategory false and a path of size 2 make it visible.
	 */
	private fun updateClearFilterButton(filterContainer: FilterContainer)
	{
		filterMenuOption?.isVisible =
				if (filterContainer.filterCountForFilter() > 0) true
				else !filterContainer.isFromCategory && (filterContainer.categoryPath?.size ?: 0) > 0
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		return when (item.itemId) {
			R.id.clear_filters -> {
				viewModel.clearFilters()
				this.sendAccessibilityMessage(R.string.content_description_clear_filters)
				true
			}

			android.R.id.home -> {
				finish()
				true
			}

			else -> false
		}
	}

	/**
	 * Only a RESULT_OK for this request code is handled, so a cancelled selector leaves the state
	 * as it was. A missing or wrongly typed container closes this screen as well.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == OPEN_FILTER_SELECTOR_REQUEST_CODE && resultCode == RESULT_OK) {
			(data?.getSerializableExtra("FILTER_CONTAINER") as? FilterContainer)
				?.let { viewModel.setFilterContainer(it) }
				?: showFiltersMissing()
		}
	}

	private fun showFiltersMissing()
	{
		Toast.makeText(this, "Filters missing", Toast.LENGTH_SHORT).show()
		finish()
	}

	/**
	 * Needs both the container extra and the available-filters extra; if either is missing or of
	 * the wrong type, a toast is shown and the screen finishes. The dynamic selection is copied
	 * into mutable lists and given to the adapter before the view model is initialised. View setup
	 * runs only after initialisation.
	 */
	override fun activityCrated()
	{
		setStatusBarColor(R.color.base_01_elevation)
		(intent.extras?.getSerializable("FILTER_CONTAINER") as? FilterContainer)?.let { filterContainer ->
			(intent.extras?.getSerializable("FilterActivityV6:FIXED_FILTER_CONTAINER") as? Filters)?.let { availableFilters ->
				filterContainer.dynamicFilter?.let {
					dynamicFiltersAdapter.selectedValues = it.mapValues { (_, values) -> values.toMutableList() }
				}
				viewModel.initFilterContainer(filterContainer, availableFilters)
				initFiltersViews()
			} ?: showFiltersMissing()
		} ?: showFiltersMissing()
	}

	//update all names and counts to get data from API
	private fun updateSelectedFilterModel(filterContainer: FilterContainer?, defaultFilters: Filters)
	{
		// Mutates the container in place and does nothing when it is null. Brands and the three
		// status lists are replaced with the matching entries from the latest available filters.
		filterContainer?.selectedBrands = getSelectedBrandFromList(
			filterContainer?.selectedBrands,
			defaultFilters.brands
		)

		filterContainer?.seasonal = getSelectedFromFilterList(
			filterContainer?.seasonal,
			defaultFilters.seasonal?.values)
		filterContainer?.recommended = getSelectedFromFilterList(
			filterContainer?.recommended,
			defaultFilters.recommended?.values)
		filterContainer?.promotion = getSelectedFromFilterList(
			filterContainer?.promotion,
			defaultFilters.promotions?.values)
	}
	/**
	 * Swaps each selected value for the available value with the same key, compared
	 * case-insensitively, so names and counts come from the newest filters. A value with no match
	 * is kept as it was, and a null list stays null. For example, a selected key "Promo" is
	 * swapped for an available entry keyed "promo".
	 */
	private fun getSelectedFromFilterList (
		selectedList: List<FacetValue>?,
		filterList: List<FacetValue>?
	): List<FacetValue>? {
		return selectedList?.map {
			filterList?.firstOrNull { filtersItem ->
				filtersItem.key.lowercase() == it.key.lowercase()
			} ?: it
		}
	}

	/**
	 * Keeps brands that already have a name. A nameless brand is replaced by the named available
	 * brand with the same key, compared case-insensitively, or dropped if there is none. A null
	 * list stays null.
	 */
	private fun getSelectedBrandFromList (
		selectedList: List<FacetValue>?,
		filterList: List<FacetValue>?
	): List<FacetValue>? {

		return selectedList?.mapNotNull {
			if (it.name.isNotEmpty()) it
			else filterList?.firstOrNull { filtersItem ->
				filtersItem.key.lowercase() == it.key.lowercase()
						&& filtersItem.name.isNotEmpty()
			}
		}
	}

	/**
	 * Sets up the views and shows the content view after all listeners and observers are attached.
	 */
	private fun initFiltersViews()
	{
		setupToolbar()
		setupBrands()
		initViewModel()
		initDynamicFilter()
		initFiltersOnClicks()
		initPriceEditText()
		with(binding) {
			contentView.visibility = View.VISIBLE
			change.paintFlags = Paint.UNDERLINE_TEXT_FLAG or change.paintFlags
			changeBrand.paintFlags = Paint.UNDERLINE_TEXT_FLAG or changeBrand.paintFlags
			// Pre-selects the sort option that matches the view model's current sort query.
			filterSortSelection.setItemsWithClearSelection(PremiereSortOrder.fromQuery(viewModel.getSortOrder()))
		}
	}

	private fun initDynamicFilter()
	{
		LinearLayoutManager(this).apply {
			orientation = LinearLayoutManager.VERTICAL
			binding.dynamicFilterRecycler.layoutManager = this
		}
		binding.dynamicFilterRecycler.adapter = dynamicFiltersAdapter
	}

	/**
	 * Mode 0 opens the selector on categories and mode 1 opens it on brands, matching the branches
	 * in FilterSelectorActivity. Both links pass the current LiveData values, which may be null.
	 */
	private fun initFiltersOnClicks()
	{
		with(binding) {
			confirmButton.setOnClickListener {
				viewModel.confirmFilters()
			}
			filterSortSelection.setOnClickListener { sortOrder, getByClick ->
				viewModel.setSortOrder(sortOrder, this@FilterActivityV7, getByClick)
			}
			change.setOnClickListener {
				startActivityForResult(
						FilterSelectorActivity.createFilterIntent(
								this@FilterActivityV7,
								viewModel.observeFilterContainerLiveData.value,
								viewModel.observeAvailableFiltersLiveData.value,
								0
						),
						OPEN_FILTER_SELECTOR_REQUEST_CODE
				)
			}
			changeBrand.setOnClickListener {
				startActivityForResult(
						FilterSelectorActivity.createFilterIntent(
								this@FilterActivityV7,
								viewModel.observeFilterContainerLiveData.value,
								viewModel.observeAvailableFiltersLiveData.value,
								1
						),
						OPEN_FILTER_SELECTOR_REQUEST_CODE
				)
			}
			// The three status groups allow multiple selection. Only checked events are forwarded;
			// unchecking sends nothing from here.
			seasonal.setSingleSelect(false)
			seasonal.setOnClickListener { filterValue, isChecked, byClick ->
				if (isChecked) viewModel.setSeasonalItem(filterValue as FacetValue, byClick)
			}
			promotedItems.setSingleSelect(false)
			promotedItems.setOnClickListener { filterValue, isChecked, byClick ->
				if (isChecked) viewModel.setPromotedItem(filterValue as FacetValue, byClick)
			}
			recommendedItems.setSingleSelect(false)
			recommendedItems.setOnClickListener { filterValue, isChecked, byClick ->
				if (isChecked) viewModel.setRecommendedItem(filterValue as FacetValue, byClick)
			}
		}
	}

	private fun setupToolbar()
	{
		setSupportActionBar(binding.toolbar)
		binding.toolbarBack.setOnClickListener { onBackPressed() }
	}

	private fun setupBrands()
	{
		// Lays the brand chips out in rows that start at the left.
		val layoutManager = FlexboxLayoutManager(this).apply {
			flexDirection = FlexDirection.ROW
			justifyContent = JustifyContent.FLEX_START
		}
		binding.selectedBrandsList.apply {
			setLayoutManager(layoutManager)
			adapter = selectedBrandsAdapter
		}
	}

	private fun initViewModel()
	{
		// On confirm, analytics are logged first, then the container is returned to the caller.
		viewModel.observeConfirmFiltersEvent.observe(this, EventObserver { filterContainer: FilterContainer ->
			logAnalyticsEvents(filterContainer)
			closeFiltersAndReturnResult(filterContainer)
		})
		viewModel.observeProductsTotalCount.observe(this, Observer {
			when (it) {
				ProductsCountLoading -> showLoading()
				ProductsCountError -> showProductsCountError()
				is ProductsCountSuccess -> showProductsCountData(it.count)
			}
		})
		// Skips resetting the price range when the reload came from a price change, so inputs and
		// thumbs the user is editing are not overwritten.
		viewModel.observeAvailableFiltersLiveData.observe(this, Observer { defaultFilters ->
			val filterContainer = viewModel.observeFilterContainerLiveData.value
			if (!defaultFilters.isReloadFromPrice)
				setPriceRange(defaultFilters, filterContainer)

			// Names and counts are refreshed before the selectable groups are drawn from the
			// container.
			updateSelectedFilterModel(filterContainer, defaultFilters)

			setSelectableItems(
				existingFilterItems = defaultFilters.seasonal?.values,
				itemSelected = filterContainer?.seasonal,
				titleString = defaultFilters.seasonal?.name ?: getString(R.string.filter_seasonal),
				targetView = binding.seasonal
			)
			setSelectableItems(
				existingFilterItems = defaultFilters.promotions?.values,
				itemSelected = filterContainer?.promotion,
				titleString = defaultFilters.promotions?.name ?: getString(R.string.filter_promotion),
				targetView = binding.promotedItems
			)
			setSelectableItems(
				existingFilterItems = defaultFilters.recommended?.values,
				itemSelected = filterContainer?.recommended,
				titleString = defaultFilters.recommended?.name ?: getString(R.string.filter_recommended),
				targetView = binding.recommendedItems
			)
			defaultFilters.dynamicFilters?.let {
				dynamicFiltersAdapter.facets = it
			}
			// The total from the filters is published as a successful count, which sets the
			// confirm button text.
			viewModel.setTotalCountLiveData(ProductsCountSuccess(defaultFilters.totalCount))
		})
		viewModel.observeFilterContainerLiveData.observe(this, Observer {
			updateClearFilterButton(it)
			refreshFilterCounter(it.filterCountForFilter())
			setCategoryPath(it)
			setBrands(it.brands)
			// The adapter's selection is reset from the container only when there is no dynamic
			// filter, or only an "ingredient" key. Only ingredient values are kept, or an empty
			// map when there are none. For example, {ingredient:[a]} resets the adapter to that,
			// while {ingredient, colour} leaves the adapter's own selection untouched.
			if (it.dynamicFilter == null ||
					it.dynamicFilter?.size == 1 && it.dynamicFilter?.keys?.firstOrNull() == "ingredient") {

				dynamicFiltersAdapter.selectedValues =
						it.dynamicFilter?.filterKeys { key -> key == "ingredient" }?.mapValues { (_, values) -> values.toMutableList() }
							?: mutableMapOf()
			}
		})
	}

	/**
	 * Hides the brand section when the screen was opened from brands. Otherwise it shows the
	 * brands sorted by brandName and a count badge that is hidden when the list is null or empty.
	 */
	private fun setBrands(selectedBrands: List<Brand>?)
	{
		if (viewModel.observeFilterContainerLiveData.value?.isFromBrands == true) {
			with(binding) {
				selectedBrandsListBar.visibility = View.GONE
				selectedBrandsList.visibility = View.GONE
			}
		}
		else {
			with(binding) {
				selectedBrandsListBar.visibility = View.VISIBLE
				selectedBrandsList.visibility = View.VISIBLE
				selectedBrandsAdapter.submitList(selectedBrands?.sortedBy { it.brandName })
				if (!selectedBrands.isNullOrEmpty()) {
					brandCount.show()
					brandCount.text = selectedBrands.size.toString()
				}
				else brandCount.hide()
			}
		}
	}

	/**
	 * Shows the category path with the selected category appended unless it is already last. For
	 * example, path [A, B] with category C shows A, B, C, while category B shows A, B. A null path
	 * shows the "all" text.
	 */
	private fun setCategoryPath(filterContainer: FilterContainer)
	{
		if (filterContainer.categoryPath != null) {
			binding.change.setText(this.getString(R.string.change_filter))
			val categories = filterContainer.categoryPath?.toMutableList()

			val category = filterContainer.category
			if (category == null || filterContainer.categoryPath!!.lastOrNull()?.id != category.id)
				filterContainer.category?.let { categories!!.add(it) }

			// A non-null but empty path still labels the button "select".
			if (filterContainer.categoryPath!!.isEmpty())
				binding.change.setText(this.getString(R.string.select))

			binding.selectedCategoryText.text = categories?.let { getSpannableCategory(it) }
			binding.selectedCategoryText.apply {
				// Posted so the scroll runs after the new text is laid out, which brings the
				// deepest category into view at the right.
				post {
					binding.selectedCategoryScrollView.fullScroll(View.FOCUS_RIGHT)
				}
			}
		}
		else {
			binding.selectedCategoryText.text = getString(R.string.filter_category_all)
			binding.change.setText(this.getString(R.string.select))
		}
	}

	/**
	 * Shows the group when either the available list or the selected list has items; a null
	 * selection is passed as an empty list.
	 */
	private fun setSelectableItems(
		existingFilterItems: List<FacetValue>?,
		itemSelected: List<FacetValue>?,
		titleString: String,
		targetView: FilterSelectableView
	)
	{
		targetView.setTitle(titleString)
		if (!(existingFilterItems.isNullOrEmpty() && itemSelected.isNullOrEmpty())) {
			targetView.setItemsWithClearSelection(
					existingFilterItems,
					itemSelected.orEmpty())
			targetView.show()
		}
		else targetView.hide()
	}

	/**
	 * Public wrappers, passed as function references to the input handlers.
	 */
	fun priceFrom(value: Float)
	{
		viewModel.priceFrom(value)
	}

	fun priceTo(value: Float)
	{
		viewModel.priceTo(value)
	}

	private fun initPriceEditText()
	{
		binding.minPriceInput.setPriceInputFilter()
		binding.maxPriceInput.setPriceInputFilter()
		initEditTextActions(binding.minPriceInput, 0, ::priceFrom)
		initEditTextActions(binding.maxPriceInput, 1, ::priceTo)

		// Makes a touch on any view other than a text input drop focus, which triggers the commit
		// in the focus listener.
		clearFocusAllViews(binding.rootView)
	}

	/**
	 * Recurses through the whole tree and replaces the touch listener on every view that is not an
	 * EditText, ViewGroups included. Returning false lets the touch be handled as usual.
	 */
	fun clearFocusAllViews(view: View) {
		if (view !is EditText) {
			view.setOnTouchListener { v, _ ->
				hideSoftKeyboard()
				v.clearFocus()
				false
			}
		}

		if (view is ViewGroup) {
			for (i in 0 until view.childCount) {
				val innerView = view.getChildAt(i)
				clearFocusAllViews(innerView)
			}
		}
	}

	private fun hideSoftKeyboard() {
		val imm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
				as android.view.inputmethod.InputMethodManager

		// With no focused view, nothing is hidden.
		currentFocus?.let {
			imm.hideSoftInputFromWindow(it.windowToken, android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS)
		}
	}

	/**
	 * When focus is lost, the text is normalised and then committed to the slider and the view
	 * model. The Done key only clears focus, so it goes through the same commit path.
	 */
	private fun initEditTextActions(
		editText: EditText,
		thumbIndex: Int,
		updateViewModel: (value: Float) -> Unit)
	{
		editText.setOnFocusChangeListener { view, hasFocus ->
			if (!hasFocus) { // Kiedy tracimy focus
				editText.text?.toString()?.let { currentText ->
					val correctedText = when {
						currentText == "0." || currentText == "0," -> currentText.substring(0, 1)
						currentText.startsWith(".") || currentText.startsWith(",") -> "0$currentText"
						currentText.startsWith("0") && !Regex("^0[.,]\\d+$").matches(currentText) ->
							currentText.replaceFirst(Regex("^0+(?!\\.|,|$)"), "")
						else -> currentText
					}

					if (correctedText.isNotEmpty()) {
						editText.setText(correctedText)
					} else {
						// Przywracamy oryginalną wartość tylko jeśli pole jest całkowicie puste
						editText.setText(formatNumber(
							if (thumbIndex == 0) viewModel.priceFrom()
							else viewModel.priceTo()
						))
					}
				}

				// Commits even when the text was not changed.
				updateValueFromEditText(editText, thumbIndex, updateViewModel)
			}
		}

		editText.setOnEditorActionListener { v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				editText.clearFocus()

				hideKeyboard()
				true
			} else {
				false
			}
		}
	}

	/**
	 * For example, 120.0 gives "120", 12.5 gives "12.5" and null gives an empty string.
	 */
	private fun formatNumber(number: Float?): String
	{
		if (number == null) {
			return ""
		} else if (number % 1 == 0f) {
			return number.toInt().toString()
		} else {
			return number.toString()
		}
	}

	private fun updateValueFromEditText(
		inputField: EditText,
		thumbIndex: Int,
		updateViewModel: (value: Float) -> Unit)
	{
		// The slider listener is detached while the thumb is moved to the typed value. Otherwise
		// that move would write the input back and schedule the debounced run. A value is pushed
		// only when the corrected text parses.
		binding.priceRangeSlider.setOnThumbValueChangeListener(null)
		val roundedValue =
				getCorrectlySetPriceText(inputField.editableText, thumbIndex)?.toFloatOrNull()
		binding.priceRangeSlider.setOnThumbValueChangeListener(priceValueChangeListener)
		if (roundedValue != null)
			updateViewModel(roundedValue)

		refreshCounterPrice()
	}

	/**
	 * Accepts a comma as the decimal mark. An empty or unparsable input counts as 0 here, and the
	 * max input falls back to 999, the same default as in setPriceRange.
	 */
	private fun getSelectedMinFromET(): Float
	{
		return binding.minPriceInput.text.toString().replace(',', '.').toFloatOrNull() ?: 0f
	}

	private fun getSelectedMaxFromET(): Float
	{
		return binding.maxPriceInput.text.toString().replace(',', '.').toFloatOrNull() ?: 999f
	}

	/**
	 * Counts how many inputs differ from the slider's own limits, which are stored in hundredths.
	 * For example, limits 0 to 50000 with inputs 0 and 300 give 1.
	 */
	private fun refreshCounterPrice()
	{
		val filterPriceCount =
				(if(binding.priceRangeSlider.getThumb(0).min.toFloat() / 100f == getSelectedMinFromET()) 0 else 1) +
				(if(binding.priceRangeSlider.getThumb(1).max.toFloat() / 100f == getSelectedMaxFromET()) 0 else 1)

		if (filterPriceCount > 0)
		{
			binding.priceCount.text = filterPriceCount.toString()
			binding.priceCount.show()
		}
		else
			binding.priceCount.hide()
	}

	/**
	 * Takes the limits from the filters, defaulting to 0 and 999. The current bounds come from the
	 * container, or from the limits when the container has none.
	 */
	private fun setPriceRange(defaultFilters: Filters, filterContainer: FilterContainer?)
	{
		val min = defaultFilters.price?.min ?: 0
		val max = defaultFilters.price?.max ?: 999

		val currentFrom: Float = filterContainer?.priceFrom ?: min.toFloat()
		val currentTo: Float = filterContainer?.priceTo ?: max.toFloat()


		// Badge count against the filter limits. For example, limits 0 to 500 with a container
		// holding 50 and 500 give 1.
		val filterPriceCount =
				(if(currentFrom == min.toFloat()) 0 else 1) +
				(if(currentTo == max.toFloat()) 0 else 1)

		if (filterPriceCount > 0)
		{
			binding.priceCount.text = filterPriceCount.toString()
			binding.priceCount.show()
		}
		else
			binding.priceCount.hide()

		// Detached so that setting the text and the thumbs below does not write the inputs back or
		// start the debounce.
		binding.priceRangeSlider.setOnThumbValueChangeListener(null)
		binding.minPriceInput.setText(currentFrom.formatToPriceString())
		binding.maxPriceInput.setText(currentTo.formatToPriceString())

		// The slider limits are widened to include the current bounds, in hundredths, before each
		// thumb value is set. For example, max 500 with currentTo 650.4 gives a slider max of
		// 65000 and a thumb value of 65040.
		binding.priceRangeSlider.setMax(max(max, currentTo.toInt()) * 100)
		binding.priceRangeSlider.getThumb(1).value = (currentTo * 100).toInt()
		binding.priceRangeSlider.setMin(min(min, currentFrom.toInt()) * 100)
		binding.priceRangeSlider.getThumb(0).value = (currentFrom * 100).toInt()

		binding.priceRangeSlider.setOnThumbValueChangeListener(priceValueChangeListener)


		viewModel.setMinMaxPrice()
	}

	/**
	 * Parses the typed value. If it crosses the other thumb, it falls back to the view model's
	 * stored bound, or keeps the typed value when there is none, and rewrites the text. It then
	 * clamps the value to this thumb's limits and moves the thumb. It returns a parsable string,
	 * or null when the text did not parse. For example, typing 700 into the min input while thumb
	 * 1 sits at 50000 reverts to the stored minimum.
	 */
	private fun getCorrectlySetPriceText(editable: Editable, thumbIndex: Int): String?
	{
		
		var value: Float? = editable.toString().replace(',', '.').toFloatOrNull()
		if (value
						!= null)
																						{

			val otherEdgeValue = binding.priceRangeSlider.getThumb(
					(1 - thumbIndex)).value / 100f


			if(thumbIndex == 0 && value > otherEdgeValue || thumbIndex == 1 && value < otherEdgeValue)
			{
				value = (if (thumbIndex == 0) viewModel.priceFrom() else viewModel.priceTo()) ?: value

				editable.replace(0, editable.length, value!!.formatToPriceString())
			}

			if (value > binding.priceRangeSlider.getThumb(thumbIndex).max / 100f)
			{
				value = binding.priceRangeSlider.getThumb(thumbIndex).max / 100f
				editable.replace(0, editable.length, value.formatToPriceString())
			}
			if (value < binding.priceRangeSlider.getThumb(thumbIndex).min / 100)
			{
				value = binding.priceRangeSlider.getThumb(thumbIndex).min / 100f
				editable.replace(0, editable.length, value.formatToPriceString())
			}

			binding.priceRangeSlider.getThumb(thumbIndex).value = (value * 100f).toInt()
		}
		return value?.formatToParsableString()
	}

	/**
	 * Builds the "all" text followed by each category name, each preceded by an arrow image. Only
	 * the last name is coloured. For an empty list the coloured span has zero length.
	 */
	private fun getSpannableCategory(categoryList: List<Category>): SpannableStringBuilder
	{
		val allString = getString(R.string.filter_category_all)
		val span = SpannableStringBuilder(allString)
		val color= ContextCompat.getColor(this, R.color.base_400)
		// colored part starts at the last appended category name
		var startSpanAllSpan = allString.length
		categoryList.forEach { 
					
					val startArrowSpan = this.let { context -> span.length }
					ContextCompat.getDrawable(this, R.drawable.redesign23_arrow_right_red)?.let { drawable ->
						drawable.setBounds(0, 0, 16.toDp, 16.toDp)
		
		
						ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM).let {
							// The arrow replaces the middle one of the three appended spaces. When
							// the drawable is missing, neither the spaces nor the arrow are
							// appended.
							span.append("   ").setSpan(it, startArrowSpan + 1, startArrowSpan + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		
		
						}
					}
		
					startSpanAllSpan = span.length
		
					span.append(it.name.titleCase())
			
		}

		val allStringSpan = ForegroundColorSpan(color)

		span.setSpan(allStringSpan, startSpanAllSpan, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

		return span
	}

	private fun hideKeyboard() {
		val imm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
		// Uses the slider's window token, so it works whichever input had focus.
		imm.hideSoftInputFromWindow(findViewById<MultiSlider>(binding.priceRangeSlider.id)?.windowToken, 0)
	}

	private fun showLoading()
	{
		binding.loadingContent.show()
	}

	private fun showProductsCountError()
	{
		binding.loadingContent.hide()
	}

	/**
	 * A count of zero disables confirm and shows the empty-result text. The count is announced for
	 * accessibility in both cases, and the loader is hidden.
	 */
	private fun showProductsCountData(productsTotalCount: Int)
	{
		if (productsTotalCount == 0) {
			binding.confirmButton.text = getString(R.string.filter_show_empty_products)
			binding.confirmButton.isEnabled = false
		}
		else {
			binding.confirmButton.text =
					getString(R.string.filter_show_products, pluralsProducts(productsTotalCount))
			binding.confirmButton.isEnabled = true
		}
		this.sendAccessibilityMessage(String.format("%s %s",
						getString(R.string.content_description_product_count),
						pluralsProducts(productsTotalCount)
				)
		)
		binding.loadingContent.hide()
	}

	/**
	 * Logs one event for each kind of filter that is set. Recommended and promotion values are
	 * merged into one status event, seasonal values are not logged, and each dynamic filter key
	 * gets its own event.
	 */
	private fun logAnalyticsEvents(filterContainer: FilterContainer)
	{
		filterContainer.sortOrder?.let {
			firebaseAnalytics.logEvent(AnalyticsEvents.FilterSorting(filterContainer.sortOrderToEventSortName()))
		}
		filterContainer.category?.let {
			firebaseAnalytics.logEvent(AnalyticsEvents.FilterCategories(it.name, it.id.toString()))
		}
		filterContainer.brands?.let {
			if (it.isNotEmpty()) {
				firebaseAnalytics.logEvent(
						AnalyticsEvents.FilterBrand(
								filterId = it.joinToString(",") { brand -> brand.id.toString() },
								filterName = it.joinToString(",") { brand -> brand.brandName })
				)
			}
		}
		if (filterContainer.priceFrom != null || filterContainer.priceTo != null) {
			val itemListName = intent.extras?.getSerializable("FilterActivityV6:ITEM_LIST_NAME") as? String
			val itemListId = intent.extras?.getSerializable("FilterActivityV6:ITEM_LIST_ID") as? String
			// A side missing from the container is taken from the current input instead.
			firebaseAnalytics.logEvent(AnalyticsEvents.FilterPrice(
					priceMax = filterContainer.priceTo ?: getSelectedMaxFromET(),
					priceMin = filterContainer.priceFrom ?: getSelectedMinFromET(),
					itemListName = itemListName,
					itemListId = itemListId
			))
		}
		if (filterContainer.rating != null) {
			firebaseAnalytics.logEvent(
					AnalyticsEvents.FilterRating(filterContainer.rating, filterContainer.category?.name))
		}
		listOf(
				filterContainer.recommended.orEmpty(),
				filterContainer.promotion.orEmpty()
		).flatten()
				.let {
					if (it.isNotEmpty()) {
						firebaseAnalytics.logEvent(
								AnalyticsEvents.FilterStatus(
										filterId = it.joinToString(",") { filterValue -> filterValue.key },
										filterName = it.joinToString(",") { filterValue -> filterValue.name })
						)
					}
				}
		if (!filterContainer.tags.isNullOrEmpty()) {
			firebaseAnalytics.logEvent(AnalyticsEvents.FilterTag(
					filterId = filterContainer.tags!!.joinToString(",") { it.id },
					filterName = filterContainer.tags!!.joinToString(",") { it.name },
					itemCategory = filterContainer.category?.name
			))
		}

		filterContainer.dynamicFilter?.forEach{
			firebaseAnalytics.logEvent(AnalyticsEvents.FilterDynamic(
					name = it.key,
					values = it.value.joinToString(",") { it.name.lowercase() }
			))
		}
	}

	/**
	 * Puts the container into the intent that started this screen and returns it as the result.
	 */
	private fun closeFiltersAndReturnResult(filterContainer: FilterContainer)
	{
		intent.also { intent ->
			intent.putExtra("FILTER_CONTAINER", filterContainer)
			setResult(RESULT_OK, intent)
			finish()
		}
	}

	private fun refreshFilterCounter(filterCount: Int)
	{
		if (filterCount > 0)
		{
			binding.filterCount.text = filterCount.toString()
			binding.filterCount.show()
		}
		else
			binding.filterCount.hide()
	}

	companion object
	{
		// The extras written here are the ones activityCrated and logAnalyticsEvents read back.
		fun createFilterIntent(context: Context,
			filterContainer: FilterContainer?,
			availableFilters: Filters?,
			itemListName: String,
			itemListId: String
		): Intent
		{
			return Intent(context, FilterActivityV7::class.java).also { intent ->
				intent.putExtra("FILTER_CONTAINER", filterContainer)
				intent.putExtra("FilterActivityV6:FIXED_FILTER_CONTAINER", availableFilters)
				intent.putExtra("FilterActivityV6:ITEM_LIST_NAME", itemListName)
				intent.putExtra("FilterActivityV6:ITEM_LIST_ID", itemListId)
			}
		}
	}
}
