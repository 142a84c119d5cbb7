/*
 * Builds and shows the scan-and-go cart screen as a single RecyclerView list: a shop header, a
 * title, the item count, the cart products (newest first), a coupons row and a price row.
 * updateProducts rebuilds the shared sliderList from the activity-scoped view models whenever the
 * summary, coupons or favourites LiveData emit. The adapter's listener sends user actions
 * (quantity changes, removal with undo, coupon taps, dialogs) to the view models, and most of them
 * end by requesting a new summary, which comes back through the summary observer as a rebuild.
 * initUi must run before anything is drawn, because it registers those observers, attaches the
 * adapter and loads coupons. checkDiscount runs the shop-open and location checks before the
 * summary is fetched.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoBinding
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductAction
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.toRalmetraGoCartItem
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoActivityListener
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoViewModel
import pl.com.ralmetra.centauros.ralmetraGo.adapters.CouponHolderItem
import pl.com.ralmetra.centauros.ralmetraGo.adapters.PriceHolderItem
import pl.com.ralmetra.centauros.ralmetraGo.adapters.ProductsCountHolderItem
import pl.com.ralmetra.centauros.ralmetraGo.adapters.RalmetraGoAdapter
import pl.com.ralmetra.centauros.ralmetraGo.adapters.RalmetraGoProductHolderItem
import pl.com.ralmetra.centauros.ralmetraGo.adapters.ShopInfoHolderItem
import pl.com.ralmetra.centauros.ralmetraGo.adapters.TitleHolderItem
import pl.com.ralmetra.centauros.ralmetraGo.enums.RalmetraGoViewHolderType
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder
import pl.com.ralmetra.centauros.ralmetraGo.model.Discount
import pl.com.ralmetra.centauros.ralmetraGo.model.DiscountList
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoItemListener
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity
import timber.log.Timber

@AndroidEntryPoint
class RalmetraGoFragment : Hilt_RalmetraGoFragment() {

    /**
     * Used only to log the promotion event when the CMP info is tapped.
     */
    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    /**
     * Both listeners are taken from the host context in onAttach and set to null in onDetach, so
     * the safe calls on them do nothing while the fragment is detached.
     */
    private var baseActionListener: BaseActionListener? = null
    private var activityListener: RalmetraGoActivityListener? = null
    /**
     * Re-entrancy guard for updateProducts, so a rebuild is not started while another is still
     * filling sliderList.
     */
    private var isUpdatingProducts = false
    /**
     * Inflated on first access and then returned as the fragment's view by onCreateView.
     */
    private val binding: FragmentRalmetraGoBinding by lazy {
        FragmentRalmetraGoBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so the cart summary, coupons and helpers are shared with the
     * activity and its other fragments.
     */
    private val viewModel: RalmetraGoViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(RalmetraGoViewModel::class.java)
    }
    /**
     * Also activity-scoped. The cast needs the host activity to implement WebApiViewProvider,
     * otherwise the first access throws. That first access happens in onAttach, when the activity
     * is already available.
     */
    private val stocksViewModel: StocksViewModel by lazy {
        ViewModelProvider(this.requireActivity())[StocksViewModel::class.java].apply {
            webApiViewProvider = activity as WebApiViewProvider
        }
    }
    /**
     * Row list handed to the adapter. updateProducts clears and refills it, and onClickAddToBasket
     * removes rows from it directly.
     */
    private val sliderList = ArrayList<BaseRalmetraGoHolder>()

    /**
     * Created lazily because it needs requireContext, so the first access must come after the
     * fragment is attached.
     */
    val adapter: RalmetraGoAdapter by lazy {
        RalmetraGoAdapter(
            listener = object : RalmetraGoItemListener {
                override fun changeQuantity(
                    product: RalmetraGoCartItem,
                    quantity: Int,
                    difference: Int,
                ) {
                    // Each call observes a new LiveData with the view lifecycle, so the observer
                    // stays until the view is destroyed.
                    viewModel.changeItemQuantity(product.id, quantity).observe(
                        viewLifecycleOwner
                    ) {
                        // On SUCCESS the summary is refetched and the change is logged by its
                        // sign. For example, a difference of 2 logs an add of 2 items, while -1,
                        // or 0, goes to the removal call with that value.
                        when (it?.state) {
                            OperationState.SUCCESS -> {
                                viewModel.getRalmetraGoSummary(true)
                                viewModel.progressLiveData.value = false
                                if (difference > 0)
                                    IxleraHelper.ralmetraGoProductAddToCart(
                                        viewModel.ralmetraGoHelper.ralmetraGoUUID,
                                        viewModel.ralmetraGoHelper.shopInformation?.shopNumber
                                            ?: 0,
                                        product,
                                        difference,
                                        typeOfAdding = RalmetraGoTypeOfAdding.BASKET
                                    )
                                else
                                    IxleraHelper.ralmetraGoItemRemoved(
                                        viewModel.ralmetraGoHelper.ralmetraGoUUID,
                                        viewModel.ralmetraGoHelper.shopInformation?.shopNumber
                                            ?: 0,
                                        product,
                                        difference
                                    )
                            }
                            // While the operation is still WORKING, only the progress indicator is
                            // cleared.
                            OperationState.WORKING -> {
                                viewModel.progressLiveData.value = false
                            }
                            else -> {
                                // On failure or a null operation, the rows are redrawn from the
                                // adapter's current data.
                                adapter.notifyDataSetChanged()
                                viewModel.progressLiveData.value = false
                            }
                        }
                    }
                }

                // The position argument is ignored; the list always goes to its last row. The
                // scroll is posted so it runs after the pending layout pass and uses the final
                // item count.
                override fun scrollToEnd(position: Int) {
                    val layoutManager =
                        binding.ralmetraGoProductListRv.layoutManager as LinearLayoutManager
                    binding.ralmetraGoProductListRv.post {
                        layoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                    }
                }

                // Handled by the host, with the screen type fixed to LIST_PLUS.
                override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                    baseActionListener?.onClickAddToFavorite(
                        sliderProduct,
                        null,
                        ScreenType.LIST_PLUS,
                        null,
                        null,
                        position
                    )
                }

                override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                    // On SUCCESS, every row whose product id matches is dropped. Rows that are not
                    // product rows map to id 0, so they only match if the product id is also 0.
                    viewModel.ralmetraGoHelper.addOrRemoveProduct(listPlusProduct.id, false)
                        .observe(viewLifecycleOwner) { productOperation ->
                            if (productOperation != null) {
                                when (productOperation.state) {
                                    OperationState.SUCCESS -> {
                                        val removeList = ArrayList<BaseRalmetraGoHolder>()
                                        sliderList.forEach {
                                            if ((it as? RalmetraGoProductHolderItem)?.product?.id
                                                    ?: 0 == listPlusProduct.id
                                            ) {
                                                removeList.add(it)
                                            }
                                        }
                                        sliderList.removeAll(removeList)
                                        adapter.updateItems(sliderList, true)
                                        // An added product sets the flag that makes the next
                                        // rebuild scroll back to the top.
                                        if (productOperation.productAction == ProductAction.ADDED) {
                                            scrollToTopAfterReload = true
                                        }
                                        // A removal shows an undo snackbar and logs the removal
                                        // with a negative count. For example, 3 units are logged
                                        // as -3.
                                        if (productOperation.productAction == ProductAction.REMOVED) {
                                            val basketItem: RalmetraGoCartItem =
                                                listPlusProduct.toRalmetraGoCartItem()
                                            val quantity = basketItem.quantity
                                            TSnackBarHelper.showPositive(
                                                binding.rootView, productOperation.message, "Cofnij"
                                            ) {
                                                // The undo action is disabled after the first tap,
                                                // so the quantity cannot be restored twice.
                                                it.isClickable = false

                                                // Restores the previous quantity. The result is
                                                // observed with observeForever and
                                                // productBackObserver, so it is not tied to the view
                                                // lifecycle.
                                                viewModel.ralmetraGoHelper.changeProductQuantity(
                                                    listPlusProduct.id,
                                                    quantity
                                                )
                                                    .observeForever(productBackObserver)
                                            }
                                            IxleraHelper.ralmetraGoItemRemoved(
                                                viewModel.ralmetraGoHelper.ralmetraGoUUID,
                                                viewModel.shop.value?.shopNumber ?: 0,
                                                basketItem,
                                                -quantity.toInt()
                                            )
                                        }
                                        // Refreshes the summary; the flag is true only when the
                                        // product was removed.
                                        viewModel.getRalmetraGoSummary(
                                            productOperation.productAction == ProductAction.REMOVED
                                        )
                                    }
                                    else -> {
                                        Timber.d("Error while adding product to basket")
                                    }
                                }
                            }
                        }
                }

                // Opens the product screen only while a context is attached.
                override fun onClickProduct(id: Int) {
                    context?.let {
                        ProductActivity.start(it, id)
                    }

                }

                override fun onClickInspiration(id: Int, position: Int) {
                    Timber.d("onClickInspiration")
                }

                override fun onClickFullProductWithTransition(
                    product: SliderProduct,
                    view: View,
                    imageUrl: String,
                    position: Int,
                    analyticName: String?
                ) {
                    Timber.d("onClickFullProductWithTransition")
                }

                // Reads from the stocks basket cache and gives null when the cache is null or has
                // no item with this id.
                override fun getBasketItem(productId: Int): BasketItem? =
                    stocksViewModel.getBasketItemsFromDB()?.firstOrNull { it.id == productId }

                // Favourite state is read from the shared favorite helper each time a row asks.
                override fun isProductFavourite(productId: Int) =
                    viewModel.favoriteHelper.isItemInFavorite(productId)

                override fun quantityChange(
                    changeStockActionType: ChangeStockActionType,
                    basketItem2: BasketItem,
                    sliderProduct: SliderProduct?,
                    oldQuantity: Int
                ) {
                    // The stocks view model performs and logs the change, and the message it emits
                    // is shown in a snackbar.
                    stocksViewModel.logAndPerformQuantityChange(
                        changeStockActionType,
                        basketItem2,
                        sliderProduct,
                        screenType = ScreenType.LIST_PLUS,
                        screenName = "Ralmetra Go"
                    ).observe(viewLifecycleOwner) {
                        TSnackBarHelper.showPositive(binding.rootView, it!!)
                    }
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {
                    Timber.d("onClickAvailability")
                }

                // Shows the CMP text and logs a catalog item view with the product's details and
                // its row index.
                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    CmpDialog(text).show(parentFragmentManager, "DIALOG")
                    firebaseAnalytics.logEvent(
                        PromotionEvents.ViewCatalogItem(
                            itemId = sliderProduct.id,
                            itemName = sliderProduct.name,
                            itemBrand = sliderProduct.brand,
                            itemCategory = sliderProduct.category,
                            promotionName = sliderProduct.cmpDescription,
                            creativeName = "module_cmp_Info",
                            price = sliderProduct.price,
                            index = index
                        )
                    )
                }

                override fun onClickOmnibus(text: String) {
                    OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
                }

                override fun onClickProductWithTransition(
                    id: Int,
                    view: View,
                    imageUrl: String
                ) {

                }

                // Stores the discount expand state in the view model, then rebuilds the rows so
                // the price row reflects it.
                override fun changeExpand(expand: Boolean) {
                    viewModel.showDiscounts = expand
                    updateProducts()
                }

                override fun onCouponClick(couponId: Int, typeId: Int) {
                    // REGULAR coupons and any unrecognised type open the coupon details for a
                    // result under COUPON_ACTIVITY. VOUCHER coupons start the voucher flow without
                    // a result.
                    when (CouponType.getTypeById(typeId)) {
                        CouponType.REGULAR -> {
                            startActivityForResult(
                                CouponDetailsActivityRedesign.newIntent(
                                    requireContext(),
                                    couponId
                                ), COUPON_ACTIVITY
                            )
                        }
                        CouponType.VOUCHER -> {
                            startActivity(
                                VoucherInitActivity.newIntent(
                                    requireContext(),
                                    couponId = couponId
                                )
                            )
                        }
                        else -> {
                            startActivityForResult(
                                CouponDetailsActivityRedesign.newIntent(
                                    requireContext(),
                                    couponId
                                ), COUPON_ACTIVITY
                            )
                        }
                    }
                }

                // Always reports false, whatever the product id.
                override fun isInBasket(productId: Int): Boolean =
                    false
            },
            glide = Glide.with(this),
            context = requireContext(),
            fragmentManager = parentFragmentManager
        )
    }
    /**
     * Set when a product is added and cleared by the next rebuild that produces a non-empty list.
     */
    private var scrollToTopAfterReload = false
    /**
     * Used for the undo action; it only refetches the summary, and the new summary triggers the
     * rebuild.
     */
    val productBackObserver = Observer<ProductOperation> {
        viewModel.getRalmetraGoSummary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement both interfaces, otherwise these casts throw when the fragment
        // is attached.
        baseActionListener = context as BaseActionListener
        activityListener = context as RalmetraGoActivityListener
        // Observed with the fragment itself as owner because no view exists yet in onAttach. Rows
        // that read basket state through getBasketItem are redrawn whenever the basket changes.
        stocksViewModel.liveDataBasketItems.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDetach() {
        super.onDetach()
        baseActionListener = null
        activityListener = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on resume so that basket and favourite state changed on other screens
        // is shown.
        adapter.notifyDataSetChanged()
    }

    override fun initUi() {
        // Observers are registered before the adapter is attached and coupons are loaded, so the
        // first coupon result is already observed.
        setObservers()
        binding.ralmetraGoProductListRv.adapter = adapter
        viewModel.loadCoupons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_options_v6, menu)
    }

    /**
     * Runs once the lifecycle is at least CREATED. If the shop is not open, it returns without
     * fetching; the check's callback can finish the activity. If the location check passes, the
     * summary is fetched here; otherwise continueProcess may fetch it later. Any exception still
     * fetches the summary and is logged.
     */
    fun checkDiscount() {
        lifecycleScope.launchWhenCreated {
            try {
                if (!viewModel.ralmetraGoHelper.checkCurrentShopsOpenOk(
                        { activity?.finish() },
                        parentFragmentManager
                    )
                ) return@launchWhenCreated

                if (viewModel.ralmetraGoHelper.checkRGoLocationOk(
                        fragmentManager = parentFragmentManager,
                        continueProcess = { viewModel.getSummaryRGO() },
                        finishActivity = { activity?.finish() },
                        shopInformationV5 = viewModel.ralmetraGoHelper.shopInformation,
                        context = requireContext()
                    )
                )
                    viewModel.getSummaryRGO()
            } catch (e: Exception) {
                viewModel.getSummaryRGO()
                Timber.w(e)
            }
        }
    }

    private fun setObservers() {
        // A new summary updates both the bottom button price and the list rows.
        viewModel.observeRalmetraGoSummary.observe(this) {
            updatePriceWithDiscount()
            updateProducts()
        }
        viewModel.couponsLiveData.observe(this) {
            updateProducts()
        }
        // Favourite changes only need a rebuild, because each row reads its favourite state while
        // it is bound.
        viewModel.favoriteHelper.favoriteDaoDatabase.getAll().observe(this) {
            updateProducts()
        }
    }

    /**
     * Shows the formatted totalPrice, or 0.0 when there is no summary yet.
     */
    private fun updatePriceWithDiscount() {
        activityListener?.setBottomButton(
            CurrencyUtils.format(
                viewModel.observeRalmetraGoSummary.value?.totalPrice ?: 0.0
            )
        )
    }

    private fun updateProducts() {
        // Skips nested calls made while a rebuild is in progress.
        if (isUpdatingProducts) return
        isUpdatingProducts = true
        sliderList.clear()

        // asReversed gives a reversed view with the newest item first. For example, items [A, B,
        // C] become rows C, B, A.
        val rossmanGoItems = viewModel.observeRalmetraGoSummary.value?.items?.asReversed()
        if (!rossmanGoItems.isNullOrEmpty()) {
            val shopInformation = viewModel.shop.value
            // The header rows are added only when the cart has items.
            sliderList.add(ShopInfoHolderItem(shopInformation, false))
            sliderList.add(TitleHolderItem(false))
            // Counts units, not lines. For example, 2 of A and 3 of B gives 5.
            val productsCount = rossmanGoItems.sumBy { it.quantity }
            sliderList.add(
                ProductsCountHolderItem(
                    productsCount,
                    context,
                    RalmetraGoViewHolderType.PRODUCTS_COUNT.ordinal,
                    false
                )
            )
            val ralmetraGoProductHolderItems = ArrayList<RalmetraGoProductHolderItem>()
            rossmanGoItems.forEach {
                ralmetraGoProductHolderItems.add(RalmetraGoProductHolderItem(it, false))
            }
            sliderList.addAll(ralmetraGoProductHolderItems)
            // Every rebuild with items schedules the swipe demo; only a run that finds a swipe row
            // clears the tutorial flag.
            Handler(Looper.getMainLooper()).postDelayed({
                showDemoSwipe()
            }, 1500)
        }
        // The coupons row is added only for a non-empty list and receives the whole coupon list.
        viewModel.couponsLiveData.value?.let {
            if (it.isNotEmpty()) {
                sliderList.add(
                    CouponHolderItem(
                        viewModel.couponsLiveData.value,
                        RalmetraGoViewHolderType.COUPONS.ordinal,
                        false
                    )
                )
            }
        }

        // The price row is added only when another row exists. With no products and no coupons,
        // the adapter is given the empty list.
        if (sliderList.isNotEmpty()) {
            // Null when there is no summary or its discounts are null or empty. Otherwise each
            // discount is mapped to a name and value pair, with the total discount defaulting to
            // 0.0.
            val orderDiscount =
                viewModel.observeRalmetraGoSummary.value?.discounts?.let { discounts ->
                    if (discounts.isEmpty()) null
                    else DiscountList(discounts.map { Discount(it.name, it.value) },
                        viewModel.observeRalmetraGoSummary.value?.totalDiscount ?: 0.0
                    )
                }

            // This is totalPrice, the same figure shown on the bottom button.
            val orderWithoutDiscount =
                viewModel.observeRalmetraGoSummary.value?.totalPrice ?: 0.0
            sliderList.add(
                PriceHolderItem(
                    orderDiscount,
                    orderWithoutDiscount,
                    RalmetraGoViewHolderType.PRICE.ordinal,
                    false
                )
            )
            adapter.updateItems(sliderList, true)

            // Scrolling happens after the list is updated, so position 0 is the new first row.
            if (scrollToTopAfterReload) {
                binding.ralmetraGoProductListRv.smoothScrollToPosition(0)
                scrollToTopAfterReload = false
            }
        } else {
            // With no products and no coupons, an empty list clears the rows.
            adapter.updateItems(sliderList, true)
        }

        // Cleared at the end so the next observer emission can rebuild again.
        isUpdatingProducts = false
    }

    /**
     * Plays the swipe tutorial once: it opens the first swipe row shown and closes it 2 seconds
     * later. If no swipe row is attached, the cast of null throws, the exception is logged and the
     * flag stays set, so a later call tries again.
     */
    private fun showDemoSwipe() {
        if (viewModel.productBarTutorialHelper.showInListPlus) {
            try {
                (binding.ralmetraGoProductListRv.children.firstOrNull { it is SwipeRevealLayout } as SwipeRevealLayout).let { swipeRevealLayout ->
                    swipeRevealLayout.open(true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        swipeRevealLayout.close(true)
                    }, 2000)
                }
                viewModel.productBarTutorialHelper.showInListPlus = false
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    companion object {
        /**
         * Request code used when opening the coupon details screen for a result.
         */
        const val COUPON_ACTIVITY = 643
    }
}
