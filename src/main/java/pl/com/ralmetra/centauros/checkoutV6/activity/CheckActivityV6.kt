/*
 * Runs a three-step checkout screen whose fragments, next-button label and bottom agreements panel
 * are driven by the view model's step value (1 delivery, 2 payment, 3 summary). activityCrated
 * feeds the cart summary and order token from the launching intent into the view model, logs
 * checkout-start analytics and then subscribes to view-model LiveData for progress, steps,
 * dialogs, agreements, snackbar messages and banners. User actions such as the next button, dialog
 * buttons and back presses write back into the view model, which reacts by emitting new values.
 * Basket quantity changes are synced on a private IO coroutine scope that lives until onDestroy,
 * and a successful order hands off to the payment activity and closes this one.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import analytics.AgreementSource
import pl.com.ralmetra.centauros.basic.analytics.StatusCause
import analytics.BeginCheckoutEvent
import analytics.CheckoutError
import cart.sync
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCheckBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.views.AgreementView
import pl.com.ralmetra.centauros.basket.model.CartSummary
import pl.com.ralmetra.centauros.checkoutV6.dialog.MessageDialog
import pl.com.ralmetra.centauros.checkoutV6.dialog.OrderInfoChangeStockPriceDialog
import pl.com.ralmetra.centauros.checkoutV6.fragments.CheckoutDeliveryFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.CheckoutSummaryFragmentV6
import pl.com.ralmetra.centauros.checkoutV6.fragments.PaymentMethodFragmentV6
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutDialogModel.MessageType
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.viewModels.CheckoutOldViewModel
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.paymentFinish.finish.OrderPaymentActivity
import pl.com.ralmetra.centauros.productAvailability.dialog.ProductStockPriceChangeDialog
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class CheckActivityV6 : RalmetraBaseActivityV6<CheckoutOldViewModel>() {

    /**
     * Assigned in onCreate before super.onCreate, so any code the base class runs from there can
     * already use it.
     */
    lateinit var binding: ActivityCheckBinding

    /**
     * Zero here; the content view is set from the binding in onCreate instead.
     */
    override val layoutId: Int get() = 0
    override val analyticsName get() = "Proces Zakupowy"
    override val viewModelClass: Class<CheckoutOldViewModel> get() = CheckoutOldViewModel::class.java

    /**
     * The SupervisorJob keeps one failing launched sync from cancelling the scope or its other
     * syncs; the scope is cancelled in onDestroy.
     */
    private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Resolves to an empty string when the extra is absent.
     */
    private val orderToken: String by lazy { intent.extras?.getString("orderToken") ?: "" }
    /**
     * Expects the extra put by launch; the cast to a non-null type throws if it is absent.
     */
    private val cartSummary: CartSummary by lazy {
        intent.extras?.getSerializable("cartSummary") as CartSummary
    }

    companion object CheckoutLauncher {
        /**
         * Starts the screen for a result under requestCode, with the two extras that the lazy
         * properties read back under the same keys.
         */
        fun launch(
            context: Activity,
            requestCode: Int,
            orderToken: String,
            cartSummary: CartSummary
        ) {
            val intent = Intent(context, CheckActivityV6::class.java).apply {
                putExtra("orderToken", orderToken)
                putExtra("cartSummary", cartSummary)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * saveEnabledLiveData is set back to true after the message is shown.
     */
    private fun showMessageDialog(message: String) {
        MessageDialog().apply {
            this.message = message
        }.show(supportFragmentManager, "DIALOG")
        viewModel.saveEnabledLiveData.value = true
    }

    private fun showStockPriceChangeDialog() {
        // Shown when there are no basket items to list; its callback sends the flow back to step
        // 1.
        OrderInfoChangeStockPriceDialog {
            viewModel.stepLiveData.value = 1
        }.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Before showing the dialog, it copies the available and unavailable products from the
     * availability data into analyticsInfo, falling back to empty lists when any level of it is
     * null.
     */
    private fun showPriceChangeDialog() {
        viewModel.analyticsInfo.productsAvailable =
            viewModel.availabilityData.value?.productsAvailability?.productsAvailableIn ?: emptyList()
        viewModel.analyticsInfo.productsNotAvailable =
            viewModel.availabilityData.value?.productsAvailability?.productsNotAvailableIn ?: emptyList()

        ProductStockPriceChangeDialog().run {
            stockItems.addAll(viewModel.basketItemsLiveData.value ?: emptyList())
            priceItems.addAll(viewModel.basketItemsEvent.value ?: emptyList())
            listener = object : ProductStockPriceChangeDialog.PriceChangeListener {
                override fun onConfirm() {
                    // Nothing is updated or confirmed when basketItemsLiveData holds null, so the
                    // "yes" decision is only sent alongside an update.
                    viewModel.basketItemsLiveData.value?.let {
                        viewModel.updateBasketItems(it)
                        viewModel.confirmStoreDecision("yes")
                    }
                }

                override fun onCancel() {
                    viewModel.confirmStoreDecision("no")
                }
            }
            show(supportFragmentManager, "DIALOG")
        }
    }

    /**
     * Rebuilds the agreement views from scratch on every call, but only while on step 2; on any
     * other step the panel is just hidden.
     */
    private fun renderAgreements(agreements: List<OrderAgreement>) {
        if (viewModel.stepLiveData.value == 2) {
            binding.agreementsContainerBottom.removeAllViews()
            val inflater = LayoutInflater.from(this)
            agreements.forEach { item ->
                val agreement = UserAgreement().apply {
                    labelHtml = item.content
                    visible = true
                    isChecked = item.checked
                }
                val agreementView = inflater.inflate(R.layout.adapter_cehckout_term, null, false) as AgreementView
                agreementView.setRossneStyle(false)
                agreementView.agreement = agreement
                agreementView.setLoginState(loginHelper.isLoged, loginHelper.isLoged)
                // An agreement flagged with an error reports a checkout error to analytics on each
                // render, not only once.
                if (item.showError) {
                    viewModel.sendCheckoutError(CheckoutError.TRANSACTION_TERM)
                    agreementView.setError(getString(R.string.cart_terms_error))
                } else {
                    agreementView.setError(null)
                }
                // Checking a box records acceptance and clears its error, while unchecking only
                // updates item.checked and leaves no error shown until the next render.
                agreementView.setOnCheckedChangeListener { _, isChecked ->
                    item.checked = isChecked
                    if (item.checked) {
                        viewModel.acceptTerms(AgreementSource.TRANSACTION_TERM)
                        agreementView.setError(null)
                    }
                }
                binding.agreementsContainerBottom.addView(agreementView)
            }
            binding.agreementsContainerBottom.show()
        } else {
            binding.agreementsContainerBottom.hide()
        }
    }

    /**
     * Reloads order details from the current basket items on the IO scope; called after each
     * per-item sync so totals reflect the new quantities.
     */
    private fun recalculateOrder() {
        syncScope.launch {
            viewModel.loadOrderDetailsItems(stocksViewModel.basketItems.getItems())
        }
    }

    /**
     * Reports the cart to IxleraHelper with only items whose quantity is above zero, with store
     * change as the cause.
     */
    private fun syncIxlera() {
        val itemsWithQuantity = viewModel.basketHelper.items
            .filter { it.quantity > 0 }
        IxleraHelper.cartStatus(
            itemsWithQuantity,
            loginHelper.customerId,
            StatusCause.CHANGE_STORE
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
        supportActionBar?.x(R.drawable.ic_back_arrow_black)
    }

    /**
     * The view model is initialized and given the cart summary before the analytics calls, which
     * read viewModel.cartSummary.
     */
    override fun activityCrated() {
        viewModel.analyticsInfo.storeChange = false
        viewModel.initialize(cartSummary, orderToken)
        viewModel.cartSummary = cartSummary
        setupToolbar()

        firebaseAnalytics.logEvent(
            BeginCheckoutEvent(
                viewModel.loginHelper.customerId,
                viewModel.cartSummary.cartItems,
                viewModel.cartSummary.totalPrice
            )
        )

        IxleraHelper.checkoutBegin(
            viewModel.loginHelper.customerId,
            viewModel.cartSummary.cartItems
        )

        viewModel.progressLiveData.observe(this) { show ->
            Logger.info("progressLiveData $show")
            if (show) showProgressDialog() else hideProgressDialog()
        }

        // Every step change expands the app bar; only steps 1 to 3 change anything else, and any
        // other value leaves the screen as it is.
        viewModel.stepLiveData.observe(this) { step ->
            val newIndex = binding.checkoutTopView.stepIndex(step)
            binding.checkoutAppBar.setExpanded(true, true)
            if (step == 1) {
                val transaction = supportFragmentManager.beginTransaction()
                // The index from stepIndex picks the animation: -1 uses the from-left pair, 1 the
                // from-right pair, and 0 adds no custom animation.
                when (newIndex) {
                    -1 -> transaction.setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    0 -> {
                        // Stay empty
                    }
                    1 -> transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
                transaction.r(R.id.fragmentContainer, CheckoutDeliveryFragment())
                transaction.i()
                binding.nextButton.text = context.getString(R.string.order_button_delivery)
                binding.agreementsContainerBottom.hide()
            } else if (step == 2) {
                val transaction = supportFragmentManager.beginTransaction()
                when (newIndex) {
                    -1 -> transaction.setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    0 -> {
                        // Stay empty
                    }
                    1 -> transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
                transaction.r(
                    R.id.fragmentContainer,
                    PaymentMethodFragmentV6()
                )
                transaction.i()
                // Unlike steps 1 and 3, step 2 leaves the agreements panel visible, so
                // renderAgreements can show it.
                binding.nextButton.text = context.getString(R.string.order_button_payment)
            } else if (step == 3) {
                val transaction = supportFragmentManager.beginTransaction()
                when (newIndex) {
                    -1 -> transaction.setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    0 -> {
                        // Stay empty
                    }
                    1 -> transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
                transaction.r(R.id.fragmentContainer, CheckoutSummaryFragmentV6())
                transaction.i()
                binding.nextButton.text = context.getString(R.string.order_button_summary)
                binding.agreementsContainerBottom.hide()
            }
        }

        viewModel.orderSavedEvent.observe(this) { message ->
            val intent = Intent().apply {
                putExtra("MESSAGE", message)
            }
            activity?.setResult(RESULT_CANCELED, intent)
            activity?.finish()
        }

        // For each changed price, the matching stock item gets the new quantity and is synced,
        // then the order is recalculated; first throws if the cart summary has no item with that
        // id.
        viewModel.basketItemsUpdate.observe(this) { items ->
            items?.forEach { itemPrice ->
                val item = stocksViewModel.basketItem(itemPrice.id)
                viewModel.cartSummary.cartItems.first { it.id == itemPrice.id }.let { basketItem ->
                    item.quantity = itemPrice.quantity
                    Logger.debug("$itemPrice $item")
                    // Each item syncs in its own coroutine and recalculates afterwards, so with
                    // three changed items the order is reloaded three times.
                    syncScope.launch {
                        sync(
                            viewModel.basketHelper,
                            item,
                            basketItem,
                            ScreenType.BASKET,
                            analyticsName = analyticsName,
                            screen = StatusCause.CHANGE_STORE
                        )
                        recalculateOrder()
                    }
                }
            }
            // Runs right after the loop launches the syncs, so it does not wait for them to
            // finish.
            syncIxlera()
        }

        viewModel.dialogEvent.observe(this) { model ->
            model?.let {
                when (it.messageType) {
                    // An empty or null basket item list gets the plain stock/price dialog, and a
                    // non-empty one gets the itemized price change dialog.
                    MessageType.STOCK_PRICE_ERROR -> {
                        if (viewModel.basketItemsLiveData.value.isNullOrEmpty()) {
                            showStockPriceChangeDialog()
                        } else {
                            showPriceChangeDialog()
                        }
                    }
                    MessageType.ORDER_SUCCESS -> {
                        val products = viewModel.cartSummary.cartItems
                        startActivity(
                            OrderPaymentActivity.createSuccessIntentWithAnalytics(
                                context,
                                it.message.toInt(),
                                viewModel.orderDetails,
                                orderToken,
                                viewModel.cartSummary.totalPrice,
                                viewModel.deliveryModule.selectedDelivery()?.price ?: 0.0,
                                ArrayList(products),
                                viewModel.analyticsInfo
                            )
                        )
                        // After handing off to the payment activity, result code 3 is set and the
                        // stock basket cleared before this screen closes.
                        setResult(3)
                        stocksViewModel.clear()
                        finish()
                    }
                    MessageType.BACK_TO_DELIVERY -> {
                        // The step is moved back to 1 first, so the delivery fragment is already
                        // shown under the message dialog.
                        viewModel.stepLiveData.value = 1
                        showMessageDialog(it.message)
                    }
                    else -> showMessageDialog(it.message)
                }
            }
        }

        viewModel.checkedAgreementsLiveData.observe(this) { agreementData ->
            agreementData?.let {
                // With PayU bank payment selected and bankId 0, the agreements stay hidden; a null
                // agreement list also hides them.
                if (viewModel.paymentModule.selectedPayment()?.typeId == PaymentType.BANK_PAYU.paymentTypeId &&
                    viewModel.paymentModule.selectedPayment()?.bankId == 0
                ) {
                    binding.agreementsContainerBottom.hide()
                } else {
                    renderAgreements(it)
                }
            } ?: run {
                binding.agreementsContainerBottom.hide()
            }
        }

        binding.nextButton.setOnClickListener {
            viewModel.proceedCheckout()
        }

        viewModel.messageLiveData.observe(this) {
            // Negative and positive messages go to the snackbar anchored on the app bar from
            // snackBarBaseView.
            when (it) {
                is CheckoutOldViewModel.DialogMessage.NegativeMessage -> TSnackBarHelper.showNegative(
                    snackBarBaseView(),
                    it.message
                )
                is CheckoutOldViewModel.DialogMessage.PositiveMessage -> TSnackBarHelper.show(
                    snackBarBaseView(),
                    it.message
                )
            }
        }

        // A null banner hides the view; any other value is bound and shown.
        viewModel.bannerLiveData.observe(this) { bannerData ->
            bannerData?.let {
                binding.bannerInfoView.bind(it)
                binding.bannerInfoView.show()
            } ?: run {
                binding.bannerInfoView.hide()
            }
        }
    }

    /**
     * Steps back one checkout step instead of leaving: step 3 goes to 2, and step 2 goes to 1.
     * Step 1, or no step (treated as 0), falls through to the default back handling.
     */
    override fun onBackPressed() {
        val step = viewModel.stepLiveData.value ?: 0
        if (step > 1) {
            viewModel.stepLiveData.value = step - 1
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels any basket syncs or recalculations still running so they do not outlive the
        // screen.
        syncScope.cancel()
        super.onDestroy()
    }

    override fun snackBarBaseView(): View = binding.checkoutAppBar
}
