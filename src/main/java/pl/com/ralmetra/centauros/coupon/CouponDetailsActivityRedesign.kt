/*
 * Shows one coupon's details screen. It reads the coupon id and two flags from the launching
 * Intent, asks the view model for the coupon, and rebuilds a flat list of holders for a two-column
 * grid whenever the coupon state or the product list changes. observeViewModel routes
 * mutableViewState to onCouponWithData, and routes productListLiveData to prepareList, which reads
 * the view model's current LiveData values and submits a fresh list to the adapter. Row actions
 * come back through couponAdapterActionListener and lead to searches, filters, product screens,
 * dialogs or the shared product adding manager. A pinned search and filter bar above the list
 * swaps in and out on scroll, and filter results return through an activity result launcher that
 * starts a new product fetch.
 */
package pl.com.ralmetra.centauros.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.sortProductsToAvoidEmptySpace
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.coupon.CouponDetailsViewModelRedesign.CouponViewState
import pl.com.ralmetra.centauros.coupon.adapter.CouponCongratsHeaderFestivalHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponDetailsAdapterRedesign
import pl.com.ralmetra.centauros.coupon.adapter.CouponDetailsAdapterRedesign.CouponAdapterActionListener
import pl.com.ralmetra.centauros.coupon.adapter.CouponDetailsAdapterRedesign.ViewType
import pl.com.ralmetra.centauros.coupon.adapter.CouponFilterViewHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponFiltersHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponHeaderHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponNoProductHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponOfferInfoHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponProductHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponProductsTitleHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponProgressHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponPromotionInfoHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponSearchHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponSearchViewHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponShopInfoHolder
import pl.com.ralmetra.centauros.coupon.adapter.CouponTimerHolder
import pl.com.ralmetra.centauros.coupon.enums.CouponStatusId
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.model.CouponDetailsWithShopInfo
import pl.com.ralmetra.centauros.coupon.views.CouponDetailsActivateDialog
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityCouponDetailsRedesignBinding
import pl.com.ralmetra.centauros.databinding.HolderCouponFiltersRedesignBinding
import pl.com.ralmetra.centauros.databinding.HolderCouponSearchBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionState
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import timber.log.Timber

@AndroidEntryPoint
class CouponDetailsActivityRedesign : Hilt_CouponDetailsActivityRedesign<CouponDetailsViewModelRedesign>() {

    /**
     * newIntent builds the launch Intent, and the keys it writes are the ones activityCrated,
     * couponId and isFromFestival read back.
     */
    companion object {
        const val KEY_COUPON_ID = "CouponDetailsActivity:KEY_COUPON_ID"
        const val FILTER_COUPON_CONTAINER = "CouponDetailsActivity:FILTER_COUPON_CONTAINER"
        const val FILTER_INTENT = 1234
        const val REQUEST_CODE = "REQUEST_CODE"
        const val IS_AVAILABLE = "IS_AVAILABLE"
        const val IS_FROM_FESTIVAL = "IS_FROM_FESTIVAL"
        /**
         * Writes all three extras, so an Intent built here always carries KEY_COUPON_ID for
         * throwIfCouponIdEmpty. Passing isAvailable false makes the screen show only the
         * not-available layout, with no fetch.
         */
        fun newIntent(context: Context, couponId: Int, isAvailable: Boolean = true, isFromFestival: Boolean = false): Intent {
            val intent = Intent(context, CouponDetailsActivityRedesign::class.java)
            intent.putExtra(KEY_COUPON_ID, couponId)
            intent.putExtra(IS_AVAILABLE, isAvailable)
            intent.putExtra(IS_FROM_FESTIVAL, isFromFestival)
            return intent
        }
    }

    override var layoutId: Int = 0



