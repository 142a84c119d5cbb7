/*
 * Shows one coupon's details and, when the coupon has products, a searchable, filterable, paged
 * product grid, all drawn as one list of holders. activityCrated sets up the grid, the search and
 * filter views and the observers, then asks the view model to load the coupon. LiveData from the
 * view model drives the screen: couponState goes through onViewModelState, and products goes to
 * refreshList. refreshList rebuilds the whole holder list each time from the current coupon,
 * products, query, filter count and progress flag. The filter screen's result reloads products,
 * and the shop screen's result (request code 0) stores the selected shop.
 */
package pl.com.ralmetra.centauros.redesign23.couponsRedesign

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.coupon.enums.CouponStatusId
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.redesign23.couponsRedesign.CouponDetailsViewModel.State
import pl.com.ralmetra.centauros.redesign23.couponsRedesign.views.CouponDetailsActivateDialog
import databinding.CouponFilterBinding
import databinding.CouponSearchBinding
import pl.com.ralmetra.centauros.databinding.ActivityCouponDetailsRedesignBinding as CouponDetailsBinding
import analytics.CouponFilterEvent
import analytics.CouponSearchEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.ViewCoupon as CouponViewEvent
import analytics.FavouriteSource
import analytics.SourceDetails
import holders.CouponInfoHolder
import holders.CouponValidityHolder
import holders.EmptyProductsHolder
import holders.FestivalHolder
import holders.FilterBarHolder
import holders.FilterButtonHolder
import holders.LoadingHolder
import holders.ProductHolder
import holders.SearchHolder
import holders.TermsAndConditionsHolder
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible as makeInvisible
import pl.com.ralmetra.centauros.basic.extensions.show
import extensions.startForResult
import favourites.addToFavourites
import listutils.prepareProducts
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.profile.adapter.CouponAdapter
import adapters.CouponFilterHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponSearchHolder
import java.util.Date

