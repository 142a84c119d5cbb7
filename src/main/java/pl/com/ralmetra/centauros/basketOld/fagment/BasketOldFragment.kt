/*
 * Shows the shopping basket as one mixed list and drives recalculation and checkout. initUi builds
 * the adapter before registering observers, and from then on every change to the basket details,
 * recommendations or notification message rebuilds the whole row list in setBasketSummary.
 * Quantity edits go through StocksViewModel. A change to the basket items swaps the checkout
 * button for the recalculate button until basketRecalculated reports true. Checkout first checks
 * for a new app version, then sends a logged-out user to a login screen with request code 55 and a
 * logged-in user straight to payment, while the flags pageHasToRefresh and promoRecalculateNeeded
 * carry that flow across basket reloads.
 */
package pl.com.ralmetra.centauros.basketOld.fagment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import pl.com.ralmetra.centauros.basket.adapters.BasketAdapter
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.StatusCause
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import analytics.ViewCartEvent
import callbacks.AddToListCallback
import commerce.changeQuantity
import databinding.BasketOldBinding
import delivery.DeliveryStockChangeHelper
import format.HtmlLinkMovementMethod
import format.priceWithCurrencySymbol
import html.HtmlHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.basket.model.CartSummary
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.basketOld.model.BasketAdapterModel
import pl.com.ralmetra.centauros.basketOld.model.RecommendedContainerOld
import pl.com.ralmetra.centauros.basketOld.viewmodel.BasketOldViewModel
import pl.com.ralmetra.centauros.loginrequired.basket.BasketLoginRequiredActivity
import pl.com.ralmetra.centauros.menu.dialog.NewVersionDialog
import pl.com.ralmetra.centauros.productAvailability.dialog.ProductStockPriceChangeDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.AvailableProductStock
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import productadding.ProductAdded
import productadding.addProduct
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import version.NewVersionTask
import yo.c_2
import pl.com.ralmetra.centauros.R

class BasketOldFragment : Hilt_BasketOldFragment<BasketOldViewModel>() {

    // region Widoki
    lateinit var binding: BasketOldBinding
    // endregion

    // region Zmienne parametry
    // The view is inflated through the binding in onCreateView
    override val layoutId = 0
    override val viewModelClass = BasketOldViewModel::class.java
    /**
     * Set from the host context in onAttach and cleared in onDetach, so every use goes through ?.
     * and does nothing while the fragment is detached.
     */
    var actionListener: BaseActionListener? = null
        private set
    /**
     * Holds the subscription from the latest add-to-list request; it is disposed before a new
     * request starts and again in onDestroyView.
     */
    private var compositeDisposable: c_2? = null
    /**
     * True between onAttach and onDetach; nextAction checks it because nextAction also runs from
     * background coroutines that can finish after the fragment has left.
     */
    private var isAttach = false

    // Scrolls the list back to the top after the next list update
    var basketLiveData = true
    // endregion

    // region Zmienne obiekty
    var basketAdapter: BasketAdapter? = null
        private set
    /**
     * Last snapshot of the stocks view model's basket items, compared with each new emission to
     * decide whether the cart needs recalculation.
     */
    var basketProducts = listOf<BasketItem>()
    lateinit var stocksViewModel: StocksViewModel
    /**
     * Records whether the last basket change was an add or a removal; quantityChange,
     * onClickAddToList and removeItems set it.
     */
    var basketSource = StatusCause.ADD
    /**
     * Set when the login screen returns RESULT_OK; the next basketDetails update clears it and
     * continues to checkout only if the cart total still equals the total saved before login.
     */
    var pageHasToRefresh = false
    /**
     * True until the first basketDetails update after initUi, so the view-cart analytics are sent
     * once per view; initUi resets it.
     */
    var viewZoomProduct = true
    /**
     * Set when the price-change dialog is confirmed with products; the next basketDetails update
     * with a non-empty cart clears it and posts basketEvent to resume checkout.
     */
    var promoRecalculateNeeded = false
    val screenName = "Koszyk"
    // endregion

    // region Metody
    override fun onAttach(context: Context) {
        isAttach = true
        super.onAttach(context)
        // The host context must implement BaseActionListener, otherwise this cast throws.
        actionListener = context as BaseActionListener
    }

