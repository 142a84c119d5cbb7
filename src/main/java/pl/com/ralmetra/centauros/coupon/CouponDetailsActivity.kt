/*
 * Shows one coupon's details and, when the view model enables a product list, a paged and
 * filterable grid of the products tied to that coupon. activityCrated reads the coupon id from the
 * intent, sets up the adapter, the grid spans, the paging and scroll listeners, and then asks the
 * view model to load the coupon. View-model LiveData drive the screen through observeViewModel,
 * which calls bindCoupon for each newly received coupon object and updateList to rebuild the whole
 * adapter list. Filters go to a separate filter screen and come back through filterLauncher, which
 * reloads the products. The action button either activates the coupon after a confirm dialog or
 * opens the card dialog.
 */
package pl.com.ralmetra.centauros.coupon

import analytics.CouponFilterEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.ViewCoupon
import analytics.ProductListInfo
import analytics.ProductListSource
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import pl.com.ralmetra.centauros.profile.adapter.CouponAdapter
import couponlist.CouponInfoItem
import couponlist.CouponItem
import couponlist.EmptyItem
import couponlist.ExpiryItem
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import couponlist.ProductItem
import couponlist.ProgressItem
import pl.com.ralmetra.centauros.search.model.SearchItem
import couponviewmodel.CouponViewModel
import couponviewmodel.CouponViewModel.CouponViewState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCouponDetailsBinding
import favourites.addToFavourites
import io.reactivex.disposables.Disposable
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.coupon.enums.CouponStatusId
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import productutils.applyProductPlusRule
import viewutils.gone
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import java.util.ArrayList
import java.util.Date

@AndroidEntryPoint
class CouponDetailsActivity : RalmetraBaseActivityV6<CouponViewModel>() {

    companion object

    /**
     * Built lazily on first access. activityCrated reads it before setContentView, so every later
     * lookup uses the same inflated views that are on screen.
     */
    private val binding by lazy {
        ActivityCouponDetailsBinding.inflate(layoutInflater)
    }

    override val analyticsName: String
        get() = "Kupon"

    override val layoutId: Int
        get() = 0

    override val viewModelClass: Class<CouponViewModel>
        get() = CouponViewModel::class.java

    override fun snackBarBaseView(): View {
        return binding.toolbarLayout
    }