    /**
     * Set from each CouponWithData state and null until the first one arrives; activeCoupon and
     * the basket item list name read it.
     */
    var couponDetails: CouponDetails? = null
    /**
     * Both holders are first assigned in activityCrated, and only on the available path.
     * onCouponWithData replaces couponFilterViewHolder, and prepareProducts binds to it, so it
     * must be assigned before a product section is built.
     */
    private lateinit var couponFilterViewHolder: CouponFilterViewHolder
    private lateinit var couponSearchViewHolder: CouponSearchViewHolder
    /**
     * Keeps the view-coupon analytics event to one send per activity instance, even though
     * initDescription runs on every CouponWithData state.
     */
    private var isCouponViewEventSend: Boolean = false
    /**
     * Null means not yet decided. The first product list emission sets it to true when that list
     * is empty and false otherwise, and the terms holder's toggle overwrites it later.
     * prepareProducts passes it into each new holder, treating null as false, so the expansion
     * survives list rebuilds.
     */
    private var termAndConditionExpanded: Boolean? = null
    /**
     * Holds the latest add-to-list subscription; each basket click disposes the previous one
     * first, and onDestroy disposes the last.
     */
    private var addToListDisposable: Disposable? = null

    /**
     * The single listener handed to the adapter; every list row calls back into the activity
     * through it.
     */
    private val couponAdapterActionListener: CouponAdapterActionListener = object : CouponAdapterActionListener {
        override fun searchTextChanged(query: String) {
            searchQuery(query)
        }

        override fun openFilters() {
            this@CouponDetailsActivityRedesign.openFilters()
        }

        override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
            // Delegates to the base activity's onClickAddToFavorite with the coupon screen type
            // and the row position.
            onClickAddToFavorite(sliderProduct, emptyList(), ScreenType.COUPON, null, null, position)
        }