    override fun onResume() {
        super.onResume()

        // Reloads the stored basket items off the main thread on each resume and hands them to
        // cartSummarySucceedKa, the same entry point nextAction uses.
        CoroutineScope(Dispatchers.IO).launch {
            val basketProvider = stocksViewModel.basketRepository().getBasketItems()
            viewModel.cartSummarySucceedKa(basketProvider)
        }
        // The recalculate button stays visible until basketRecalculated reports true.
        processingEnable(true)
    }

    override fun onDetach() {
        isAttach = false
        super.onDetach()
        actionListener = null
    }

    override fun initUi() {
        viewZoomProduct = true
        // The adapter must exist before initObservers runs, because the observers call
        // setBasketSummary, which feeds basketAdapter.
        prepareAdapter()
        processingEnable(true)
        // Availability is only checked for a logged-in user.
        if (viewModel.loginHelper.userLogin) {
            stocksViewModel.checkProductsAvailabilities()
        }

        binding.recalculateButton.setOnClickListener { button() }
        // Checkout starts with the version check rather than calling checkout directly.
        binding.checkoutButton.setOnClickListener { checkNewVersion() }
        initObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BasketOldBinding.inflate(inflater, container, false)
        // stocksViewModel is created here, before initUi and onResume use it; the host activity
        // must implement WebApiViewProvider or the cast throws.
        stocksViewModel = ViewModelProvider(this)[StocksViewModel::class.java]
        stocksViewModel.webApiViewProvider = activity as WebApiViewProvider
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the subscription here stops a pending add-to-list result from calling
        // nextAction once the view is gone.
        compositeDisposable?.dispose()
        compositeDisposable = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 55 is the request code of the login screen started before the checkout
        if (requestCode == 55) {
            if (resultCode == Activity.RESULT_OK) {
                // The basketDetails observer consumes this flag and compares the new total with
                // the one saved before login.
                pageHasToRefresh = true
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel, payment opens with the current cart.
                actionListener?.goToPayment(viewModel.startPay(), viewModel.matchCart())
            }
        }
    }

    // region Metody logiczne
    private fun button() {
        with(
            stocksViewModel
        ) {
            // This is the recalculate button's action: the delivery change helper is installed on
            // the stock repository before nextAction recomputes the summary.
            stockRepository.setChangeHelper(DeliveryStockChangeHelper())
            nextAction()
        }
    }

