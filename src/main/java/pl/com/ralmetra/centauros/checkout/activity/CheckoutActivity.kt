/*
 * Runs the checkout screen. It reads the order token, cart summary and optional discounts from the
 * launching intent, passes them to CheckoutViewModel with this activity as its
 * CheckoutActionListener, and then shows CheckoutFragment. After that, the view model drives the
 * screen through LiveData. The progress value toggles the progress dialog. The openView value
 * carries an integer code that picks the form fragment and toolbar title to show. The openMap
 * value starts a pickup-point picker, whose result returns through resultLauncher and is handed
 * back to the view model. When an order is saved, the basket is cleared, the payment data is
 * copied into paymentHelper, and the pending-payment screen opens before this activity finishes
 * with RESULT_ORDER_SUCCESS.
 */
package pl.com.ralmetra.centauros.checkout.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.StatusCause
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basket.interfaces.ChangeProductsOrderDialogListener
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.activity.ClickAndCollectActivity
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.activity.DhlPointsActivity
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.activity.InpostActivity
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.activity.OrlenActivity
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.dialog.ChangePriceProductsOrderDialog
import pl.com.ralmetra.centauros.checkout.dialog.ChangeProductsOrderDialog
import pl.com.ralmetra.centauros.checkout.forms.fragments.AddGiftCardFragment
import pl.com.ralmetra.centauros.checkout.forms.fragments.ContactDetailsFragment
import pl.com.ralmetra.centauros.checkout.forms.fragments.DeliveryAddressFragment
import pl.com.ralmetra.centauros.checkout.forms.fragments.InvoiceFragment
import pl.com.ralmetra.centauros.checkout.forms.fragments.PayPoFormCheckoutFragment
import pl.com.ralmetra.centauros.checkout.fragments.AddPaymentCardFragment
import pl.com.ralmetra.centauros.checkout.fragments.CheckoutFragment
import pl.com.ralmetra.centauros.checkout.fragments.PaymentOnlineListFragment
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCheckoutBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.DiscountsResponse
import pl.com.ralmetra.centauros.orderPayment.checkout.activity.OrderPaymentPendingActivity
import timber.log.Timber

/**
 * Acts as the CheckoutActionListener, so the view model can report load errors, saved orders,
 * stock changes and price changes back to this screen.
 */
