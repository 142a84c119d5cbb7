/*
 * Drives the basket screen: it turns BasketViewModel's LiveData (cart summary, banner,
 * free-delivery info, recommendations) into one list of BasketAdapterItem rows and hands it to
 * BasketAdapter. Quantity edits go through StocksViewModel, after which the local basket table is
 * re-read and passed to viewModel.loadCartItems, which feeds observeCartSummary. A debounced
 * collector of that summary rebuilds the stock list, fires one-time analytics, resumes pending
 * checkout steps and redraws. Checkout runs checkProducts first, then either opens checkout, asks
 * to log in (request code 1) or shows a dialog for items whose stock or price changed. The flags
 * isAfterLogin, isAfterCheckProducts and isQuantityChange carry state between these asynchronous
 * steps.
 */
package pl.com.ralmetra.centauros.basket.fragmets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.chauthai.swipereveallayout.SwipeRevealLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.StatusCause
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.basket.adapters.BasketAdapter
import pl.com.ralmetra.centauros.basket.dialogs.DeliveryInfoDialog
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductListener
import pl.com.ralmetra.centauros.basket.interfaces.ChangeProductsOrderDialogListener
import pl.com.ralmetra.centauros.basket.interfaces.RecommendedListener
import pl.com.ralmetra.centauros.basket.model.BasketAdapterItem
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.PriceInfo
import pl.com.ralmetra.centauros.basket.model.RecommendedContainer
import pl.com.ralmetra.centauros.basket.viewModels.BasketViewModel
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.checkout.dialog.ChangeProductsOrderDialog
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.databinding.FragmentBasketBinding
import pl.com.ralmetra.centauros.delivery.model.FreeDeliveryInfo
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.loginrequired.basket.BasketLoginDialog
import pl.com.ralmetra.centauros.loginrequired.basket.BasketLoginDialogListener
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStock
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.registration.RegistrationActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper
import timber.log.Timber

@AndroidEntryPoint
class BasketFragment : Hilt_BasketFragment<BasketViewModel>() {

    override val viewModelClass: Class<BasketViewModel>
        get() = BasketViewModel::class.java

    /**
     * Cart total saved when the login dialog opens; after a successful login the summary collector
     * re-runs checkProducts only if the new total equals this value.
     */
    var currentBasketPrice: Double? = null
    /**
     * Set when the user accepts the changed-items dialog with a non-empty list; the next summary
     * emission with items posts openCheckout and clears it.
     */
    var isAfterCheckProducts: Boolean = false
    /**
     * Guard that drops any further quantityChange call until the debounced summary collector
     * resets it to false, so only one change is in flight.
     */
    var isQuantityChange = false
    lateinit var stocksViewModel: StocksViewModel

    /**
     * Makes the view-cart analytics and IxleraHelper.viewCart fire once, on the first summary
     * emission after initUi.
     */
    var firstOpenView = true
    /**
     * Set by onActivityResult when the login activity returns RESULT_OK; consumed by the next
     * summary emission.
     */
    var isAfterLogin = false
    val screenName = "Koszyk"
    /**
     * Per-product expand state keyed by product id, read by drawList; every summary emission
     * resets each cart item's entry to false.
     */
    val showDiscountOnProduct = mutableMapOf<Int, Boolean>()

    /**
     * Host activity cast in onAttach and cleared in onDetach; used for favourites and to show or
     * hide the progress dialog.
     */
    private var basketActionListener: BaseActionListener? = null
    /**
     * Expand state of the price summary row, passed into PriceInfo on each redraw.
     */
    var showDiscounts: Boolean = false
    /**
     * Together with scrollToTop, makes the list jump to the top once when the free-delivery
     * product notice appears after a redraw that lacked it.
     */
    var canScrollToTop: Boolean = false
    var scrollToTop: Boolean = false
    /**
     * Subscription of the latest add-to-list call; disposed before a new one starts and in
     * onDestroyView.
     */
    var listPlusDisposable: Disposable? = null
    /**
     * The view is inflated through FragmentBasketBinding in onCreateView rather than from a layout
     * id.
     */
    override val layoutId: Int = 0
    lateinit var binding: FragmentBasketBinding