    private fun checkNewVersion() {
        // The progress dialog covers the version check and is hidden in both callbacks.
        actionListener?.showProgressDialog()

        NewVersionTask().setCallback(object : NewVersionTask.AppDesktopHelperDialog {
            override fun setParam(param: Boolean) {
                actionListener?.hideProgressDialog()

                try {
                    // A newer version shows NewVersionDialog instead of starting checkout; when no
                    // update is needed, or the check fails in getError, checkout proceeds.
                    if (param) {
                        val dialog = NewVersionDialog()
                        val fragmentManager = this@BasketOldFragment.fragmentManager
                        // With no fragment manager the dialog is skipped and checkout does not
                        // start either.
                        if (fragmentManager != null) {
                            dialog.show(fragmentManager, "DIALOG")
                        }
                    } else {
                        viewModel.checkout()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun getError() {
                actionListener?.hideProgressDialog()

                viewModel.checkout()
            }

        }
        ).execute()
    }

    /**
     * true shows the recalculate button and hides checkout, and false does the reverse; the
     * basketRecalculated observer passes the negated flag, so a recalculated cart shows checkout.
     */
    private fun processingEnable(visible: Boolean) {
        if (visible) {
            binding.recalculateButton.show()
            binding.checkoutButton.hide()
        } else {
            binding.recalculateButton.hide()
            binding.checkoutButton.show()
        }
    }

    private fun prepareAdapter() {
        val fragmentManager = this.fragmentManager
        // Without a fragment manager the adapter stays null, every later basketAdapter?. call does
        // nothing, and the list is given a null adapter.
        basketAdapter = if (fragmentManager != null) {
            BasketAdapter(context, fragmentManager, Glide.with(this))
        } else {
            null
        }

        basketAdapter?.setCallback(object : BasketAdapter.Callback {

            override fun isInBasket(productID: Int): Boolean {
                return viewModel.productAddingManager().isInBasket(productID)
            }

            override fun getBasketItem(productId: Int): BasketItem =
                stocksViewModel.getBasketItem(productId)


            override fun isProductFavourite(productId: Int) =
                stocksViewModel.isFavourite(productId)

            override fun onClickAddToFavourite(
                productModel: SliderProduct,
                position: Int,
            ) {
                actionListener?.onClickAddToFavorite(
                    productModel, null, ScreenType.BASKET, DashboardCardInfo("", "")
                )

                // Rebinds the tapped row right away; the favorites observer redraws all rows again
                // when the stored favorites change.
                basketAdapter?.notifyItemChanged(position)
            }

            override fun onClickAddToBasket(
                listPlusProduct: SliderProduct,
                position: Int,
            ) {

            }

            override fun changeExpand(expand: Boolean) {
                // Passes the expanded state to the view model, then rebuilds the rows so the
                // promotion rows follow promotionVisibilityFlag.
                viewModel.changeExpand(expand)
                setBasketSummary()
            }

            override fun quantityChange(
                actionType: ChangeStockActionType,
                product: BasketItem,
                details: SliderProduct?,
                position: Int,
            ) {
                // Before the stock change, details gets the price and old price of the matching
                // cart item, so the change carries the prices the cart shows; if the cart, its
                // items or the match is null, details is passed unchanged.
                val newProductDetails = details
                if (newProductDetails != null) {
                    val basketDetails: CartSummary? = viewModel.matchCart()
                    if (basketDetails != null) {
                        val cartItems = basketDetails.cartItems
                        if (cartItems != null) {
                            val productInBasket: BasketItemDetails? =
                                cartItems.firstOrNull { it.id == newProductDetails.id }
                            if (productInBasket != null) {
                                newProductDetails.oldPrice = productInBasket.displayPrice.oldPrice
                                newProductDetails.price = productInBasket.displayPrice.price
                            }
                        }
                    }
                }
                stocksViewModel.changeStock(
                    actionType,
                    product,
                    newProductDetails,
                    ScreenType.BASKET,
                    refreshCart = true,
                    screenName = screenName
                )

                // Any quantity change makes the cart stale, so checkout is hidden until a
                // recalculation.
                processingEnable(true)
                // Removing the last unit drops the row locally at once instead of waiting for a
                // reload; any other change only marks the source as an add.
                if (actionType == ChangeStockActionType.REMOVE && product.quantity == 0) {
                    basketSource = StatusCause.REMOVE

                    viewModel.basketDetails.value?.let { list ->
                        val previousQuantity =
                            list.firstOrNull { it.id == product.id }?.quantity ?: product.quantity
                        val remainingItems = list.filter { it.id != product.id }
                        viewModel.basketDetails.postValue(remainingItems)
                        // The stored basket items are replaced with id-only items for the rows
                        // that remain.
                        viewModel.setBasketItems(
                            remainingItems.map { BasketItem(id = it.id) }
                        )

                        // The snackbar's undo restores the item through an ADD change, because the
                        // row has already disappeared locally.
                        TSnackBarHelper.show(
                            binding.recalculateButton.rootView,
                            R.string.basket_product_removed,
                            "Cofnij"
                        ) {
                            // Undo: put the removed product back with its previous quantity
                            product.quantity = previousQuantity
                            // A non-empty result message triggers a reload of the basket items 50
                            // ms later, and basketLiveData is set so that the next list submission
                            // runs the reset in setBasketSummary.
                            stocksViewModel.changeStock(
                                ChangeStockActionType.ADD,
                                product,
                                details,
                                ScreenType.BASKET,
                                refreshCart = true,
                                screenName = screenName
                            ).observe(viewLifecycleOwner) { message ->
                                if (!message.isNullOrEmpty()) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        delay(50)
                                        val basketItems = stocksViewModel.basketRepository().getBasketItems()
                                        viewModel.cartSummarySucceedKa(basketItems)
                                        basketLiveData = true
                                    }
                                }
                            }
                            // force = true rebuilds the rows without the price and promotion rows
                            // until the next normal rebuild.
                            setBasketSummary(true)
                            processingEnable(true)
                        }
                    }
                } else
                    basketSource = StatusCause.ADD
            }

            override fun onClickFullProductWithTransition(
                product: SliderProduct,
                view: View,
                folderTransition: String,
                indexOf: Int,
            ) {

            }

            override fun onClickProduct(id: Int) {
                context?.let {
                    ProductActivity.launchProduct(it, id)
                }
            }

            override fun onClickProductWithTransition(
                id: Int,
                view: View,
                folderTransition: String,
            ) {
                activity?.let {
                    ProductActivity.launchProductWithTransition(
                        it,
                        id,
                        view,
                        folderTransition
                    )
                }
            }

            override fun onClickInspiration(inspirationId: Int, scannedPrice: Int) {
            }

        })
        basketAdapter?.setAddToListCallback(object : AddToListCallback {

            override fun onClickAddToList(
                product: SliderProduct,
                campaignId: String,
            ) {
                basketSource = StatusCause.ADD
                // Only the latest add-to-list request is followed; a previous subscription is
                // dropped.
                compositeDisposable?.dispose()

                compositeDisposable =
                    viewModel.productAddingManager().addProduct(
                        activity as WebApiViewProvider,
                        product,
                        product,
                        ScreenType.BASKET_RECOMMENDATION,
                        campaignId = campaignId,
                        screenName = screenName
                    ).subscribe {
                        // Other results are ignored; after a successful add, nextAction runs 50 ms
                        // later on a background thread.
                        if (it is ProductAdded) {
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(50)
                                nextAction()
                            }
                        }
                    }

            }
        })

        binding.list.adapter = basketAdapter
    }