@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity<CheckoutViewModel>(), CheckoutActionListener {
    /**
     * Assigned in onCreate before super.onCreate runs. All toolbar and snackbar code reaches its
     * views through it.
     */
    lateinit var binding: ActivityCheckoutBinding

    /**
     * The content view comes from binding in onCreate rather than from a layout id.
     */
    override val layoutId: Int = 0

    /**
     * Resolved on first use. Besides naming the screen, it is the back-stack name of the first
     * CheckoutFragment and the screenName sent with basket quantity changes.
     */
    override val analyticsName: String by lazy {
        getString(R.string.activity_title_checkout)
    }

    override val viewModelClass: Class<CheckoutViewModel> = CheckoutViewModel::class.java

    /**
     * Read lazily from the ORDER_TOKEN extra that prepareIntent writes.
     */
    private val orderToken: String by lazy {
        val extras: Bundle? = intent.extras
        extras?.getString(ORDER_TOKEN) ?: "00000000-0000-0000-0000-000000000000"
    }

    /**
     * Callers must supply this extra, as prepareIntent does. The cast is to a non-null type, so a
     * missing value throws when activityCrated first reads it.
     */
    private val cartSummary: CartSummaryDetails by lazy {
        val extras: Bundle? = intent.extras
        extras?.getSerializable(CART_SUMMARY) as CartSummaryDetails
    }

    /**
     * Optional: the nullable cast yields null when the DISCOUNT extra is absent.
     */
    private val discountsResponse: DiscountsResponse? by lazy {
        val extras: Bundle? = intent.extras
        extras?.getSerializable(DISCOUNT) as DiscountsResponse?
    }

    /**
     * Inflating and setting the content view before super.onCreate means binding is initialised
     * before the superclass's creation logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = pl.com.ralmetra.centauros.databinding.ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view model receives the intent data and this listener before the first fragment, the
     * toolbar or any observer is set up. The checkout-begin event is sent last.
     */
    override fun activityCrated() {
        viewModel.setupData(orderToken, cartSummary, this, discountsResponse)
        changeFragment(CheckoutFragment(), false, analyticsName)
        setupToolbar()
        initViewModel()

        viewModel!!.sendEventCheckoutBegin()
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it stops delivering once the
     * activity is destroyed.
     */
    private fun initViewModel() {
        // The progress value is a collection of progress names, and the dialog stays up while any
        // name remains. For example, after showProgress("checkOrder"), the dialog hides only once
        // hideProgress("checkOrder") removes that name through the view model.
        viewModel!!.progress.observe(this, Observer { show ->
            if (show.isNotEmpty()) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })
        // Each emitted DeliveryItem opens the picker that matches its id. Items with any other id
        // open nothing.
        viewModel!!.openMap.observe(this, Observer { deliveryItem ->
            openMapDelivery(
                deliveryItem
            )
        })
        // Codes 5 to 13 open a form fragment with a titled toolbar, passing true to
        // changeFragment. CHECKOUT_REQUEST_CODE (0) restores CheckoutFragment with the default
        // toolbar, passing false. Any other value, such as the -1 posted by onBackPressed, changes
        // nothing.
        viewModel!!.openView.observe(this, Observer { id ->
            when (id) {
                // Adding and editing an address open the same fragment and send the same begin
                // event; only the toolbar title differs.
                DELIVERY_ADD_ADDRESS_REQUEST_CODE -> {
                    viewModel!!.sendEventCheckoutAddAddressBegin()
                    changeToolbar(R.string.add_address)
                    changeFragment(
                        DeliveryAddressFragment(),
                        true,
                        ""
                    )
                }
                DELIVERY_EDIT_ADDRESS_REQUEST_CODE -> {
                    viewModel!!.sendEventCheckoutAddAddressBegin()
                    changeToolbar(R.string.edit_address)
                    changeFragment(
                        DeliveryAddressFragment(),
                        true,
                        ""
                    )
                }
                CONTACT_DETAILS_REQUEST_CODE -> {
                    changeToolbar(R.string.order_details_history_recipient_details)
                    changeFragment(
                        ContactDetailsFragment(),
                        true,
                        ""
                    )
                }
                // Invoice add and edit also share InvoiceFragment and differ only by title.
                INVOICE_ADD_REQUEST_CODE -> {
                    changeToolbar(R.string.invoice_title)
                    changeFragment(
                        InvoiceFragment(),
                        true,
                        ""
                    )
                }
                INVOICE_EDIT_REQUEST_CODE -> {
                    changeToolbar(R.string.invoice_edit_title)
                    changeFragment(
                        InvoiceFragment(),
                        true,
                        ""
                    )
                }
                ADD_PAYMENT_CARD_REQUEST_CODE -> {
                    changeToolbar(R.string.add_payment_card_title)
                    changeFragment(
                        AddPaymentCardFragment(),
                        true,
                        ""
                    )
                }
                PAYMENT_ONLINE_LIST_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_online_title)
                    changeFragment(
                        PaymentOnlineListFragment(),
                        true,
                        ""
                    )
                }
                // While this code is the current openView value, onBackPressed pops just this form
                // and shows the online-payment title again.
                PAYPO_FORM_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_paypo_title)
                    changeFragment(
                        PayPoFormCheckoutFragment(),
                        true,
                        ""
                    )
                }
                GIFT_CARD_FORM_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_gift_card_title)
                    changeFragment(
                        AddGiftCardFragment(),
                        true,
                        ""
                    )
                }
                // This branch returns to the main checkout screen: the right-hand icon comes back
                // and the title is online_order again.
                CHECKOUT_REQUEST_CODE -> {
                    setDefaultToolbar()
                    changeFragment(
                        CheckoutFragment(),
                        false,
                        ""
                    )
                }
            }
        })

        // The changed items are updated one after another in a single IO coroutine, and the order
        // is recalculated once, after the last of them. The list index is passed as the
        // product's position in the order summary.
        viewModel!!.removeOrChangeStockProductsLiveData.observe(this, Observer { basketItems ->
            CoroutineScope(Dispatchers.IO).launch {
                for ((index, it) in basketItems!!.withIndex()) {
                    // The stored basket entry is looked up by product id, and its quantity is
                    // overwritten with the changed quantity before it is passed on. The product is
                    // null when the id is not in the order's product list.
                    val stockModel = stocksViewModel.getItem(it.id)!!
                    val product = viewModel.getProductList().find { cartItem -> cartItem.id == it.id }
                        ?.mapToSliderProduct()
                    stockModel.quantity = it.quantity
                    Timber.e("$it $stockModel")
                    // Each change is recorded against the basket screen with CHANGE_STORE as its
                    // cause.
                    viewModel.basketHelper.setBasketItemQuantity(
                        basketItem = stockModel,
                        sliderProduct = product,
                        screenType = ScreenType.BASKET,
                        dashboardCardInfo = null,
                        screenName = analyticsName,
                        statusCause = StatusCause.CHANGE_STORE,
                        productIndex = index,
                        itemListName = null,
                        itemListId = null
                    )
                }
                // Starts only after setBasketItemQuantity has been called for every changed item.
                recalculateOrder()
            }
        })
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Results other than RESULT_OK are ignored.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The REQUEST_CODE extra chooses the branch and defaults to CHECKOUT_REQUEST_CODE (0),
            // which falls into the empty else. For example, a picker returning REQUEST_CODE = 2 is
            // handled as an Inpost point.
            when (result.data?.getIntExtra(REQUEST_CODE, CHECKOUT_REQUEST_CODE)) {
                CLICK_AND_COLLECT_REQUEST_CODE -> {
                    // The shop is applied only when the extra is a ShopInformation; any other
                    // value leaves the current selection as it was.
                    val shop =
                        result.data?.extras?.getSerializable("KeyClickAndCollectShop") as? ShopInformation
                    if (shop != null) {
                        viewModel!!.selectedClickAndCollect(shop)
                    }

                    result.data?.let {
                        // The analytics position is written even when the extra is missing, in
                        // which case it becomes -1.
                        val getIndexFromList =
                            it.getIntExtra("NEARBY_SHOP_KEY_POSITION_NEARBY", -1)
                        viewModel!!.analyticsInfoCheckout.positionOnList =
                            getIndexFromList
                    }

                    result.data?.let {
                        // The store selection method changes only when the picker sent a type
                        // name.
                        val type = it.getStringExtra("KEY_SELECTED_TYPE")
                        if (type != null) {
                            val shoppingMethodVal = StoreSelectionMethod.fromTypeName(type)
                            viewModel!!.analyticsInfoCheckout.storeSelectionMethod =
                                shoppingMethodVal
                        }
                    }
                }
                INPOST_REQUEST_CODE -> {
                    // method is null only when result.data is null, since getBooleanExtra on a
                    // real intent returns false for a missing key. So true maps to LIST, and false
                    // or a missing key maps to MAP.
                    val method = result.data?.getBooleanExtra("KeyMethod", false)
                    if (method != null) {
                        viewModel!!.analyticsInfoCheckout
                            .lockerSelectionMethod = if (method) LockerSelectionMethod.LIST else (LockerSelectionMethod.MAP)
                    }
                    val shop =
                        result.data?.getSerializableExtra("KeyInpostShop") as? InpostPoint
                    if (shop != null) {
                        viewModel!!.selectedInpost(shop)
                    }
                }
                // Follows the same pattern as the Inpost branch, reading the KeyDhlPoint extra.
                DHL_POINT_REQUEST_CODE -> {
                    val method = result.data?.getBooleanExtra("KeyMethod", false)
                    if (method != null) {
                        viewModel!!.analyticsInfoCheckout
                            .lockerSelectionMethod = if (method) LockerSelectionMethod.LIST else (LockerSelectionMethod.MAP)
                    }
                    val shop =
                        result.data?.getSerializableExtra("KeyDhlPoint") as? DhlPoint
                    if (shop != null) {
                        viewModel!!.selectedDhl(shop)
                    }
                }
                // Follows the same pattern again, reading the KeyOrlenPoint extra.
                ORLEN_POINT_REQUEST_CODE -> {
                    val method = result.data?.getBooleanExtra("KeyMethod", false)
                    if (method != null) {
                        viewModel!!.analyticsInfoCheckout
                            .lockerSelectionMethod = if (method) LockerSelectionMethod.LIST else (LockerSelectionMethod.MAP)
                    }
                    val shop =
                        result.data?.getSerializableExtra("KeyOrlenPoint") as? OrlenPoint
                    if (shop != null) {
                        viewModel!!.selectedOrlen(shop)
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Only the four delivery ids below launch a picker, and each result comes back through
     * resultLauncher. Any other id does nothing.
     */
    private fun openMapDelivery(item: DeliveryItem) {
        when (item.id) {
            DeliveryType.InShop.id -> {
                // The click-and-collect picker receives the order's products.
                val intent = ClickAndCollectActivity.prepareIntent(
                    context, null, viewModel.getProductArrayList()
                )
                resultLauncher.launch(intent)
            }
            DeliveryType.Inpost.id -> {
                resultLauncher.launch(
                    InpostActivity.prepareIntent(
                        context,
                        null
                    )
                )
            }
            // The DHL picker receives the package box ids of the current delivery type. It gets
            // null when no type is selected or the ids are not held in an ArrayList.
            DeliveryType.DhlPoints.id -> {
                resultLauncher.launch(
                    DhlPointsActivity.prepareIntent(
                        context,
                        null,
                        viewModel.getCurrentSelectedDeliveryTyp()?.packageBoxIds as? ArrayList<Int>
                    )
                )
            }
            DeliveryType.Orlen.id -> {
                resultLauncher.launch(
                    OrlenActivity.prepareIntent(
                        context,
                        null
                    )
                )
            }
        }
    }

    /**
     * Gives a form screen its look: the right-hand back icon is hidden, the title is set and a
     * left-arrow navigation icon is shown.
     */
    fun changeToolbar(title: Int) {
        binding!!.navigationIconRight.hide()
        binding!!.toolbarTitle.text = getText(title)
        binding!!.toolbar.navigationIcon = getDrawable(R.drawable.redesign23_arrow_left)
    }

    /**
     * Reverts every change made by changeToolbar.
     */
    fun setDefaultToolbar() {
        binding!!.navigationIconRight.show()
        binding!!.toolbarTitle.text = getText(R.string.online_order)
        binding!!.toolbar.navigationIcon = null
    }

    /**
     * The title is shown in toolbarTitle instead of the action-bar title. The right-hand icon acts
     * as the back button.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding!!.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding!!.navigationIconRight.setOnClickListener { onBackPressed() }
    }

    /**
     * With at least two back-stack entries and the PayPo form open, only the top entry is popped
     * and openView keeps its value. For example, when the PayPo form sits above the online-payment
     * list, back returns to that list. In every other case, the default toolbar is restored,
     * openView is reset, and normal back handling runs.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager != null) {
            if (fragmentManager.backStackEntryCount >= 2) {
                if (viewModel!!.openView.value != null) {
                    val id = viewModel!!.openView.value!!
                    if (id == PAYPO_FORM_REQUEST_CODE) {
                        val entry =
                            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                        fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        changeToolbar(R.string.payment_online_title)
                        return
                    }
                }
            }
            setDefaultToolbar()
            // postValue delivers asynchronously. The observer has no case for -1, so the reset
            // replaces no fragment.
            viewModel!!.openView.postValue(-1)
            super.onBackPressed()
        }
    }

    /**
     * Code 1 shows the given message and keeps the user on this screen. When BuildConfig.ChangeApi
     * is set, other codes also show the raw message; otherwise they show network_error. For
     * example, code 500 with the flag off shows network_error, then goes back after 1000 ms. A
     * null message shows nothing, but any code other than 1 still goes back.
     */
    override fun loadError(message: String?, code: Int?) {
        // Every progress name is cleared first, so the dialog cannot outlive the error.
        viewModel!!.hideAllProgress()

        GlobalScope.launch(Dispatchers.Main) {
            if (message != null) {
                if (BuildConfig.ChangeApi && code != 1) {
                    TSnackBarHelper.showNegative(binding!!.root, message)
                } else {
                    if (code == 1) {
                        TSnackBarHelper.showNegative(binding!!.root, message)
                    } else {
                        TSnackBarHelper.showNegative(
                            binding!!.root,
                            getString(R.string.network_error)
                        )
                    }
                }
            }
            delay(1000)

            if (code != 1) {
                onBackPressed()
            }
        }
    }

    /**
     * Clears the "checkOrder" progress name before leaving, so the dialog does not stay up.
     */
    override fun backToBasket() {
        viewModel.hideProgress("checkOrder")
        onBackPressed()
    }

    /**
     * The basket is cleared first. The product list is copied into a new ArrayList, so the
     * pending-payment intent carries its own list.
     */
    override fun successSaveOrder(orderId: Int, orderBody: OrderDetails, orderToSave: OrderOnline) {
        stocksViewModel.clearBasket()
        viewModel.hideProgress("checkOrder")

        val analyticsInfo = viewModel.analyticsInfoCheckout
        val productList = ArrayList(viewModel.getProductList())

        // The gift-card list is copied only for multi-payment, while the multi-payment flag itself
        // is written on every save.
        if (viewModel.paymentModule.isActiveMultiPayment) {
            paymentHelper.selectedGiftCardList = viewModel.paymentModule.selectedGiftCardList
        }
        paymentHelper.isMultiPaymentByGiftCard = viewModel.paymentModule.isActiveMultiPayment
        paymentHelper.orderId = orderId
        paymentHelper.orderToken = orderBody.orderToken
        paymentHelper.orderTotalPrice = viewModel.getTotalPrice()
        paymentHelper.orderDeliveryPrice = viewModel.getPriceDelivery()
        // Rounds to two decimals. For example, 123.456 × 100 = 12345.6, which rounds to 12346 and
        // then divides back to 123.46.
        paymentHelper.orderTotalPriceToPay =
            Math.round(viewModel.getTotalPriceToPayByOnlinePayment() * 100) / 100.0

        startActivity(
            OrderPaymentPendingActivity.prepareIntent(
                context,
                orderToSave,
                analyticsInfo,
                productList
            )
        )
        // Lets the screen that launched checkout through prepareIntent know that the order was
        // placed.
        setResult(RESULT_ORDER_SUCCESS)
        finish()
    }

    /**
     * items holds the changed basket and oldItems the previous one. Yes sends a "yes" event and
     * recalculates with the changed items; No only sends a "no" event.
     */
    override fun openChangeDialog(items: List<CartItem>, oldItems: List<CartItem>) {
        val dialog = ChangeProductsOrderDialog()
        with(dialog) {
            basketItems.addAll(items)
            oldBasketItems.addAll(oldItems)
            changeProductsOrderDialogListener = (object : ChangeProductsOrderDialogListener {
                override fun onClickYes() {
                    viewModel!!.sendEventCheckoutStoreConfirm("yes")
                    viewModel!!.recalculate(items)
                }

                override fun onClickNo() {
                    viewModel!!.sendEventCheckoutStoreConfirm("no")
                }
            })
            // The price-change dialog uses this same "DIALOG" tag.
            show(supportFragmentManager, "DIALOG")
        }
    }

    /**
     * Shows the changed prices for information only, with no listener attached.
     */
    override fun openChangePriceDialog(items: List<CartItem>) {
        val dialog = ChangePriceProductsOrderDialog()
        with(dialog) {
            basketItems.addAll(items)
            show(supportFragmentManager, "DIALOG")
        }
    }

    /**
     * Progress is tracked by name in the view model, and the dialog reacts through the progress
     * observer.
     */
    override fun showProgress(name: String) {
        viewModel!!.showProgress(name)
    }

    override fun hideProgress(name: String) {
        viewModel!!.hideProgress(name)
    }

    /**
     * Reads every stored basket row on the IO dispatcher and reloads the order details from them.
     * Both the stock-change observer and other code in the module can call it.
     */
    internal fun recalculateOrder() {
        CoroutineScope(Dispatchers.IO).launch {
            val newItems = stocksViewModel.basketDaoDatabaseDb.getAllWithoutLiveData()
            viewModel!!.loadOrderDetailsItems(newItems)
        }
    }

    /**
     * The four extra keys are shared by prepareIntent and the lazy properties above, and
     * REQUEST_CODE is also read from picker results.
     */
    companion object {
        const val ORDER_TOKEN = "orderToken"
        const val CART_SUMMARY = "cartSummary"
        const val DISCOUNT = "DISCOUNT"
        const val REQUEST_CODE = "REQUEST_CODE"

        /**
         * Codes 0 to 4 identify picker results through the REQUEST_CODE extra. Codes 5 to 13 are
         * openView values that choose a form fragment.
         */
        const val CHECKOUT_REQUEST_CODE = 0
        const val CLICK_AND_COLLECT_REQUEST_CODE = 1
        const val INPOST_REQUEST_CODE = 2
        const val DHL_POINT_REQUEST_CODE = 3
        const val ORLEN_POINT_REQUEST_CODE = 4

        const val DELIVERY_ADD_ADDRESS_REQUEST_CODE = 5
        const val DELIVERY_EDIT_ADDRESS_REQUEST_CODE = 6
        const val CONTACT_DETAILS_REQUEST_CODE = 7
        const val INVOICE_ADD_REQUEST_CODE = 8
        const val ADD_PAYMENT_CARD_REQUEST_CODE = 9
        const val PAYMENT_ONLINE_LIST_REQUEST_CODE = 10
        const val PAYPO_FORM_REQUEST_CODE = 11
        const val INVOICE_EDIT_REQUEST_CODE = 12
        const val GIFT_CARD_FORM_REQUEST_CODE = 13

        /**
         * Sent back to the launching screen when the order has been saved.
         */
        const val RESULT_ORDER_SUCCESS = 333

        /**
         * Starts the activity directly with startActivityForResult instead of returning an intent.
         * The caller receives requestCode together with RESULT_ORDER_SUCCESS once an order is
         * placed.
         */
        fun prepareIntent(
            context: Activity,
            requestCode: Int,
            orderToken: String,
            cartSummary: CartSummaryDetails,
            discounts: DiscountsResponse?
        ) {
            val checkoutActivity = Intent(context, CheckoutActivity::class.java)
            with(checkoutActivity) {
                putExtra(ORDER_TOKEN, orderToken)
                putExtra(CART_SUMMARY, cartSummary)
                putExtra(DISCOUNT, discounts)
            }
            context.startActivityForResult(checkoutActivity, requestCode)
        }
    }
}