    /**
     * Built on first access in initUi; its callbacks read and change this fragment's state and
     * view models.
     */
    internal val basketAdapter: BasketAdapter by lazy {
        BasketAdapter(
            childFragmentManager,
            lifecycleScope, object : BasketProductListener {
                override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                    basketActionListener?.onClickAddToFavorite(
                        sliderProduct,
                        null,
                        ScreenType.BASKET,
                        null,
                        null,
                        position
                    )
                    // Rebinds the row so its favourite icon is re-read through isProductFavourite.
                    basketAdapter.notifyItemChanged(position)
                }

                override fun onClickFullProductWithTransition(
                    product: SliderProduct,
                    view: View,
                    imageUrl: String,
                    position: Int,
                    analyticName: String?
                ) {
                }

                override fun onClickProduct(id: Int) {
                    context?.let {
                        ProductActivity.start(it, id)
                    }
                }

                override fun onClickInspiration(id: Int, position: Int) {}

                override fun onClickProductRecommendation(
                    product: SliderProduct,
                    index: Int,
                    item: RecommendedContainer
                ) {
                    viewModel.analyticsHelper.logEvent(
                        AnalyticsEvents.SelectItem2(
                            product,
                            item.campaignID,
                            item.label,
                            index,
                            "product",
                            "products"
                        )
                    )

                    context?.let {
                        ProductActivity.start(it, product.id)
                    }
                }

                override fun onClickOpenCatalog() {
                    startActivity(
                        CategoryFirstLvlActivityV6.prepareIntent(requireContext())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {

                }

                override fun onClickChangeExpand(showDiscount: Boolean, id: Int) {
                    // The stored flag survives only until the next summary emission, which resets
                    // it to false.
                    showDiscountOnProduct[id] = showDiscount
                    drawList()
                }

                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {

                }

                override fun onClickOmnibus(text: String) {

                }

                override fun onClickProductWithTransition(
                    id: Int,
                    view: View,
                    imageUrl: String
                ) {
                    activity?.let {
                        ProductActivity.startWithTransition(
                            it,
                            id,
                            view,
                            imageUrl
                        )
                    }
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {}

                // The lookups below let the adapter take basket quantity, favourite and list state
                // from the view models while binding rows.
                override fun getBasketItem(productId: Int): BasketItem? {
                    return stocksViewModel.getItem(productId)
                }

                override fun isProductFavourite(productId: Int): Boolean {
                    return stocksViewModel.isProductFavourite(productId)
                }

                override fun isInBasket(productId: Int): Boolean {
                    return viewModel.productAddingActionManager.isProductOnList(productId)
                }

                override fun quantityChange(
                    changeStockActionType: ChangeStockActionType,
                    basketItem: BasketItem,
                    sliderProduct: SliderProduct?,
                    oldQuantity: Int
                ) {
                    // A second tap while a change is pending is ignored; the flag is released when
                    // the summary collector runs.
                    if(isQuantityChange)
                        return
                    isQuantityChange = true
                    sliderProduct?.let {
                        // Unit prices are taken from the summary line totals divided by
                        // oldQuantity, e.g. totalPrice 30.0 with oldQuantity 3 gives price 10.0; a
                        // missing totalOldPrice gives oldPrice 0.0.
                        this@BasketFragment.viewModel.observeCartSummary.value?.cartItems?.firstOrNull { cartItem ->
                            cartItem.id == sliderProduct.id
                        }?.let { it ->
                            val oldPrice =
                                (it.price.displayPrice.totalOldPrice ?: 0.0) / oldQuantity.toDouble()
                            sliderProduct.oldPrice = oldPrice
                            sliderProduct.price =
                                it.price.displayPrice.totalPrice / oldQuantity.toDouble()
                        }

                    }
                    // Shows the progress dialog through the progressLiveData observer in
                    // setObservers.
                    this@BasketFragment.viewModel.progressLiveData.postValue(true)
                    stocksViewModel.logAndPerformQuantityChange(
                        changeStockActionType,
                        basketItem,
                        sliderProduct,
                        ScreenType.BASKET,
                        false,
                        true,
                        screenName
                    ).observe(this@BasketFragment){
                        // When the product was removed completely, the progress dialog is hidden
                        // here; in every case the basket table is then re-read to refresh the
                        // summary.
                        if(changeStockActionType == ChangeStockActionType.REMOVE && basketItem.quantity == 0){
                            this@BasketFragment.viewModel.progressLiveData.postValue(false)
                        }
                        recalculateBasket()
                    }

                    // Offers an undo snackbar only when the product was removed down to zero and a
                    // cart item list is loaded.
                    if (changeStockActionType == ChangeStockActionType.REMOVE && basketItem.quantity == 0) {
                        if (this@BasketFragment.viewModel.observeCartSummary.value?.cartItems != null) {
                            TSnackBarHelper.showPositive(
                                binding.checkoutButton.rootView,
                                R.string.remove_product_to_basket_success,
                                "Cofnij"
                            ) {
                                // Undo restores oldQuantity on the same BasketItem and re-adds it
                                // with ADD; a null or empty result is ignored, otherwise the
                                // basket table is re-read after a 50 ms pause.
                                this@BasketFragment.viewModel.progressLiveData.postValue(true)
                                basketItem.quantity = oldQuantity
                                stocksViewModel.logAndPerformQuantityChange(
                                    ChangeStockActionType.ADD,
                                    basketItem,
                                    sliderProduct,
                                    ScreenType.BASKET,
                                    false,
                                    true,
                                    screenName
                                ).observe(this@BasketFragment){
                                    if(it.isNullOrEmpty()){
                                        return@observe
                                    }
                                    CoroutineScope(Dispatchers.IO).launch {
                                        delay(50)
                                        val items = stocksViewModel.basketDaoDatabaseDb.getAllWithoutLiveData()
                                        this@BasketFragment.viewModel.loadCartItems(items)
                                    }
                                }
                            }
                        }
                    }

                }

                override fun changeExpand(expand: Boolean) {
                    showDiscounts = expand
                    drawList()
                }

                override fun onClickOpenDeliveryInfo() {
                    this@BasketFragment.viewModel.loadDeliveryList()
                }
            }, object : RecommendedListener {
                override fun onClickAddToList(product: SliderProduct, campaignId: String) {
                    // Only the latest add-to-list request is followed; on Success the basket is
                    // recalculated after a 50 ms pause.
                    listPlusDisposable?.dispose()
                    listPlusDisposable = this@BasketFragment.viewModel.productAddingActionManager.addProductToList(
                        activity as WebApiViewProvider,
                        product,
                        product,
                        ScreenType.BASKET_RECOMMENDATION,
                        null,
                        campaignId,
                        screenName,
                        null,
                        productIndex = 0
                    ).subscribe { event ->
                        if (event is Success) {
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(50)
                                recalculateBasket()
                            }
                        }
                    }
                }
            })
    }

    fun getBasketActionListener(): BaseActionListener? {
        return basketActionListener
    }

    fun setBasketActionListener(basketActionListener: BaseActionListener?) {
        this.basketActionListener = basketActionListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement BaseActionListener, otherwise this cast throws
        // ClassCastException.
        basketActionListener = context as BaseActionListener
    }

    override fun onDetach() {
        super.onDetach()
        basketActionListener = null
    }

    override fun onDestroyView() {
        listPlusDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBasketBinding.inflate(inflater, container, false)
        // StocksViewModel is scoped to this fragment; the host activity must also implement
        // WebApiViewProvider for the cast to succeed.
        stocksViewModel = ViewModelProvider(this).get(StocksViewModel::class.java)
        stocksViewModel.webApiViewProvider = activity as WebApiViewProvider
        return binding.root
    }

    /**
     * Order matters: the adapter is attached before observers start calling drawList, and
     * firstOpenView is reset so view-cart analytics fire again for this view.
     */
    override fun initUi() {
        firstOpenView = true
        binding.cartListRecycler.adapter = basketAdapter
        binding.progressFreeDelivery.isEnabled = false
        // The remote basket is downloaded and merged into the local table only for a logged-in
        // user.
        if (viewModel.loginHelper.isLoged) {
            stocksViewModel.downloadBasketAndBalanceMobileDatabase()
        }
        binding.checkoutButton.setOnClickListener {
            // The checkout button only starts product validation; the outcome arrives through
            // openCheckout or badStockPriceItemsLiveData.
            viewModel.checkProducts()
        }
        clearFocusAllViews(binding.rootView)
        setObservers()
    }

    /**
     * Reads every basket row on the IO dispatcher and gives them to loadCartItems, which produces
     * the next observeCartSummary value.
     */
    fun recalculateBasket() {
        CoroutineScope(Dispatchers.IO).launch {
            val items = stocksViewModel.basketDaoDatabaseDb.getAllWithoutLiveData()
            viewModel.loadCartItems(items)
        }
    }


    override fun onResume() {
        super.onResume()
        // Rebuilds the summary on each resume so changes made on other screens appear.
        recalculateBasket()
    }

    private fun setObservers() {

        // Each delivery list emission opens a DeliveryInfoDialog; a null value shows nothing.
        viewModel.deliveries.observe(this) { info ->
            info?.let {
                DeliveryInfoDialog(it).show(
                    parentFragmentManager,
                    "DIALOG"
                )
            }
        }

        // A logged-in user goes straight to checkout; otherwise the current total is saved for the
        // post-login comparison and the login dialog opens.
        viewModel.openCheckout.observe(this) { canOpen ->
            if (canOpen) {
                if (viewModel.loginHelper.isLoged) {
                    openCheckout()
                } else {
                    currentBasketPrice = viewModel.observeCartSummary.value?.totalPrice
                    openLoginDialog()
                }
            }
        }

        viewModel.badStockPriceItemsLiveData.observe(this){
            openChangeDialog(it)
        }

        viewModel.progressLiveData.observe(this) { show ->
            if (show) {
                basketActionListener?.showProgressDialog()
            } else {
                basketActionListener?.hideProgressDialog()
            }
        }

        viewModel.observeBannerInformationLiveData.observe(this) {
            drawList()
        }

        // The 700 ms debounce collapses quick successive summaries into one pass, e.g. three
        // updates within 700 ms process only the last; each pass rebuilds stockList for the
        // virtual shop from every cart item's stock quantity.
        viewModel.observeCartSummary.asFlow()
            .debounce(700L)
            .onEach {
            stocksViewModel.stockList.clear()
            it.cartItems.forEach { cartItem ->
                showDiscountOnProduct[cartItem.id] = false
                stocksViewModel.stockList.add(
                    AvailableProductStock(
                        stocksViewModel.deliveryHelper.getVirtualShopNumber(),
                        cartItem.id,
                        cartItem.stockQuantity,
                        null,
                        null
                    )
                )
            }
            if (isAfterLogin) {
                isAfterLogin = false
                // Example: a total of 120.0 before login and 120.0 after resumes checkout through
                // checkProducts; a different total leaves the user on the updated basket.
                if (it.totalPrice == currentBasketPrice) {
                    viewModel.checkProducts()
                }
            }
            if (isAfterCheckProducts && it.cartItems.isNotEmpty()) {
                isAfterCheckProducts = false
                // Posting true sends the flow back through the openCheckout observer, which checks
                // login again.
                viewModel.openCheckout.postValue(true)
            }
            if(firstOpenView) {
                firstOpenView = false
                viewModel.analyticsHelper.logEvent(
                    AnalyticsEvents.ViewCart(
                        viewModel.loginHelper.userId,
                        it.cartItems
                    )
                )
                IxleraHelper.viewCart(
                    viewModel.loginHelper.userId,
                    it.cartItems
                )
            }
            // Releases the quantity-change guard; drawList(true) also applies the 5000 price limit
            // to the checkout button.
            isQuantityChange = false
            drawList(true)
        }.launchIn(lifecycleScope)

        viewModel.observeRecommendationLiveData.observe(viewLifecycleOwner) {
            drawList()
        }

        viewModel.observeFreeDelivery.observe(viewLifecycleOwner) { freeDeliveryInfo ->
            showOrHideFreeDeliveryInfo(freeDeliveryInfo)
        }

        // Any change in the favourites table rebinds every row so favourite icons are refreshed.
        viewModel.favoriteHelper.favoriteDaoDatabase.getAll().observe(viewLifecycleOwner) {
            basketAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Offers registration, login or checkout without an account.
     */
    private fun openLoginDialog() {
        BasketLoginDialog(object : BasketLoginDialogListener {
            override fun onClickNewAccount() {
                RegistrationActivity.startActivity(requireActivity())
            }

            override fun onClickWithAccount() {
                // Request code 1 is the value onActivityResult handles as the login result.
                this@BasketFragment.startActivityForResultWithTransition(
                    LoginActivity.prepareIntent(requireContext()).apply {
                        putExtra("ARG_LOGIN_REQUIRED", true)
                    },
                    1,
                    LoginActivity.options(requireActivity())
                )
            }

            override fun onClickWithoutAccount() {
                openCheckout()
            }
        }).show(parentFragmentManager, "DIALOG")
    }

    /**
     * For each changed item the basket quantity is clamped: quantity within a non-zero stock
     * stays, unless the item is NOT_AVAILABLE_ONLINE, which gives 0; otherwise it becomes
     * stockQuantity. Examples: quantity 5 with stock 3 gives 3; quantity 2 with stock 0 gives 0;
     * quantity 2 with stock 5 but not available online gives 0.
     */
    fun removeItems(basketItems: List<CartItem>) {
        basketItems.forEachIndexed { i, cartItem ->
            val productItem = stocksViewModel.getItem(cartItem.id)!!

            productItem.quantity = if (cartItem.quantity <= cartItem.stockQuantity
                && cartItem.stockQuantity != 0
            ) {
                if (cartItem.availability == Availability.NOT_AVAILABLE_ONLINE) {
                    0
                } else {
                    cartItem.quantity
                }
            } else {
                cartItem.stockQuantity
            }

            // first throws NoSuchElementException if a cart summary is loaded but does not contain
            // this id.
            val product = viewModel.observeCartSummary.value?.cartItems?.first { it.id == cartItem.id }?.mapToSliderProduct()
            Timber.e("$cartItem $productItem" )
            // Each item is saved in its own IO coroutine with its list index as productIndex; only
            // a SUCCESS result triggers a recalculation.
            CoroutineScope(Dispatchers.IO).launch {
                if (viewModel.basketHelper.setBasketItemQuantity(
                        productItem,
                        sliderProduct = product,
                        screenType = ScreenType.BASKET,
                        dashboardCardInfo = null,
                        statusCause = StatusCause.CHANGE_STORE,
                        productIndex = i,
                        screenName = screenName,
                        itemListName = null,
                        itemListId = null
                    ).state == OperationState.SUCCESS) {
                    recalculateBasket()
                }
            }
        }
    }

    private fun openChangeDialog(badStockPriceItemsLiveData: List<CartItem>) {
        val changeProductsOrderDialog =
            ChangeProductsOrderDialog()
        changeProductsOrderDialog.basketItems.addAll(
            badStockPriceItemsLiveData
        )
        changeProductsOrderDialog.changeProductsOrderDialogListener = (object :
            ChangeProductsOrderDialogListener {
            override fun onClickYes() {
                // With an empty list the dialog still clamps nothing and does not queue a
                // reopening of checkout.
                if(badStockPriceItemsLiveData.isNotEmpty()){
                    isAfterCheckProducts = true
                }
                removeItems(badStockPriceItemsLiveData)
            }

            override fun onClickNo() {

            }

        })
        changeProductsOrderDialog.show(parentFragmentManager, "DIALOG")
    }

    private fun showOrHideFreeDeliveryInfo(freeDeliveryInfo: FreeDeliveryInfo?) {
        // A null info hides the free-delivery panel; otherwise both texts are rendered from HTML
        // and the second one accepts link taps.
        if (freeDeliveryInfo != null) {
            binding.firstFreeDeliveryText.text =
                HtmlCompatHelper.fromHtml(freeDeliveryInfo.deliveryPriceText)
            binding.secondFreeDeliveryText.text =
                HtmlCompatHelper.fromHtml(freeDeliveryInfo.discountDescription)
            // The factor is scaled to a percentage and truncated, e.g. 0.756 gives progress 75.
            val progress = freeDeliveryInfo.discountAmountFactor.times(100).toInt()
            binding.progressFreeDelivery.progress = progress
            binding.secondFreeDeliveryText.movementMethod = LinkMovementMethod.getInstance()
            binding.freeDeliveryView.show()
        } else {
            binding.freeDeliveryView.hide()
        }
        // Redraws so the free-delivery notice row follows the new info.
        drawList()
    }

    private fun openCheckout() {
        // Passes the checkout request code, order token, current summary and discounts; nothing
        // happens while no summary is loaded.
        viewModel.observeCartSummary.value?.let {
            CheckoutActivity.prepareIntent(
                requireActivity(), BasketActivity.REQUEST_CODE_CHECKOUT,
                viewModel.orderToken,
                it,
                viewModel.discountsResponse
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK only sets isAfterLogin so the summary collector can resume checkout;
        // RESULT_CANCELED goes on to checkout without logging in.
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        isAfterLogin = true
                    }
                    Activity.RESULT_CANCELED -> {
                        openCheckout()
                    }
                }
            }
        }
    }

    /**
     * Rows are added in a fixed order: banner, free-delivery notice, empty placeholder, products,
     * price summary, recommendations.
     */
    fun drawList(checkTotalPrice: Boolean = false) {
        val itemList = ArrayList<BasketAdapterItem>()
        val cartSummary = viewModel.observeCartSummary.value

        val bannerDashboardElement =
            viewModel.observeBannerInformationLiveData.value?.let { bannerDashboardElement ->
                BannerDashboardElement(bannerDashboardElement)
            }

        bannerDashboardElement?.let {
            itemList.add(BasketAdapterItem.Banner(it))
        }


        // scrollToTop becomes true only on the first draw showing the notice after a draw without
        // it; canScrollToTop is cleared so later draws with the notice don't scroll again.
        viewModel.observeFreeDelivery.value?.let { freeDelivery ->
            if (freeDelivery.discountProductDescription?.isNotEmpty() == true) {
                if (!scrollToTop && canScrollToTop) {
                    scrollToTop = true
                }
                canScrollToTop = false
                itemList.add(
                    BasketAdapterItem.FreeDelivery(
                        freeDelivery.discountProductDescription ?: "",
                        freeDelivery.isSuccessDiscountProductDescription ?: false
                    )
                )
            } else {
                canScrollToTop = true
                scrollToTop = false
            }
        } ?: run {
            canScrollToTop = true
            scrollToTop = false
        }

        // An empty or missing cart shows the empty row and hides the payment and free-delivery
        // panels.
        if (cartSummary?.cartItems?.isNotEmpty() == true) {
            binding.toPayment.show()
        } else {
            itemList.add(BasketAdapterItem.Empty())
            binding.toPayment.hide()
            binding.freeDeliveryView.hide()
        }

        // Sums item quantities rather than lines, e.g. items of 2 and 3 give 5, shown in the
        // title.
        var productsQuantity = 0

        cartSummary?.cartItems?.forEach {
            val showDiscount = showDiscountOnProduct[it.id] ?: false
            itemList.add(BasketAdapterItem.Product(it, showDiscount))
            productsQuantity += it.quantity
        }

        // The price summary and bottom bar appear only when at least one unit is in the basket.
        if (productsQuantity > 0) {
            itemList.add(
                BasketAdapterItem.Price(
                    PriceInfo(
                        cartSummary?.discountData?.promotions,
                        showDiscounts,
                        cartSummary?.totalPrice,
                        cartSummary?.totalDiscount
                    )
                )
            )
            binding.bottomInfo.show()
        } else {
            binding.bottomInfo.hide()
        }

        viewModel.observeRecommendationLiveData.value?.let {
            itemList.add(BasketAdapterItem.Recommended(it))
        }

        val price = cartSummary?.totalPrice ?: 0.toDouble()
        binding.lblPrice.text = CurrencyUtils.getPrice(price)
        // Only calls that ask for the check change the button: a total above 5000 disables
        // checkout and shows an alert, otherwise it is enabled.
        if (checkTotalPrice) {
            if (price > 5000) {
                binding.checkoutButton.isEnabled = false
                TSnackBarHelper.showNegative(
                    binding.checkoutButton.rootView,
                   getString(R.string.basket_alert_more_5000)
                )
            } else {
                binding.checkoutButton.isEnabled = true
            }
        }

        val title = "Koszyk (${productsQuantity})"
        val spanTitle = SpannableString(title)
        // Only the leading "Koszyk " part of the title is bold
        spanTitle.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        activity?.title = spanTitle

        // After the diff is committed the whole list is rebound, so rows depending on fragment
        // state refresh too.
        basketAdapter.submitList(itemList.toList()) {
            basketAdapter.notifyDataSetChanged()
        }

        // A pending scroll waits 500 ms for the new list before jumping to the top; every draw
        // then tries the swipe demo 1500 ms later.
        CoroutineScope(Dispatchers.Main).launch {
            if (scrollToTop) {
                scrollToTop = false
                delay(500)
                binding.cartListRecycler.scrollToPosition(0)
            }
            delay(1500)
            showDemoSwipe()
        }
    }

    /**
     * Opens the first visible row as a swipe demo and closes it after 2 seconds, then marks the
     * tutorial as shown; if that child is missing or not a SwipeRevealLayout, the exception is
     * logged and the tutorial flag stays set.
     */
    private fun showDemoSwipe() {
        try {
            if (viewModel.productBarTutorialHelper.showInBasket) {
                val swipeRevealLayout = binding.cartListRecycler.getChildAt(0) as SwipeRevealLayout
                swipeRevealLayout.open(true)
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    swipeRevealLayout.close(true)
                }
                viewModel.productBarTutorialHelper.showInBasket = false
            }
        } catch (ex: Exception) {
            Timber.w(ex)

        }
    }

}