    /**
     * Rebuilds the full row list from the current view-model values and submits it. Rows come in a
     * fixed order: an optional banner, then EMPTY for an empty basket, then one PRODUCT row per
     * basket item, then the price and promotion rows, then recommendations.
     */
    fun setBasketSummary(force: Boolean = false) {
        val basket = mutableListOf<BasketAdapterModel>()
        val basketDetails = viewModel.basketDetails.value
        val cartSummary: CartSummary? = viewModel.matchCart()
        val listPlus: RecommendedContainerOld? = viewModel.recommendedProducts.value
        val bannerInfo = viewModel.showNotificationMessage.value

        bannerInfo?.let {
            basket.add(
                BasketAdapterModel(
                    BasketAdapterModel.BasketAdapterModelType.BANNER_INFO,
                    bannerInfo = it
                )
            )
        }

        // A null or empty basket gets the EMPTY row and hides the payment buttons and both
        // free-delivery panels.
        if (basketDetails != null && basketDetails.isNotEmpty()) {
            binding.buttons.show()
            binding.toPayment.show()
        } else {
            basket.add(BasketAdapterModel(BasketAdapterModel.BasketAdapterModelType.EMPTY))

            binding.buttons.hide()
            binding.toPayment.hide()
            binding.freeDeliveryView.hide()
            binding.infoFreeDelivery.hide()
        }

        // The title shows the sum of quantities, not the row count: items with 2 and 3 units give
        // "Koszyk (5)", and an empty basket gives "Koszyk (0)".
        var quantity = 0
        basketDetails?.forEach {
            basket.add(
                BasketAdapterModel(
                    BasketAdapterModel.BasketAdapterModelType.PRODUCT,
                    it.copy()
                )
            )
            quantity += it.quantity
        }

        activity?.title = "Koszyk ($quantity)"

        // Price and promotion rows need at least one product row and are left out when force is
        // true. Example: 2 products, 3 discounts and the flag off give PRODUCT, PRODUCT, PRICE,
        // PROMOTION_CONTROL; with the flag on, the 3 PROMOTIONS rows come before
        // PROMOTION_CONTROL.
        if (basket.filter { it.basketAdapterModelType == BasketAdapterModel.BasketAdapterModelType.PRODUCT }.isNotEmpty() && !force) {
            val discountAdapterModels: ArrayList<Discount>? =
                cartSummary?.discountData?.displayPromotions
            basket.add(
                BasketAdapterModel(
                    BasketAdapterModel.BasketAdapterModelType.PRICE,
                    totalDiscounts = cartSummary?.totalDiscounts,
                    promotionControlFlag = viewModel.promotionVisibilityFlag
                )
            )

            if (discountAdapterModels != null) {
                if (discountAdapterModels.size > 0) {
                    if (viewModel.promotionVisibilityFlag) {
                        for (discount in discountAdapterModels) {
                            basket.add(
                                BasketAdapterModel(
                                    BasketAdapterModel.BasketAdapterModelType.PROMOTIONS,
                                    discount = discount
                                )
                            )
                        }
                    }

                    // The control row is added whenever discounts exist, whether or not the
                    // promotion rows are shown.
                    basket.add(
                        BasketAdapterModel(
                            BasketAdapterModel.BasketAdapterModelType.PROMOTION_CONTROL,
                            promotionControlFlag = viewModel.promotionVisibilityFlag
                        )
                    )
                }
            }
        }

        // Logs each row as its type ordinal and cart item details.
        Logger.info("drawList " + basket.joinToString { "${it.basketAdapterModelType.ordinal}:${it.cartItemDetails}" })

        // Recommendations are appended last, even for an empty basket; a null container or an
        // empty product list adds nothing.
        if (!listPlus?.products.isNullOrEmpty()) {
            basket.add(
                BasketAdapterModel(
                    BasketAdapterModel.BasketAdapterModelType.RECOMMENDER_PRODUCTS,
                    recommendedProducts = listPlus
                )
            )
        }

        basketAdapter?.let { adapter ->
            adapter.setTotalPrice(cartSummary?.totalPrice ?: 0.0)
            // submitList gets a copy of the list; the callback runs once that list is committed,
            // and notifyDataSetChanged then rebinds every row.
            adapter.submitList(basket.toList()) {
                if (basketLiveData) {
                    binding.list.y1(0)
                    basketLiveData = false
                }

                adapter.notifyDataSetChanged()
            }
        }

        // A missing cart summary shows 0.0 formatted with the currency symbol.
        binding.textTotalPrice.text = (cartSummary?.totalPrice ?: 0.0).priceWithCurrencySymbol()

        // Shows the swipe hint once the list has been laid out
        Handler().postDelayed({
            // Each rebuild schedules another run; only a run while the tutorial flag is set does
            // anything.
            whenBasketItemClick()
        }, 1500)
    }
    // endregion