    /**
     * Assigned only in activityCrated, when IS_AVAILABLE is true and a coupon id was passed.
     * updateList calls bind on it in its product-list branch, so that branch must not run before
     * this assignment, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var couponFilterViewHolder: CouponAdapter.CouponFilterViewHolder
    /**
     * Wraps the pinned search layout inside couponSearchTop, separate from the search row inside
     * the list. It is built with the same productListener as the adapter rows.
     */
    private var couponSearchViewHolder: CouponAdapter.CouponSearchViewHolder? = null
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Only a RESULT_OK result with non-null data reaches
     * applyFilterResult.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intentFilter ->
                applyFilterResult(intentFilter)
            }
        }
    }

    /**
     * Kept lazy because productListener is declared below it. Property initializers run in order,
     * so a direct initializer here would pass a productListener that is still null. By the first
     * access, productListener is set.
     */
    private val couponAdapter by lazy {
        CouponAdapter(productListener, favoriteHelper)
    }
    /**
     * Falls back to 0 when the extra is missing. activityCrated checks the same key with hasExtra
     * and throws before any load, so the two key strings must stay identical.
     */
    val couponId by lazy { intent.getIntExtra("CouponDetailsActivity:KEY_COUPON_ID", 0) }
    /**
     * Receives callbacks from the adapter rows and from the two header view holders built in
     * activityCrated.
     */
    private val productListener = object : CouponAdapter.ProductListener {
        override fun isInBasket(productId: Int): Boolean =
            stocksViewModel.basketHelper().isInBasket(productId)

        override fun isProductFavourite(productId: Int): Boolean =
            favoriteHelper.isFavourite(productId)

        // The product is added with an empty extra list, COUPON as the source and empty list info
        // strings.
        override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
            this@CouponDetailsActivity.addToFavourites(
                sliderProduct,
                emptyList(),
                ProductListSource.COUPON,
                ProductListInfo("", "")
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

        override fun getBasketItem(productId: Int): BasketItem? {
            TODO("not implemented")
        }

        override fun onClickAvailability(product: SliderProduct) {
            TODO("Not yet implemented")
        }

        override fun onClickInspiration(inspirationId: Int, position: Int) {
            TODO("Not yet implemented")
        }

        // Disposing the previous subscription first means only the latest add-to-basket request
        // refreshes the adapter when it completes. That refresh rebinds every row, so basket
        // states are queried again through isInBasket. onDestroy disposes whatever request is
        // still pending.
        override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
            addToBasketDisposable?.dispose()
            addToBasketDisposable =
                stocksViewModel.basketHelper().let { basketHelper ->
                    basketHelper.addToBasket(
                        activity = this@CouponDetailsActivity,
                        listProduct = listPlusProduct,
                        sliderProduct = listPlusProduct,
                        fromSearch = false,
                        sourcePage = analyticsName
                    )
                }.subscribe {
                    couponAdapter.notifyDataSetChanged()
                }
        }

        // Passes the view model's current filter container and filter data. The chosen filters
        // come back through filterLauncher to applyFilterResult.
        override fun openFilter() {
            FilterActivityV7.createIntent(
                this@CouponDetailsActivity,
                activeFilteringOptions = viewModel.filterContainer().value,
                filtersData = viewModel.filters().value
            )
                .also {
                    filterLauncher.launch(it)
                }
        }

        // The flag is set before updateList so that the rebuilt CouponInfoItem carries the new
        // value.
        override fun onProductsEmptyChanged(isEmpty: Boolean) {
            setHasNoProducts(isEmpty)
            updateList()
        }

        override fun onClickProduct(productId: Int) {
        }

        override fun onClickProductWithTransition(
            productId: Int,
            imageView: View,
            imageUrl: String
        ) {
            // Both transition variants start the product screen only when activity is non-null.
            // The full-product variant falls back to SHOW_ICON when the product has no
            // basketIconState.
            activity?.let { activity ->
                ProductActivity.startWithTransition(
                    activity = activity, productId = productId,
                    imageView = imageView,
                    imageUrl = imageUrl
                )
            }
        }

        override fun onClickFullProductWithTransition(
            product: SliderProduct, imageView: View,
            imageUrl: String, position: Int
        ) {
            activity?.let { activity ->
                ProductActivity.startWithTransition(
                    activity = activity, productId = product.id,
                    imageView = imageView,
                    imageUrl = imageUrl,
                    basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON
                )
            }
        }
    }


    /**
     * Holds the coupon object last received in the Loaded state. The couponState observer compares
     * it by reference, and showTransferDialog and the filter analytics event read it.
     */
    private var coupon: CouponDetails? = null
    /**
     * Makes sure the progress LiveData is added as a source only once. MediatorLiveData.addSource
     * throws IllegalArgumentException when the same source is added again with a different
     * observer, and every call here creates a new lambda.
     */
    private var isProgressObserved = false
    /**
     * Observers are registered before loadCoupon, so the first emissions are seen. If IS_AVAILABLE
     * is false, the empty state is shown and nothing is set up or loaded. If IS_AVAILABLE is true
     * or absent but no coupon id is given, the method throws IllegalArgumentException.
     */
    override fun activityCrated() {
        val binding = binding
        setContentView(binding.root)
        observeViewModel()
        setupToolbar()
        binding.emptyCouponLayout.gone()
        if (intent.getBooleanExtra("IS_AVAILABLE", true)) {
            if (intent.hasExtra("CouponDetailsActivity:KEY_COUPON_ID")) {
                binding.recyclerView.adapter = couponAdapter
                (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Products take one column, every other row spans the full width.
                        override fun getSpanSize(position: Int): Int {
                            // Looks up ViewType.values() by the adapter's item view type, so
                            // getItemViewType must return a valid ordinal of that enum.
                            return when (CouponAdapter.ViewType.values()[(couponAdapter
                                .getItemViewType(position))]) {
                                CouponAdapter.ViewType.SLIDER_PRODUCT, CouponAdapter.ViewType.CMP_PRODUCT -> 1
                                else -> 2
                            }
                        }

                    }
                // The page number is ignored. The view model decides through canLoadMore whether
                // another page is fetched.
                binding.recyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener(
                    binding.recyclerView.layoutManager as GridLayoutManager?
                ) {
                    override fun onLoadMore(page: Int) {
                        if (viewModel.canLoadMore()) {
                            viewModel.loadNextPage()
                        }
                    }
                })
                // Each scroll re-evaluates which of the two search fields is shown.
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        checkSearchBarVisibility()
                    }
                })
                couponSearchViewHolder = CouponAdapter.CouponSearchViewHolder(
                    binding.couponSearchTop.findViewById<View>(R.id.layout_coupon_search_view),
                    productListener
                )

                couponFilterViewHolder = CouponAdapter.CouponFilterViewHolder(
                    binding.couponSearchTop.findViewById<View>(R.id.layout_coupon_filter_view),
                    productListener
                )

                viewModel.loadCoupon(couponId)
            } else
                throw IllegalArgumentException("Open this activity with proper coupon Id")
        }
        else showEmptyState()
    }


    /**
     * Hides the pinned search bar and the active-coupon container and collapses the app bar. The
     * empty layout is left as the only content.
     */
    private fun showEmptyState() {
        binding.run {
            emptyCouponLayout.show()
            couponSearchTop.gone()
            activeCouponContainer.gone()
            appBarLayout.setExpanded(false)
        }
    }

    private fun observeViewModel() {
        // Loaded with a null coupon, or with a coupon whose id is 0, ends in the empty state. A
        // new coupon with id 0 is still bound first, so its view event is logged with id 0 before
        // the empty state appears.
        viewModel.couponState().observe(this) { couponViewState ->
            when (couponViewState) {
                is CouponViewState.Loaded -> {
                    val loadedCoupon = couponViewState.coupon
                    if (loadedCoupon != null) {
                        // A re-post of the same details only rebuilds the list.
                        val isNewCoupon = loadedCoupon !== coupon
                        if (isNewCoupon) bindCoupon(loadedCoupon)
                        coupon = loadedCoupon
                        if (loadedCoupon.id == 0) {
                            showEmptyState()
                        } else {
                            binding.emptyCouponLayout.gone()
                            // The pinned search bar is reset only for a new coupon. On a re-post,
                            // the visibility set by checkSearchBarVisibility stays as it is.
                            if (isNewCoupon) binding.couponSearchTop.gone()
                            binding.activeCouponContainer.show()
                            updateList()
                        }
                    } else {
                        showEmptyState()
                    }
                }

                is CouponViewState.Loading -> {
                    binding.toolbar.toString()
                }

                CouponViewState.Empty -> {
                    showEmptyState()
                }
            }

        }
        // On the first details emission, the progress LiveData is added as a source of
        // couponState. From then on, each progress change posts Loaded with the current details,
        // or Empty if there are none. That re-runs the observer above with the same coupon
        // reference, so updateList adds or drops the ProgressItem without binding the coupon
        // again.
        viewModel.couponDetails().observe(this) { details ->
            if (!isProgressObserved) {
                isProgressObserved = true
                viewModel.couponState().addSource(viewModel.getProgressLiveData()) {
                    viewModel.couponState().postValue(
                        viewModel.couponDetails().value?.let { CouponViewState.Loaded(it) }
                            ?: CouponViewState.Empty
                    )
                }
            }
            if (details != null) {
                // A null product list counts as no products.
                hasNoProducts = viewModel.products().value.isNullOrEmpty()
            }
        }

        // This observer is a one-shot: it removes itself after its first value, so only the first
        // product list sets the flag here. It is an object rather than a lambda because
        // removeObserver needs a reference to it.
        viewModel.products().observe(this, object : Observer<List<ListProduct>> {
            override fun onChanged(value: List<ListProduct>) {
                setHasNoProducts(value.isEmpty())
                viewModel.products().removeObserver(this)
            }
        })
    }

    /**
     * Passed into CouponInfoItem by updateList. It is set by the products and couponDetails
     * observers and by onProductsEmptyChanged.
     */
    private var hasNoProducts = false
    fun setHasNoProducts(hasNoProducts: Boolean) {
        this.hasNoProducts = hasNoProducts
    }

    /**
     * isActivable decides the button: a buy label that opens the transfer dialog, or a card prompt
     * that opens CardDetailsBottomDialog. The view event is logged once each time a new coupon
     * object is bound.
     */
    private fun bindCoupon(coupon: CouponDetails) {
        val binding = binding
        if (coupon.isActivable) {
            binding.couponActionButton.text = getString(R.string.coupon_buy_button_label)
            binding.couponActionButton.setOnClickListener { showTransferDialog() }
        } else {
            binding.couponActionButton.text = "Zeskanuj Twoją kartę, by skorzystać"
            binding.couponActionButton.setOnClickListener {
                CardDetailsBottomDialog().show(supportFragmentManager, "CardDetailsBottomDialog")
            }
        }
        getFirebaseAnalytics().logEvent(
            ViewCoupon(
                coupon.id,
                coupon.cmpName,
                null
            )
        )
    }


    /**
     * Rebuilds the whole list from current view-model state. Example: an Active coupon valid until
     * tomorrow, with the list enabled, 3 products and no progress, gives Expiry, Coupon, Info,
     * Search, Filter and 3 ProductItems, 8 rows in all. The same coupon with no products while
     * loading gives Expiry, Coupon, Info, Search, Filter and Progress.
     */
    fun updateList() {
        val items = arrayListOf<BaseHolder>()
        val coupon = viewModel.couponDetails().value
        var products = viewModel.products().value
        coupon?.let {
            // The expiry row appears only for an Active coupon whose validTo is still in the
            // future.
            if (coupon.statusId == CouponStatusId.Active && coupon.validTo.after(Date())) {
                items.add(ExpiryItem(coupon.validTo))
            }
            items.add(CouponItem(coupon))
            if (viewModel.isProductListEnabled()) {
                items.add(CouponInfoItem(coupon.id, coupon.termsAndConditions ?: "", hasNoProducts, true) {
                })
                items.add(SearchItem(viewModel.searchQuery()) {
                })
                val filterItem = FilterItem(viewModel.productCount(), viewModel.filterCount()) {

                }
                items.add(filterItem)
                // Binds the pinned filter header with the same FilterItem as the list row, so both
                // show the same product and filter counts.
                couponFilterViewHolder.bind(filterItem)
                // applyProductPlusRule runs on a new ArrayList copy of the list. The result
                // replaces products, so the emptiness check below looks at the mapped list.
                products?.let { safeProducts ->
                    val mappedProducts =
                        ArrayList(safeProducts).applyProductPlusRule()
                    products = mappedProducts
                    mappedProducts.forEach { item ->
                        items.add(ProductItem(item))
                    }
                }
                if (products.isNullOrEmpty()) {
                    // EmptyItem is left out while progress is true, so the empty placeholder never
                    // shows alongside the progress row.
                    if (viewModel.getProgressLiveData().value != true) {
                        items.add(EmptyItem())
                    }
                }
            } else {
                items.add(CouponInfoItem(coupon.id, coupon.termsAndConditions ?: "", hasNoProducts, false) {

                })
            }
        }
        // The progress row is added last, and it is added even when no coupon details are loaded.
        if (viewModel.getProgressLiveData().value == true)
            items.add(ProgressItem())

        Logger.log(
            "submitList ${items.size} == ${
                items.joinToString { it.viewType.toString() }
            }"
        )
        couponAdapter.submitList(items) {
            Handler().postDelayed({
            }, 100L)
        }
    }

    /**
     * Rebinds every row, which queries basket and favourite state again through productListener.
     */
    override fun onResume() {
        super.onResume()
        couponAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        addToBasketDisposable?.dispose()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private var addToBasketDisposable: Disposable? = null

    /**
     * On API 33 and above, the typed getSerializable is used. Below that, the "as?" cast turns a
     * missing or mistyped value into null. A null container changes nothing. updateFilters runs
     * before reloadProducts so that the reload uses the new filters. The analytics event uses id 0
     * when no coupon is bound.
     */
    private fun applyFilterResult(intent: Intent) {
        intent.extras?.let { extras ->
            val filterContainer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    extras.getSerializable(
                        "FILTER_CONTAINER",
                        FilterContainer::class.java
                    )
                else
                    extras.getSerializable("FILTER_CONTAINER") as? FilterContainer


            filterContainer?.let { filterContainer ->
                viewModel.updateFilters(filterContainer)

                viewModel.reloadProducts()
                getFirebaseAnalytics().logEvent(CouponFilterEvent(null, null, coupon?.id ?: 0, coupon?.cmpName))
            }
        }
    }

    /**
     * Does nothing unless a coupon is bound and is activable. canTransfer only chooses the message
     * text. On confirm, each emission from activateCoupon hides the progress and reloads the
     * coupon, and the reloaded coupon goes through the couponState observer again.
     */
    private fun showTransferDialog() {
        coupon?.let {
            if (it.isActivable) {
                val dialogMessage: String =
                    if (it.canTransfer) {
                        getString(R.string.coupon_transfer_dialog_message_value)
                    } else
                        getString(R.string.coupon_transfer_dialog_message)
                val dialogTextView = (LayoutInflater.from(context)
                    .inflate(R.layout.item_text_with_icon, null) as TextView).apply {
                    setText(R.string.coupon_transfer_dialog_title)
                }
                AlertDialog.Builder(this@CouponDetailsActivity, R.style.ThemeOverlay_App_MaterialShapeDialog)
                    .setPositiveButton(R.string.coupon_transfer_dialog_confirm_button) { _, _ ->
                        binding.couponMainProgress.show()
                        viewModel.activateCoupon().observe(this) { _ ->
                            binding.couponMainProgress.hide()
                            viewModel.loadCoupon(couponId)
                        }
                    }
                    .setNegativeButton(R.string.coupon_transfer_dialog_cancel_button, null)
                    .setTitle(R.string.coupon_transfer_dialog_title)
                    .setCustomTitle(dialogTextView)
                    .setMessage(dialogMessage)
                    .show()
            }
        }
    }

    /**
     * There are two et_search fields: one in the list's search row and one in the pinned
     * couponSearchTop. The field that is to be shown gets focus and the current query, with the
     * cursor at its end, unless it already has focus. If the list has no SearchItem, pos is -1.
     * Without a layout manager, firstVisibleItem is 0 and offset is 0f. Example: firstVisibleItem
     * 5 with offset 0f shows the pinned bar, while firstVisibleItem 2 hides it.
     */
    private fun checkSearchBarVisibility() {
        val binding = binding
        val items = couponAdapter.currentList
        val pos = items.indexOfFirst { it is SearchItem }
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager?
        val firstVisibleItem = layoutManager?.u2() ?: 0
        val offset = layoutManager?.T(pos)?.y ?: 0f
        val searchEditText1 = binding.recyclerView.findViewById<View>(R.id.et_search)
                as TextInputEditText?
        val searchEditText2 = binding.couponSearchTop.findViewById<View>(R.id.et_search)
                as TextInputEditText?
        // Show the pinned search bar once the in-list search row has scrolled away.
        if (!(offset > 0f) && firstVisibleItem > 3) {
            if (searchEditText2 != null && !searchEditText2.hasFocus()) {
                searchEditText2
                    .run {
                        requestFocus()
                        setText(viewModel.searchQuery())
                        setSelection(viewModel.searchQuery().length)
                    }
            }
            binding.couponSearchTop.show()
        }
        else {
            if (searchEditText1 != null && !searchEditText1.hasFocus()) {
                searchEditText1
                    .run {
                        requestFocus()
                        setText(viewModel.searchQuery())
                        setSelection(viewModel.searchQuery().length)
                    }
            }
            binding.couponSearchTop.hide()
        }
    }
}