class CouponDetailsActivityRedesign :
    Hilt_CouponDetailsActivityRedesign<CouponDetailsViewModel>() {
    override val analyticsName: String = "Szczegóły kuponu"
    override val layoutId: Int = 0

    /**
     * Null until the first products emission. That emission sets it to true when the list is
     * empty, so a coupon without products opens with its terms expanded. After that, only the
     * terms holder's toggle callback changes it, and it survives every list rebuild.
     */
    var termsExpanded: Boolean? = null

    /**
     * Last coupon received in a Loaded state, used to name analytics events and to decide whether
     * the activate dialog may open. It is stored even when its id is 0, because the assignment
     * comes before that check.
     */
    var couponDetails: CouponDetails? = null
        private set
    /**
     * Keeps the coupon view event to one log per activity instance, although bindDetails runs
     * again after every reload, for example after activation.
     */
    private var analyticsSent: Boolean = false

    override val viewModelClass: Class<CouponDetailsViewModel> =
        CouponDetailsViewModel::class.java

    private lateinit var couponSearchHolder: CouponSearchHolder
    private lateinit var couponFilterViewHolder: CouponFilterHolder

    companion object {
        /**
         * The extra keys written here must match the ones read by couponId, isFromFestival and the
         * IS_AVAILABLE check in activityCrated. Passing isActive = false makes the activity show
         * only the empty state and never load the coupon.
         */
        fun newIntent(
            context: Context,
            couponId: Int,
            isActive: Boolean = true,
            isFromFestival: Boolean = false
        ): Intent {
            val intent = Intent(context, CouponDetailsActivityRedesign::class.java)
            intent.putExtra("CouponDetailsActivity:KEY_COUPON_ID", couponId)
            intent.putExtra("IS_AVAILABLE", isActive)
            intent.putExtra("IS_FROM_FESTIVAL", isFromFestival)
            return intent
        }
    }

    private val binding by lazy {
        CouponDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to 0 when the extra is absent. The available path in activityCrated requires the
     * extra, so 0 reaches loadCoupon only if a caller passes it on purpose.
     */
    val couponId by lazy {
        intent.getIntExtra("CouponDetailsActivity:KEY_COUPON_ID", 0)
    }

    private val isFromFestival by lazy {
        intent.getBooleanExtra("IS_FROM_FESTIVAL", false)
    }

    private val productCallbacks = ProductCallbacks()

    /**
     * Receives row actions from CouponAdapter. Basket state comes from stocksViewModel and
     * favourite state from favoriteHelper, both inherited from the base activity.
     */
    private inner class ProductCallbacks : CouponAdapter.ProductListener {
        override fun getBasketItem(productId: Int): BasketItem {
            TODO("not implemented")
        }

        override fun isInBasket(productId: Int): Boolean =
            stocksViewModel.basketHandler().isInBasket(productId)

        override fun isProductFavourite(productId: Int): Boolean =
            favoriteHelper.isFavourite(productId)

        // When the basket add completes, only the row at position is redrawn, so its basket icon
        // shows the new state without rebuilding the list.
        override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
            stocksViewModel
                .basketHandler()
                .addToBasket(
                    activity = this@CouponDetailsActivityRedesign,
                    sliderProduct = listPlusProduct,
                    product = listPlusProduct,
                    modificationName = analyticsName
                ).subscribe { adapter.notifyItemChanged(position) }
        }

        override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
            this@CouponDetailsActivityRedesign.addToFavourites(
                sliderProduct,
                emptyList(),
                FavouriteSource.COUPON,
                SourceDetails("", "")
            )
        }

        override fun quantityChange(
            changeStockActionType: ChangeStockActionType,
            basketItem: BasketItem,
            product: SliderProduct,
            position: Int
        ) {
            TODO("not implemented")
        }

        // Request code 0 is the one onActivityResult matches in order to read the shop chosen on
        // this screen.
        override fun onClickAvailability(sliderProduct: SliderProduct) {
            startForResult(
                this@CouponDetailsActivityRedesign,
                ShopsActivity.createIntent(
                    context = context,
                    fromGlobalValue = true,
                    product = sliderProduct.toProduct()
                ),
                0,
                null
            )
        }

        override fun onClickFullProductWithTransition(
            product: SliderProduct,
            view: View,
            imageUrl: String,
            position: Int
        ) {
            // The product's own basket icon state is passed on, with SHOW_ICON used when it has
            // none.
            activity?.let { activity ->
                ProductActivity.startWithTransition(
                    activity = activity,
                    productId = product.id,
                    view = view,
                    imageUrl = imageUrl,
                    basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON
                )
            }
        }

        override fun onClickInspiration(position: Int, index: Int) {
            TODO("Not yet implemented")
        }

        // A plain click without a transition does nothing; only the transition variants open the
        // product screen.
        override fun onClickProduct(productId: Int) = Unit

        override fun onClickProductWithTransition(productId: Int, view: View, imageUrl: String) {
            activity?.let {
                ProductActivity.startWithTransition(
                    activity = it,
                    productId = productId,
                    view = view,
                    imageUrl = imageUrl
                )
            }
        }
    }

    /**
     * Created on first use; productCallbacks is declared above it, so it is already initialised by
     * then.
     */
    private val adapter by lazy {
        CouponAdapter(productCallbacks, favoriteHelper)
    }

    /**
     * Registered as a field initialiser, because the Activity Result API needs registration before
     * the activity reaches STARTED. Calling registerForActivityResult later, for example in a
     * click handler, would throw.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onFilterResult(result)
        }

    /**
     * The observers are attached before choosing a branch, so state updates are observed on both
     * paths. On the available path, a missing coupon id extra makes require throw
     * IllegalArgumentException before anything loads.
     */
    override fun activityCrated() {
        val binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Starts hidden; only showEmptyState makes it visible.
        binding.emptyCouponLayout.hide()
        observeData()

        if (!intent.getBooleanExtra("IS_AVAILABLE", true)) {
            showEmptyState()
        } else {
            require(intent.hasExtra("CouponDetailsActivity:KEY_COUPON_ID")) {
                "Open this activity with proper coupon Id"
            }
            binding.couponList.adapter = adapter
            val layoutManager = binding.couponList.layoutManager as GridLayoutManager
            // Slider product rows take one span and every other row type takes two, so headers can
            // span the width while products share rows. The lookup treats each view type int as a
            // ViewType ordinal, and values()[...] throws for any other number.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    when (CouponAdapter.ViewType.values()[adapter.getItemViewType(position)]) {
                        CouponAdapter.ViewType.SLIDER_PRODUCT -> 1
                        else -> 2
                    }
            })
            binding.couponList.l(
                CouponDetailsScrollListener(
                    this,
                    binding.couponList.layoutManager
                )
            )
            // Re-evaluates on every scroll event which of the two search inputs is shown and
            // focused.
            binding.couponList.l(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateSearchVisibility()
                }
            })

            // Bind search and filter UI
            val searchView = binding.couponSearchTop.findViewById<View>(R.id.couponSearch)
            // The search box in the top bar repeats the query handling of the in-list SearchHolder
            // built in refreshList. Both paths update the view model, resync the top input,
            // rebuild the list and log a search event, so a change to one must be mirrored in the
            // other.
            val searchBinding = CouponSearchBinding.bind(searchView)
            couponSearchHolder = CouponSearchHolder(searchBinding)
            // The top RalmetraInput is written only when its text differs from the query, so an
            // identical value is not set again. Each query change is logged.
            couponSearchHolder.setOnQueryChanged { query ->
                viewModel.setSearchQuery(query)
                // keep ralmetraInput synced
                val input = binding.couponSearchTop.findViewById<RalmetraInput>(R.id.ralmetraInput)
                if (input?.textValue.toString() != query && input != null) input.setValue(query)
                // scroll to reset
                binding.couponList.D1(4)
                // Rebuilding passes the new query into a fresh SearchHolder, so the in-list box
                // matches the top box.
                refreshList()
                // track coupon search query
                firebaseAnalytics.logEvent(
                    CouponSearchEvent(
                        query,
                        couponId,
                        couponDetails?.cmpName
                    )
                )
            }

            val filterView = binding.couponSearchTop.findViewById<View>(R.id.couponFilter)
            val filterBinding = CouponFilterBinding.bind(filterView)
            // Binds the top filter bar with the counts known right now. refreshList binds it again
            // with current counts on every rebuild that includes the product section.
            couponFilterViewHolder = CouponFilterHolder(filterBinding)
            couponFilterViewHolder.bind(
                FilterBarHolder(
                    viewModel.productCount(),
                    viewModel.filterCount()
                ) {
                    openFilter()
                }
            )

            // The result arrives through couponState, which observeData forwards to
            // onViewModelState.
            viewModel.loadCoupon(couponId)
        }
    }

    /**
     * A Loaded state with null details, or with details whose id is 0, shows the empty state. Any
     * other Loaded state hides the empty layout, shows the coupon container, rebinds the filter
     * bar and rebuilds the list. Activated hides the progress indicator, reloads the coupon and
     * returns RESULT_OK with coupon_activated = true, so the caller can tell that the coupon
     * changed.
     */
    private fun onViewModelState(state: State?) {
        when (state) {
            is State.Loaded -> {
                state.details?.let {
                    // Runs before the id check, so the activate button is set up and the view
                    // event is logged even for a coupon with id 0.
                    bindDetails(it)
                    couponDetails = it
                    if (it.id == 0) {
                        showEmptyState()
                    } else {
                        binding.emptyCouponLayout.hide()
                        // The top search bar stays hidden until updateSearchVisibility brings it
                        // back after scrolling past the in-list search row.
                        binding.couponSearchTop.hide()
                        binding.activeCouponContainer.show()

                        // Setup filter container
                        val filterBinding = CouponFilterBinding.bind(
                            binding.couponSearchTop.findViewById(R.id.couponFilter)
                        )
                        // Replaces the filter holder made in activityCrated, binding it again to
                        // the filter view in the top bar.
                        couponFilterViewHolder = CouponFilterHolder(filterBinding)
                        couponFilterViewHolder.bind(
                            FilterBarHolder(
                                viewModel.productCount(),
                                viewModel.filterCount()
                            ) {
                                openFilter()
                            }
                        )

                        refreshList()
                    }
                } ?: showEmptyState()
            }

            State.Empty -> showEmptyState()
            State.Loading -> Unit
            State.Activated -> {
                binding.couponMainProgress.makeInvisible()
                viewModel.loadCoupon(couponId)
                // The result is set while the activity stays open, so it reaches the caller
                // whenever this screen finishes.
                setResult(RESULT_OK, Intent().putExtra("coupon_activated", true))
            }

            else -> Unit
        }
    }

    private fun onFilterResult(result: ActivityResult) {
        // A cancelled filter screen, or one that returns no data, leaves the current filters
        // unchanged.
        if (result.resultCode != RESULT_OK) return
        result.data?.let { handleFilterResult(it) }
    }

    private fun handleFilterResult(intent: Intent) {
        val container = intent.extras?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // deprecated call with a safe cast. A missing or wrongly typed extra gives null on
            // both paths, and nothing is reloaded.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("FILTER_CONTAINER", FilterContainer::class.java)
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable("FILTER_CONTAINER") as? FilterContainer)
            }
        }
        container?.let {
            // The new container is set before reloadProducts, so the reload uses the new filters.
            // The filter event logs id 0 when no coupon has been loaded.
            viewModel.setFilterContainer(it)
            viewModel.reloadProducts()
            firebaseAnalytics.logEvent(
                CouponFilterEvent(null, null, couponDetails?.id ?: 0, couponDetails?.cmpName)
            )
        }
    }

    /**
     * Shared by the unavailable-coupon path and by Loaded states with no usable details.
     */
    private fun showEmptyState() {
        binding.emptyCouponLayout.show()
        binding.couponSearchTop.hide()
        binding.activeCouponContainer.hide()
    }

    private fun openFilter() {
        // Hands the current filter container and filter values to the filter screen, either of
        // which may be null. The choice comes back through activityResultLauncher to
        // onFilterResult.
        val intent = FilterActivityV7.buildIntent(
            this,
            viewModel.filterContainer().value,
            viewModel.filters().value
        )
        activityResultLauncher.launch(intent)
    }

    /**
     * Chooses between the in-list search input and the one in the top bar. The top bar is shown
     * only when the search row's y is 0 or less and lastFullyVisible is greater than 4. For
     * example, y = -20 with lastFullyVisible = 6 shows it, while lastFullyVisible = 3 keeps it
     * invisible. If there is no search row, y counts as 0, so only lastFullyVisible decides. An
     * input is refilled with the query, cursor at the end, only when it lacks focus, so typing is
     * not interrupted. makeInvisible keeps the bar's layout space, unlike hide.
     */
    private fun updateSearchVisibility() {
        val position = adapter.currentList.indexOfFirst { it is SearchHolder }
        val layoutManager = binding.couponList.layoutManager as GridLayoutManager?
        val lastFullyVisible = layoutManager?.u2() ?: 0
        val searchRsView = layoutManager?.T(position)
        val searchViewPosition = searchRsView?.y ?: 0f
        val inputToolbar =
            binding.couponList.findViewById<RalmetraInput>(R.id.ralmetraInput)
        val inputTopBar =
            binding.couponSearchTop.findViewById<RalmetraInput>(R.id.ralmetraInput)
        if (searchViewPosition <= 0 && lastFullyVisible > 4) {
            inputTopBar?.let {
                if (!it.hasFocus()) {
                    it.requestFocus()
                    it.editText.setText(viewModel.searchQuery())
                    it.editText.setSelection(viewModel.searchQuery().length)
                }
            }
            binding.couponSearchTop.show()
        } else {
            inputToolbar?.let {
                if (!it.hasFocus()) {
                    it.requestFocus()
                    it.editText.setText(viewModel.searchQuery())
                    it.editText.setSelection(viewModel.searchQuery().length)
                }
            }
            binding.couponSearchTop.makeInvisible()
        }
    }

    private fun showActivateDialog() {
        // Returns silently when no coupon is loaded or the coupon cannot be activated.
        val currentDetails = couponDetails ?: return
        if (!currentDetails.isActivable) return

        val customTitle = LayoutInflater.from(context)
            .inflate(R.layout.ralmetra_title_dialog, null) as TextView
        customTitle.setText(R.string.coupon_activate_title)
        val activateDialog = CouponDetailsActivateDialog()
        // The callback shows the progress indicator and starts activation. The view model reports
        // the outcome as State.Activated, which hides the progress again.
        activateDialog.setActivateCallback {
            binding.couponMainProgress.show()
            viewModel.activateCoupon()
        }
        activateDialog.show(supportFragmentManager, "CouponDetailsActivateDialog")
    }

    /**
     * Activable coupons get a button that opens the activation dialog; all others get a button
     * that opens the card details bottom sheet.
     */
    private fun bindDetails(details: CouponDetails) {
        binding.apply {
            if (details.isActivable) {
                activateButton.text = getString(R.string.activate)
                activateButton.setOnClickListener { showActivateDialog() }
            } else {
                activateButton.text = "Zeskanuj kartę, by skorzystać"
                activateButton.setOnClickListener { openCardDetails() }
            }
        }
        if (!analyticsSent) {
            analyticsSent = true
            firebaseAnalytics.logEvent(
                CouponViewEvent(
                    details.id,
                    details.cmpName,
                    null
                )
            )
        }
    }

    private fun openCardDetails() {
        val dialog = CardDetailsBottomDialog()
        dialog.show(supportFragmentManager, "CardDetailsBottomDialog")
    }

    /**
     * Both observers are bound to this activity's lifecycle. Every products emission rebuilds the
     * list, and the first one also decides the initial state of the terms section.
     */
    private fun observeData() {
        viewModel.couponState().observe(this) { state: State? ->
            onViewModelState(state)
        }

        viewModel.products().observe(this) { products ->
            if (termsExpanded == null) termsExpanded = products.isEmpty()
            refreshList()
        }
    }

    /**
     * Rebuilds the holder list in this order: an optional festival banner, validity (only for
     * Active coupons whose validTo is still in the future), then coupon info. With products there
     * follow terms, filter button, search, filter bar, products, and then either the empty or the
     * loading row. Without products only the terms follow. For example, no products while progress
     * is true gives a loading row and no empty row. When details are null, an empty list is
     * submitted.
     */
    fun refreshList() {
        val items = mutableListOf<BaseHolder>()
        val details = viewModel.coupon().value
        var products = viewModel.products().value

        if (details != null) {
            if (isFromFestival) {
                items.add(FestivalHolder())
            }

            if (details.statusId == CouponStatusId.Active && details.validTo > Date()) {
                items.add(CouponValidityHolder(details.validTo))
            }

            items.add(CouponInfoHolder(details))

            val shouldShowProductList = viewModel.hasProducts()
//            Check if productList is available
            if (shouldShowProductList) {
                items.add(
                    TermsAndConditionsHolder(
                        details.id,
                        details.termsAndConditions ?: "",
                        termsExpanded ?: false,
                        true
                    ) { expanded ->
                        termsExpanded = expanded
                        // The callback searches the items list of the rebuild that created it and
                        // updates that holder in place. Because the holder object is mutated
                        // rather than replaced, the list differ would see no change, so
                        // notifyDataSetChanged redraws everything.
                        val termsHolder =
                            items.firstOrNull { it.viewType == CouponAdapter.ViewType.COUPON_TERM_AND_CONDITION.ordinal } as TermsAndConditionsHolder?
                        termsHolder?.updateExpanded(expanded)
                        adapter.notifyDataSetChanged()
                        binding.couponList.u1(0)
                    }
                )

                // Add filter and search after term and condition

                items.add(
                    FilterButtonHolder(viewModel.filterCount()) { openFilter() }
                )

                items.add(
                    SearchHolder(viewModel.searchQuery()) { query ->
                        viewModel.setSearchQuery(query)
                        // keep ralmetraInput synced
                        val input =
                            binding.couponSearchTop.findViewById<RalmetraInput>(R.id.ralmetraInput)
                        if (input?.textValue.toString() != query && input != null) input.setValue(query)
                        // scroll to reset
                        binding.couponList.D1(4)
                        refreshList()
                        // track coupon search query
                        firebaseAnalytics.logEvent(
                            CouponSearchEvent(
                                query,
                                couponId,
                                couponDetails?.cmpName
                            )
                        )
                    }

                )
                val filterBar = FilterBarHolder(
                    viewModel.productCount(),
                    viewModel.filterCount()
                ) {
                    openFilter()
                }
                items.add(filterBar)
                // Keeps the counts in the top filter bar in step with the filter bar inside the
                // list.
                couponFilterViewHolder.bind(filterBar)

//                Add products to the adapter
                if (products != null) {
                    // prepareProducts gets a copy, so the view model's list is left untouched.
                    products = prepareProducts(ArrayList(products))
                    products.forEach { product ->
                        items.add(ProductHolder(product))
                    }
                }

//                Add empty state
                if (products.isNullOrEmpty() && viewModel.progressLiveData.value != true) {
                    // Shown only when loading has finished, so an empty page is not reported while
                    // the next one is still arriving.
                    items.add(EmptyProductsHolder())
                }
//                Add loading state
                if (viewModel.progressLiveData.value == true) {
                    // Added last, so the loading row sits below any products already shown while
                    // more load.
                    items.add(LoadingHolder())
                }
            } else {
//            Term and conditions
                items.add(
                    TermsAndConditionsHolder(
                        details.id,
                        details.termsAndConditions ?: "",
                        termsExpanded ?: false,
                        false
                    ) { expanded ->
                        termsExpanded = expanded
                        val termsHolder =
                            items.firstOrNull { it.viewType == CouponAdapter.ViewType.COUPON_TERM_AND_CONDITION.ordinal } as TermsAndConditionsHolder?
                        termsHolder?.updateExpanded(expanded)
                        adapter.notifyDataSetChanged()
                        binding.couponList.u1(0)
                    }
                )
            }
        }

        AppLogger.debug(
            "submitList " + items.size + " == " + items.joinToString { it.viewType.toString() }
        )
        // submitList compares the new list with the current one off the main thread and applies
        // only the differences.
        adapter.submitList(items) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(100)
            }
        }
    }

    /**
     * Handles only request code 0 from onClickAvailability. A shop returned under the "selected
     * shop key" extra becomes the selected shop in deliveryHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            val parcelableExtra: ShopInformationV5? =
                data.getParcelableExtra("selected shop key")
            parcelableExtra?.let { deliveryHelper.setSelectedShop(it) }
        }
    }

    /**
     * Refreshes products and redraws every slider product row on return, so basket and favourite
     * changes made on other screens show up. Each row's view type is read as a ViewType ordinal,
     * just as in the span lookup.
     */
    override fun onResume() {
        super.onResume()

        CoroutineScope(Dispatchers.Main).launch {
            viewModel.refreshProducts()
            adapter.currentList.forEachIndexed { index, holder ->
                if (CouponAdapter.ViewType.values()[holder.viewType] == CouponAdapter.ViewType.SLIDER_PRODUCT) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