    private fun whenBasketItemClick() {
        // The first list child must be a SwipeRevealLayout; if it is the banner or empty row, or
        // there is no child, the cast throws, the exception is caught, and the flag stays set for
        // the next rebuild.
        try {
            if (viewModel.tutorialSettings().showInBasket) {
                val inspectedView = binding.list.getChildAt(0) as SwipeRevealLayout
                inspectedView.J(true)
                // C(true) follows 2000 ms after J(true), while the flag is cleared immediately,
                // before that second call.
                Handler().postDelayed({
                    inspectedView.C(true)
                }, 2000)
                viewModel.tutorialSettings().showInBasket = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initObservers() {
        // true starts checkout: step 1 is logged, then a logged-out user's total is saved and the
        // login screen opens with request code 55, while a logged-in user goes straight to
        // payment.
        viewModel.basketEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                actionListener?.eCommerceHelper?.logCheckoutStep(viewModel.basketDetails.value, 1, null)
                if (!viewModel.loginHelper.userLogin) {
                    viewModel.saveTotalPrice(viewModel.matchCart()?.totalPrice)
                    context?.let { context ->
                        val intent = BasketLoginRequiredActivity.createIntent(context)
                        startActivityForResultWithTransition(
                            intent,
                            55,
                            BasketLoginRequiredActivity.createOptions(requireActivity())
                        )
                    }
                } else {
                    actionListener?.goToPayment(
                        viewModel.startPay(),
                        viewModel.matchCart()
                    )
                }
            }
        }

        // Stock or price changes reported by the view model open the confirmation dialog.
        viewModel.stockPriceChanges.observe(viewLifecycleOwner) {
            showOutOfStockInfoDialog(it)
        }

        // Marks the cart stale when the emitted items differ from the snapshot in size, in any
        // quantity or in any id. Example: snapshot [id 1 ×2] against new [id 1 ×3] refreshes;
        // equal sizes with ids [1, 2] against [1, 3] refresh too, because id 2 is missing.
        stocksViewModel.basketItems.observe(viewLifecycleOwner) {
            var basketSummaryRefresh = false

            if (it.size != basketProducts.size)
                basketSummaryRefresh = true

            basketProducts.forEach { basketItem ->
                val productInBasket = it.find { item -> item.id == basketItem.id }

                productInBasket?.let { item ->
                    if (item.quantity != basketItem.quantity)
                        basketSummaryRefresh = true
                }
                if (productInBasket == null)
                    basketSummaryRefresh = true
            }

            if (basketSummaryRefresh) {
                // The snapshot is replaced only when there is a difference, and it is replaced
                // with a copy of the emitted list.
                basketProducts = it.toList()
                processingEnable(true)
            }
        }

        // When loading ends, free delivery is refreshed for a non-empty basket; an empty basket
        // hides both panels directly.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                actionListener?.showProgressDialog()
            } else {
                actionListener?.hideProgressDialog()

                if (!viewModel.basketDetails.value.isNullOrEmpty()) {
                    viewModel.refreshFreeDelivery()
                } else {
                    binding.freeDeliveryView.hide()
                    binding.infoFreeDelivery.hide()
                }
            }
        }