        override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
            activity?.let { ProductActivity.startWithTransition(it, id, view, imageUrl) }
        }

        override fun onClickFullProductWithTransition(
            product: SliderProduct, view: View, imageUrl: String, position: Int,
            analyticName: String?
        ) {
            // When the base class's activity is null, nothing is logged and nothing opens. The
            // analytics index is position - 1, so adapter position 5 is logged as 4. The list name
            // is "kupon-" plus the headline, or "kupon-" alone when details are missing.
            activity?.let { activity ->
                firebaseAnalytics.logEvent(
                    AnalyticsEvents.SelectItem2(
                        product, ScreenType.COUPON.typeId, "kupon-" + viewModel
                            .couponDetailsLiveData.value?.couponDetails?.headline.orEmpty(),
                        position - 1, "product", "products"
                    )
                )
                // Falls back to SHOW_ICON when the product carries no basket icon state.
                ProductActivity.startWithTransition(
                    activity, product.id, view, imageUrl, null, product.basketIconState
                        ?: BasketIconState.SHOW_ICON
                )
            }
        }

        override fun isProductFavourite(pId: Int): Boolean {
            return favoriteHelper.isItemInFavorite(pId)
        }

        override fun getBasketItem(productId: Int): BasketItem? {
            return null
        }

        override fun isInBasket(id: Int): Boolean {
            // Basket membership is read from the shared product adding manager, not from the
            // adapter's data.
            return stocksViewModel.productAddingActionManager.isProductOnList(id)
        }

        override fun onClickAddToBasket(sliderProduct: SliderProduct, position: Int) {
            // Because the old subscription is disposed before the new one, only the newest click's
            // states refresh a row; an earlier pending addition is no longer observed.
            addToListDisposable?.dispose()
            // Every emitted state redraws only the clicked row, addressed by the adapter position
            // captured at click time.
            addToListDisposable = stocksViewModel.productAddingActionManager.addProductToList(
                webApiViewProvider = this@CouponDetailsActivityRedesign, product = sliderProduct,
                listPlusProduct = sliderProduct, screenType = ScreenType.COUPON, dashboardCardInfo = null,
                screenName = analyticsName, additionalSearchInfo = null, productIndex = position,
                itemListName = "kupon-" + couponDetails?.cmpName + "-" + couponDetails?.headline
            ).subscribe { _: ProductAddingActionState? ->
                adapter.notifyItemChanged(
                    position
                )
            }
        }

        override fun quantityChange(
            changeStockActionType: ChangeStockActionType, basketItem: BasketItem,
            sliderProduct: SliderProduct?, oldQuantity: Int
        ) {
            // Intentionally empty
        }

        override fun onClickInspiration(id: Int, position: Int) {
            // Intentionally empty
        }

        override fun onClickProduct(id: Int) {
            // Intentionally empty
        }

        override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
            // Shows the CMP text in a dialog, then logs a catalog-item view carrying the product's
            // fields and the row index.
            val cmpDialog = CmpDialog(text)
            cmpDialog.show(supportFragmentManager, "DIALOG")
            firebaseAnalytics.logEvent(
                PromotionEvents.ViewCatalogItem(
                    sliderProduct.id, sliderProduct.name,
                    sliderProduct.brand, sliderProduct.category, sliderProduct
                        .cmpDescription, "module_cmp_Info", sliderProduct.price, index
                )
            )
        }

        override fun onClickOmnibus(text: String) {
            val omnibusDialog = OmnibusDialog(text)
            omnibusDialog.show(supportFragmentManager, "DIALOG")
        }

        override fun onClickAvailability(sliderProduct: SliderProduct) {
            // Opens the shops screen flagged as coming from a product card; its result returns to
            // onActivityResult.
            val intent = ShopsActivity.prepareIntent(
                context, isShowOnly = false, isFromSettings = false, isFromCalendar = false, isFromProductCard = true,
                product = sliderProduct.toProduct()
            )
            // Request code 0 is the value onActivityResult matches to read the selected shop.
            startActivityForResultWithTransition(intent, 0, null)
        }
    }

    override val viewModelClass: Class<CouponDetailsViewModelRedesign> = CouponDetailsViewModelRedesign::class.java
    /**
     * Lazy, so layoutInflater is touched only once the activity exists; every later access returns
     * the same binding.
     */
    private val binding: ActivityCouponDetailsRedesignBinding by lazy {
        ActivityCouponDetailsRedesignBinding.inflate(
            layoutInflater
        )
    }


    /**
     * Called by the base class. Order matters: the content view and observers are set up before
     * any fetch, and the adapter and span lookup are installed before the scroll listeners use the
     * grid layout manager. Both pinned-bar holders exist before getCouponDetails, so later states
     * can bind to them.
     */
    override fun activityCrated() {
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Starts hidden; showCouponIsNotAvailable or onCouponWithData decides later which
        // container is visible.
        binding.emptyCouponLayout.hide()

        observeViewModel()

        // Defaults to true when the extra is missing.
        val isAvailable = intent.getBooleanExtra(IS_AVAILABLE, true)

        if (isAvailable) {
            // Throws before any setup if the Intent has no coupon id.
            throwIfCouponIdEmpty()

            binding.couponList.adapter = adapter
            setSpanSizeLookup(binding)
            // Paging: the endless listener asks for its next page, but the view model decides
            // whether more products exist.
            binding.couponList.addOnScrollListener(object :
                EndlessRecyclerOnScrollListener(binding.couponList.layoutManager as GridLayoutManager?) {
                override fun onLoadMore(currentPage: Int) {
                    if (viewModel.canLoadMoreProducts()) {
                        viewModel.getMoreProducts()
                    }
                }
            })
            // Re-evaluates on every scroll event whether the pinned search and filter bar should
            // replace the in-list copies.
            binding.couponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    computeTopBarVisibility()
                }
            })

            // The pinned input sits inside couponSearchTop; the !! makes a missing view id fail
            // here immediately.
            val searchViewHolder = HolderCouponSearchBinding.bind(
                binding.couponSearchTop.findViewById<View>(R.id.coupon_search_top_search)!!
            )
            couponSearchViewHolder = CouponSearchViewHolder(searchViewHolder)
            setSearchTextChanged()

            val filterViewHolder =
                HolderCouponFiltersRedesignBinding.bind(binding.couponSearchTop.findViewById<View>(R.id.coupon_search_top_filters)!!)
            couponFilterViewHolder = CouponFilterViewHolder(filterViewHolder)
            // Bound with whatever counts the view model has before products arrive;
            // onCouponWithData and prepareProducts bind it again later.
            couponFilterViewHolder.bind(
                CouponFiltersHolder(viewModel.productCount, viewModel.getFilterCount()) { openFilters() }
            )

            viewModel.getCouponDetails(couponId)
        } else {
            // In this path no adapter, listeners or fetch are set up; only the empty layout shows.
            showCouponIsNotAvailable()
        }
    }

    private fun setSearchTextChanged() {
        // The pinned input and the in-list CouponSearchHolder both route typed text through
        // searchQuery.
        couponSearchViewHolder.onSearchTextChanged = { query ->
            searchQuery(query)
        }
    }

    /**
     * Checks only that the extra is present, not its value, so an id of 0 passes.
     */
    private fun throwIfCouponIdEmpty() {
        if (!intent.hasExtra(KEY_COUPON_ID)) {
            throw IllegalArgumentException("Open this activity with proper coupon Id")
        }
    }

    /**
     * Lazy, so couponId is read only after the Intent is available.
     */
    override val analyticsName: String by lazy { "Szczegóły kuponu ${this.couponId}" }
    /**
     * getIntExtra returns 0 when the extra is missing or not an int.
     */
    val couponId by lazy { intent.getIntExtra(KEY_COUPON_ID, 0) }
    private val isFromFestival by lazy { intent.getBooleanExtra(IS_FROM_FESTIVAL, false) }

    @Suppress("MagicNumber")
    private val adapter: CouponDetailsAdapterRedesign by lazy {
        CouponDetailsAdapterRedesign(couponAdapterActionListener, favoriteHelper)
    }

    /**
     * Sets up a two-column grid: SLIDER_PRODUCT rows take one span so they pair side by side, and
     * every other holder spans both columns.
     */
    private fun setSpanSizeLookup(binding: ActivityCouponDetailsRedesignBinding) {
        (binding.couponList.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Relies on getItemViewType returning a ViewType ordinal. A product row maps
                    // to SLIDER_PRODUCT and gets span 1; a header maps to some other type and gets
                    // 2.
                    return when (ViewType.values()[adapter.getItemViewType(position)]) {
                        ViewType.SLIDER_PRODUCT -> 1
                        else -> 2
                    }
                }
            }
    }

    @Suppress("MaxLineLength")
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                onFilterChanged(it)
            }
        }
    }

    /**
     * Adapter position used both as the smooth-scroll target in searchQuery and as the
     * last-visible-position threshold in computeTopBarVisibility.
     */
    private var couponListPosition = 4

    /**
     * Decides which of the two search inputs is live. The in-list copy stays in charge while the
     * search row's y is above 0 or the last visible position is at most couponListPosition;
     * otherwise the pinned bar shows. The input taking over gets focus and the view model's temp
     * text, with the cursor at the end, so typing continues where it left off.
     */
    private fun computeTopBarVisibility() {
        val binding = binding
        // Gives -1 when no search row exists, for example when there are no products;
        // findViewByPosition then yields null and itemX falls back to 0f.
        val initPosition = adapter.currentList.indexOfFirst { it is CouponSearchHolder }
        val lastVisibleItem =
            (binding.couponList.layoutManager as GridLayoutManager?)?.findLastVisibleItemPosition() ?: 0
        // Holds the row view's y coordinate despite the name; a row scrolled out of view has no
        // view, which gives 0f.
        val itemX = (binding.couponList.layoutManager as GridLayoutManager?)?.findViewByPosition(initPosition)?.y ?: 0f

        // couponSearchTopSearch is looked up inside the list and couponListSearch inside the
        // pinned bar; each branch below works with these as found.
        val couponSearchTopSearch = binding.couponList.findViewById<RalmetraInput?>(R.id.search)
        val couponListSearch = binding.couponSearchTop.findViewById<RalmetraInput?>(R.id.search)

        // With couponListPosition 4: a last visible position of 4 keeps the pinned bar invisible.
        // At position 10 with the search row scrolled away (itemX 0f), the pinned bar shows.
        if (itemX > 0f || lastVisibleItem <= couponListPosition) {
            // The hasFocus check keeps the text and cursor from being reset on every scroll event
            // while this input is already active.
            if (couponSearchTopSearch != null && !couponSearchTopSearch.hasFocus()) {
                couponSearchTopSearch.requestFocus()
                couponSearchTopSearch.getEditText().setText(viewModel.getTempSearchText())
                couponSearchTopSearch.getEditText().setSelection(viewModel.getTempSearchText().length)
            }
            binding.couponSearchTop.invisible()
        } else {
            if (couponListSearch != null && !couponListSearch.hasFocus()) {
                couponListSearch.requestFocus()
                couponListSearch.getEditText().setText(viewModel.getTempSearchText())
                couponListSearch.getEditText().setSelection(viewModel.getTempSearchText().length)
            }
            binding.couponSearchTop.show()
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.mutableViewState.observe(this) { state ->
            when (state) {
                is CouponViewState.CouponWithData -> onCouponWithData(state)
                CouponViewState.CouponWithoutData -> showCouponIsNotAvailable()
                // Hides the spinner that the activate dialog showed, refetches the coupon so its
                // new status is displayed, and returns RESULT_OK with coupon_activated to the
                // caller.
                CouponViewState.ActivatedCoupon -> {
                    binding.couponMainProgress.invisible()
                    viewModel.getCouponDetails(couponId)
                    val returnIntent = Intent()
                    returnIntent.putExtra("coupon_activated", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                else -> {}
            }
        }

        // Each product list update rebuilds the whole holder list; only the first one sets the
        // initial terms expansion.
        viewModel.productListLiveData.observe(this) { productList ->
            if (termAndConditionExpanded == null) {
                termAndConditionExpanded = productList.isEmpty()
            }
            prepareList()
        }
    }

    /**
     * The description and activate button are configured before the id check, so this happens even
     * when the coupon is then treated as unavailable.
     */
    private fun onCouponWithData(it: CouponViewState.CouponWithData) {
        initDescription(it.couponDetailsWithShopInfo.couponDetails)
        couponDetails = it.couponDetailsWithShopInfo.couponDetails

        // Returned details with id 0 are handled the same way as CouponWithoutData.
        if (it.couponDetailsWithShopInfo.couponDetails.id == 0) {
            showCouponIsNotAvailable()
        } else {
            binding.emptyCouponLayout.hide()
            // The pinned bar starts hidden; computeTopBarVisibility shows it once the user scrolls
            // past the search row.
            binding.couponSearchTop.hide()
            binding.activeCouponContainer.show()
            // Rebinds a new holder on the pinned filter view using the view model's current
            // product and filter counts.
            val filterViewHolder =
                HolderCouponFiltersRedesignBinding.bind(binding.couponSearchTop.findViewById<View>(R.id.coupon_search_top_filters)!!)
            couponFilterViewHolder = CouponFilterViewHolder(filterViewHolder)
            couponFilterViewHolder.bind(
                CouponFiltersHolder(
                    viewModel.productCount,
                    viewModel.getFilterCount()
                ) { openFilters() }
            )
            prepareList()
        }
    }

    /**
     * Shows only the empty layout, hiding both the list container and the pinned bar.
     */
    private fun showCouponIsNotAvailable() {
        binding.emptyCouponLayout.show()
        binding.couponSearchTop.hide()
        binding.activeCouponContainer.hide()
    }

    private fun initDescription(couponDetails: CouponDetails) {
        val binding = binding

        // An activatable coupon gets the activate button, with its enabled state set from the shop
        // start date. Any other coupon gets a button that opens the card bottom dialog.
        if (couponDetails.isActivable) {
            setActivateButtonEnabled(binding, couponDetails)
            binding.activeCoupon.text = getString(R.string.coupon_active_button)
            binding.activeCoupon.setOnClickListener { activeCoupon() }
        } else {
            binding.activeCoupon.text = "Zeskanuj kartę, by skorzystać"
            binding.activeCoupon.setOnClickListener {
                val bottomDialog = CardDetailsBottomDialog()
                bottomDialog.show(supportFragmentManager, "CardDetailsBottomDialog")
            }
        }

        if (isCouponViewEventSend.not()) {
            isCouponViewEventSend = true
            // The same event object goes to both logEvent and logFacebookEvent, named
            // kupon-cmpName-headline.
            val coupon = AnalyticsEvents.ViewCoupon(
                couponDetails.id,
                "kupon-${couponDetails.cmpName}-${couponDetails.headline}",
                null
            )
            firebaseAnalytics.logEvent(coupon)
            firebaseAnalytics.logFacebookEvent(coupon)
        }
    }

    /**
     * Enables the button only when startShopDate, parsed with pattern yyyy-MM-dd'T'HH:mm:ss as a
     * local date-time, is strictly before now. When it is null or empty, the enabled state is left
     * unchanged. A string not matching the pattern makes LocalDateTime.parse throw
     * DateTimeParseException.
     */
    private fun setActivateButtonEnabled(
        binding: ActivityCouponDetailsRedesignBinding,
        couponDetails: CouponDetails
    ) {
        if (couponDetails.startShopDate?.isNotEmpty() == true) {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            val startShopDate = LocalDateTime.parse(couponDetails.startShopDate, formatter)
            val today = LocalDateTime.now()
            binding.activeCoupon.isEnabled = startShopDate.isBefore(today)
        }
    }

    /**
     * Rechecks isActivable on the stored details. The confirm callback shows the spinner and asks
     * the view model to activate; the ActivatedCoupon state hides the spinner again.
     */
    private fun activeCoupon() {
        if (couponDetails?.isActivable == true) {
            val titleView = LayoutInflater.from(context)
                .inflate(R.layout.view_dialog_title_center, null) as TextView
            titleView.setText(R.string.dialog_activate_coupon_title)
            val dialogFragment = CouponDetailsActivateDialog()
            dialogFragment.onActivateClick = {
                binding.couponMainProgress.show()
                viewModel.activateCoupon()
            }
            dialogFragment.show(supportFragmentManager, "CouponDetailsActivateDialog")
        }
    }

    /**
     * Rebuilds the entire holder list from the view model's current LiveData values rather than
     * from arguments, so any observer or user action can call it. The order is: festival header,
     * then either offer info and timer or timer and shop info, then the coupon header, then the
     * terms and product sections. With no coupon data yet, an empty list is submitted.
     */
    fun prepareList() {
        val listToShow: ArrayList<BaseHolder> = arrayListOf()
        val couponData: CouponDetailsWithShopInfo? =
            viewModel.couponDetailsLiveData.value

        val products: List<ListProduct>? =
            viewModel.productListLiveData.value

        couponData?.let { data ->
            prepareFestival(listToShow)
            // A null or empty shopNumber selects the CMP branch; any other value selects the shop
            // branch.
            if (data.couponDetails.shopNumber.isNullOrEmpty()) {
                prepareCmpName(data.couponDetails, listToShow)
            } else {
                prepareShopInformation(data, listToShow)
            }
            listToShow.add(CouponHeaderHolder(data.couponDetails))
            prepareProducts(listToShow, data.couponDetails, products)
        }

        Timber.i("submitList ${listToShow.size} == ${listToShow.joinToString { it.viewType.toString() }}")
        adapter.submitList(listToShow) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(100)
            }
        }
    }

    /**
     * The view model's productsIsNotEmpty flag, not the products argument, chooses between the
     * full product section and the terms row alone.
     */
    private fun prepareProducts(
        listToShow: ArrayList<BaseHolder>,
        couponDetails: CouponDetails,
        products: List<ListProduct>?
    ) {
        val productsIsNotEmpty = viewModel.productsIsNotEmpty
        if (productsIsNotEmpty) {
            // The toggle callback stores the new state, updates the terms holder in this
            // listToShow, redraws every row and jumps to the top.
            val holder = CouponPromotionInfoHolder(
                couponDetails.id,
                couponDetails.termsAndConditions.orEmpty(),
                termAndConditionExpanded ?: false,
                true
            ) { expanded ->
                termAndConditionExpanded = expanded
                (listToShow.firstOrNull {
                    // Finds the terms holder by viewType within the list captured when this holder
                    // was built; termAndConditionExpanded carries the state into later rebuilds.
                    it.viewType == ViewType.COUPON_TERM_AND_CONDITION.ordinal
                } as CouponPromotionInfoHolder?)?.expanded = expanded
                adapter.notifyDataSetChanged()
                binding.couponList.scrollToPosition(0)
            }
            listToShow.add(
                holder
            )
            // Row order is title, in-list search, filter row, then products; the pinned filter
            // view is rebound to the same filter holder.
            listToShow.add(CouponProductsTitleHolder(viewModel.getFilterCount()) { openFilters() })
            listToShow.add(CouponSearchHolder(viewModel.getTempSearchText()) { searchQuery(it) })
            val couponFiltersHolder =
                CouponFiltersHolder(viewModel.productCount, viewModel.getFilterCount()) { openFilters() }
            listToShow.add(couponFiltersHolder)
            couponFilterViewHolder.bind(couponFiltersHolder)

            // The sort function gets a fresh ArrayList copy of the LiveData list.
            val sortedProduct = products?.let { sortProductsToAvoidEmptySpace(ArrayList(it)) }
            sortedProduct?.forEach { listToShow.add(CouponProductHolder(it)) }
            // An empty list while loading adds only the progress row; an empty list after loading
            // adds only the no-products row. The two never appear together.
            if (sortedProduct.isNullOrEmpty() && viewModel.progressLiveData.value != true) {
                listToShow.add(CouponNoProductHolder())
            }
            if (viewModel.progressLiveData.value == true) {
                listToShow.add(CouponProgressHolder())
            }
        } else {
            // Without products, only the terms row is added, with its own expansion callback.
            val holder = CouponPromotionInfoHolder(
                couponDetails.id,
                couponDetails.termsAndConditions.orEmpty(),
                termAndConditionExpanded ?: false,
                false
            ) { expanded ->
                termAndConditionExpanded = expanded
                (listToShow.firstOrNull {
                    it.viewType == ViewType.COUPON_TERM_AND_CONDITION.ordinal
                } as CouponPromotionInfoHolder?)?.expanded = expanded
                adapter.notifyDataSetChanged()
                binding.couponList.scrollToPosition(0)
            }
            listToShow.add(
                holder
            )
        }
    }

    /**
     * Adds a countdown only for Active coupons whose validTo is still in the future at the time
     * the list is built.
     */
    private fun prepareTimer(couponDetails: CouponDetails, listToShow: ArrayList<BaseHolder>) {
        if (couponDetails.statusId == CouponStatusId.Active && couponDetails.validTo.after(Date())) {
            listToShow.add(
                CouponTimerHolder(
                    couponDetails.validTo
                )
            )
        }
    }

    /**
     * Adds the offer info row only when cmpChannelText is non-empty, then the timer.
     */
    private fun prepareCmpName(couponDetails: CouponDetails, listToShow: ArrayList<BaseHolder>) {
        if (couponDetails.cmpChannelText?.isNotEmpty()==true) {
            listToShow.add(
                CouponOfferInfoHolder(
                    couponDetails.cmpChannelText.orEmpty()
                )
            )
        }
        prepareTimer(couponDetails, listToShow)
    }

    private fun prepareFestival(listToShow: ArrayList<BaseHolder>) {
        if (isFromFestival) listToShow.add(CouponCongratsHeaderFestivalHolder())
    }

    /**
     * Adds the timer first, then a city and street row when the shop has an address; a missing
     * city or street becomes an empty string.
     */
    private fun prepareShopInformation(
        couponData: CouponDetailsWithShopInfo?,
        listToShow: ArrayList<BaseHolder>
    ) {
        couponData?.run {
            prepareTimer(couponDetails, listToShow)
            shopInformation?.address?.apply {
                listToShow.add(
                    CouponShopInfoHolder(
                        city.orEmpty(),
                        street.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Stores the query in the view model first, so prepareList and computeTopBarVisibility read
     * the new text. The pinned input is written only when its text differs from the query. The
     * list then scrolls to couponListPosition and is rebuilt.
     */
    private fun searchQuery(query: String) {
        viewModel.setSearchText(query)

        val binding = binding
        val couponSearchTopSearch = binding.couponSearchTop.findViewById<RalmetraInput?>(R.id.search)
        if (couponSearchTopSearch?.getTextValue().toString() != query) {
            couponSearchTopSearch?.setValue(query)
        }
        binding.couponList.smoothScrollToPosition(couponListPosition)

        prepareList()
    }

    /**
     * Passes the view model's current and available filters; the result comes back through
     * filterLauncher.
     */
    private fun openFilters() {
        val filterIntent = FilterActivityV7.createFilterIntent(
            this,
            viewModel.getCurrentFilterLiveData().value,
            viewModel.getAvailableFiltersLiveData().value,
            "coupon",
            "coupon"
        )
        filterLauncher.launch(filterIntent)
    }

    private fun onFilterChanged(resultIntent: Intent) {
        // On API 33 and later uses the typed getSerializable overload. Older versions cast the
        // untyped result with as?, so a wrong type yields null and nothing changes.
        val data: FilterContainer? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultIntent.extras?.getSerializable(
                "FILTER_CONTAINER",
                FilterContainer::class.java
            )
        } else {
            resultIntent.extras?.getSerializable("FILTER_CONTAINER") as? FilterContainer
        }
        // A returned container replaces the view model's filters and reloads products; the product
        // observer then rebuilds the list.
        data?.let {
            viewModel.setFilterContainerNew(it)
            viewModel.getProducts()
        }
    }

    /**
     * Handles the shops screen opened by onClickAvailability with request code 0; a selected shop,
     * if any, becomes the availability shop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val shopInformationV5 = data?.getSerializableExtra("selected shop key") as? ShopInformationV5
            shopInformationV5?.let { deliveryHelper.setAvailabilityShop(it) }
        }
    }

    /**
     * On every resume, availability is refreshed and product rows are redrawn on the main
     * dispatcher.
     */
    override fun onResume() {
        super.onResume()
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateProductAvailability()
            // Only SLIDER_PRODUCT rows are notified, by index, so headers and other rows stay
            // untouched.
            adapter.currentList.forEachIndexed { index, baseHolder ->
                if (ViewType.values()[baseHolder.viewType] == ViewType.SLIDER_PRODUCT) adapter.notifyItemChanged(
                    index
                )
            }
        }
    }

    /**
     * Disposes any pending add-to-list subscription before the base class tears down.
     */
    override fun onDestroy() {
        addToListDisposable?.dispose()
        super.onDestroy()
    }
}