        viewModel.basketRecalculated.observe(viewLifecycleOwner) {
            if (it != null) {
                processingEnable(!it)
            }
        }

        viewModel.showNotificationMessage.observe(viewLifecycleOwner) {
            setBasketSummary()
        }

        viewModel.basketDetails.observe(viewLifecycleOwner) { list ->
            stocksViewModel.availableStocks.clear()
            list?.forEach { productStock ->
                stocksViewModel.availableStocks.add(
                    AvailableProductStock(
                        stocksViewModel.storeProvider().storeId,
                        productStock.id,
                        productStock.stockQuantity,
                        null,
                        null
                    )
                )
            }

            // Return from login: checkout resumes only if the total is unchanged, e.g. saved 120.0
            // and now 120.0; a total of 118.0 leaves the user in the basket.
            if (pageHasToRefresh) {
                pageHasToRefresh = false

                if (viewModel.matchCart()?.totalPrice == viewModel.savedTotalPrice()) {
                    viewModel.checkout()
                }
            }

            // Return from the price-change dialog: basketEvent is posted only once the cart has
            // items, and the flag stays set through empty updates.
            if (promoRecalculateNeeded) {
                if (!viewModel.matchCart()?.cartItems.isNullOrEmpty()) {
                    promoRecalculateNeeded = false
                    viewModel.basketEvent.postValue(true)
                }
            }

            if (viewZoomProduct) {
                viewZoomProduct = false

                // Do analityki:
                if (viewModel.basketDetails.value != null) {
                    // The check reads the view model's value rather than list, so a null emission
                    // sends no analytics.
                    viewModel.analyticsHelper().logEvent(
                        ViewCartEvent(viewModel.loginHelper.userId, list)
                    )
                    IxleraHelper.viewCart(viewModel.loginHelper.userId, list)
                }
            }

            // The rows are rebuilt last, after the flags above have been handled.
            setBasketSummary()
        }

        viewModel.recommendedProducts.observe(viewLifecycleOwner) {
            setBasketSummary()
        }

        viewModel.freeDelivery.observe(viewLifecycleOwner) { freeDelivery ->
            if (freeDelivery == null) {
                binding.freeDeliveryView.hide()
                binding.infoFreeDelivery.hide()
            } else {
                binding.textDeliveryPrice.text = freeDelivery.deliveryPriceText
                binding.textFreeDelivery.text =
                    HtmlHelper.fromHtml(freeDelivery.discountDescription)
                // The factor is scaled to percent and truncated by toInt: 0.456 becomes progress
                // 45.
                val freeDeliveryPrice = (freeDelivery.discountAmountFactor * 100).toInt()
                binding.progressFreeDelivery.progress = freeDeliveryPrice

                val editTextColor: Int
                val customDrawablePrice2: Drawable?
                when (freeDelivery.discountAmountFactor) {
                    1.0 -> {
                        editTextColor =
                            ContextCompat.getColor(requireContext(), R.color.free_delivery_reached_text)
                        customDrawablePrice2 =
                            ContextCompat.getDrawable(requireContext(), R.drawable.progress_free_delivery_full)
                    }
                    else -> {
                        editTextColor =
                            ContextCompat.getColor(requireContext(), R.color.free_delivery_missing_text)
                        customDrawablePrice2 =
                            ContextCompat.getDrawable(requireContext(), R.drawable.progress_free_delivery_partial)
                    }
                }

                binding.progressFreeDelivery.progressDrawable = customDrawablePrice2
                // The same drawable serves both the determinate and the indeterminate progress
                // modes.
                binding.progressFreeDelivery.indeterminateDrawable = customDrawablePrice2

                binding.progressFreeDelivery.show()
                binding.textFreeDelivery.movementMethod = LinkMovementMethod.getInstance()
                binding.textFreeDelivery.setTextColor(editTextColor)
                binding.freeDeliveryView.show()

                // The product info panel appears only when a description is sent, and it is styled
                // by the same 1.0 rule.
                if (freeDelivery.discountProductDescription != null) {
                    val customDrawableInfo: Drawable?
                    val customDrawableImage: Drawable?
                    val freeDeliveryColor: Int
                    when (freeDelivery.discountAmountFactor) {
                        1.0 -> {
                            customDrawableInfo =
                                ContextCompat.getDrawable(requireContext(), R.drawable.free_delivery_info_full)

                            customDrawableImage =
                                ContextCompat.getDrawable(requireContext(), R.drawable.free_delivery_image_full)

                            freeDeliveryColor =
                                ContextCompat.getColor(requireContext(), R.color.free_delivery_reached)
                        }
                        else -> {
                            customDrawableInfo =
                                ContextCompat.getDrawable(requireContext(), R.drawable.free_delivery_info_partial)

                            customDrawableImage =
                                ContextCompat.getDrawable(requireContext(), R.drawable.free_delivery_image_partial)

                            freeDeliveryColor =
                                ContextCompat.getColor(requireContext(), R.color.free_delivery_missing)
                        }
                    }
                    binding.imageInfoFreeDelivery.setImageDrawable(
                        customDrawableImage
                    )
                    binding.infoFreeDelivery.background = customDrawableInfo

                    binding.textInfoFreeDelivery.setTextColor(freeDeliveryColor)

                    // Only one trailing CRLF is removed; any other whitespace stays.
                    val addressTextClean =
                        freeDelivery.discountProductDescription.removeSuffix("\r\n")

                    binding.textInfoFreeDelivery.setHtmlText(addressTextClean)
                    binding.textInfoFreeDelivery.movementMethod = HtmlLinkMovementMethod()
                    binding.infoFreeDelivery.show()
                } else
                    binding.infoFreeDelivery.hide()
            }
        }

        // Favorites are observed from favoriteDao, and any change redraws every row so favorite
        // marks stay current.
        val favoritesLiveData = viewModel.favoriteRepository().favoriteDao().observeFavorites()
        favoritesLiveData.observe(viewLifecycleOwner) {
            basketAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The dialog receives the changed products and a PriceChangeListener that calls back into
     * removeItems on confirm.
     */
    private fun showOutOfStockInfoDialog(products: List<BasketItemDetails>) {
        val dialog = ProductStockPriceChangeDialog()

        dialog.list.addAll(products)
        dialog.setListener(PriceChangeListener(products, this))
        dialog.show(parentFragmentManager, "DIALOG")
    }

    /**
     * Caps each listed item's quantity at its stock before sending the change. Example: wanted 5
     * with stock 3 becomes 3, wanted 2 with stock 3 stays 2, and stock 0 sets 0.
     */
    fun removeItems(basketItems: List<BasketItemDetails>) {
        basketItems.forEach { details ->
            val basketItem = stocksViewModel.getBasketItem(details.id)
            basketSource = StatusCause.REMOVE
            // Limit the quantity to what is still in stock
            if (details.quantity <= details.stockQuantity && details.stockQuantity != 0) {
                basketItem.quantity = details.quantity
            } else {
                basketItem.quantity = details.stockQuantity
            }
            val cartItemDetails = viewModel.matchCart()?.cartItems?.first { it.id == details.id }
            Logger.debug("$details $basketItem")

            // Each item gets its own background coroutine, so the changes finish in any order, and
            // nextAction runs once per successful change; other states do nothing.
            CoroutineScope(Dispatchers.IO).launch {
                val operation = viewModel.basketManager().changeQuantity(
                    basketItem,
                    cartItemDetails,
                    ScreenType.BASKET,
                    screenName = screenName,
                    analyticsScreen = StatusCause.CHANGE_STORE
                )
                when (operation.state) {
                    OperationState.SUCCESS -> nextAction()
                    else -> {}
                }
            }
        }
    }

    /**
     * Recomputes the cart summary from the stocks view model's current items, then refreshes free
     * delivery or hides its panels. It also runs from background coroutines, so view changes go
     * through runOnUiThread and are skipped once the fragment is detached.
     */
    private fun nextAction() {
        stocksViewModel.basketItems.value?.let {
            viewModel.cartSummarySucceedKa(it)
        }
        if (!viewModel.basketDetails.value.isNullOrEmpty()) {
            viewModel.refreshFreeDelivery()
        } else if (isAttach) {
            activity?.runOnUiThread {
                binding.freeDeliveryView.hide()
                binding.infoFreeDelivery.hide()
            }
        }
    }
    // endregion
}
