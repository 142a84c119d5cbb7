/*
 * Runs the payment step after an order is placed. It reads the order, analytics info and cart
 * products from the launching intent, logs a purchase event, then opens the payment manager screen
 * and waits for its result. A success result shows a success fragment and sends purchase
 * analytics. A failure shows a cancel fragment with the order id and token, plus an optional
 * snackbar message. Both paths clear paymentHelper and hide the loader through changeFragment.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.PurchaseFB
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.databinding.ActivityOrderPaymentBinding
import pl.com.ralmetra.centauros.orderPayment.checkout.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.checkout.fragments.SuccessPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.checkout.viewModels.OrderPaymentPendingViewModel
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class OrderPaymentPendingActivity :
    Hilt_OrderPaymentPendingActivity<OrderPaymentPendingViewModel>() {

    override val layoutId: Int
        get() = 0
    override val analyticsName: String by lazy {
        getString(R.string.title_order_payment)
    }
    override val viewModelClass: Class<OrderPaymentPendingViewModel>
        get() = OrderPaymentPendingViewModel::class.java

    lateinit var binding: ActivityOrderPaymentBinding
    /**
     * Each extra is read lazily on first use; a missing extra, or one of another type, gives null
     * instead of throwing.
     */
    private val orderOnline: OrderOnline? by lazy {
        intent?.extras?.getSerializable(ORDER_DETAILS) as? OrderOnline
    }
    private val analyticsInfoCheckout: AnalyticsInfoCheckout? by lazy {
        intent?.extras?.getSerializable(ANALYTICS_INFO_CHECKOUT) as? AnalyticsInfoCheckout
    }
    private val products: ArrayList<CartItem>? by lazy {
        intent?.extras?.getSerializable(ORDER_PRODUCTS) as? ArrayList<CartItem>
    }
    // "successPayment": 1 means paid, 2 means failed (optionally with "errorMessage")
    private val resultLauncherPaymentManager =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, any successPayment value other than 1 or 2 changes nothing on
            // screen. That includes the default 0 when the extra is absent, and null when there is
            // no result data.
            when (result.data?.getIntExtra("successPayment", 0)) {
                1 -> paymentOk()
                2 -> {
                    // An errorMessage that is present but empty reaches paymentCancel and shows no
                    // snackbar; only a missing one falls back to the fixed message.
                    result.data?.getStringExtra("errorMessage")
                        ?.let { paymentCancel(it) }
                        ?: paymentCancel("Płatność anulowana")
                }
            }
        } else
            paymentCancel("Płatność anulowana")
    }

    companion object {
        private const val ORDER_DETAILS = "orderDetails"
        private const val ANALYTICS_INFO_CHECKOUT = "analyticsInfoCheckout"
        private const val ORDER_PRODUCTS = "orderProducts"

        /**
         * The three extras go under the same keys that the lazy properties read back.
         */
        fun prepareIntent(
            context: Context,
            orderOnline: OrderOnline,
            analyticsInfoCheckout: AnalyticsInfoCheckout,
            products: ArrayList<CartItem>
        ): Intent {
            val intent = Intent(context, OrderPaymentPendingActivity::class.java).apply {
                putExtra(ORDER_DETAILS, orderOnline)
                putExtra(ANALYTICS_INFO_CHECKOUT, analyticsInfoCheckout)
                putExtra(ORDER_PRODUCTS, products)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOrderPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding is assigned before super.onCreate, so code reached from the base onCreate finds
        // the lateinit property already set.
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        orderOnline?.let { viewModel.orderOnline = it }
        // isFood becomes true when at least one cart item is food, and is left untouched when no
        // product list was passed.
        products?.let { products ->
            viewModel.isFood = products.any { it.isFood }
        }
        // Logged before the payment manager opens, so this event is sent whatever the payment
        // outcome.
        sendEventOrder()
        startPaymentManager()
    }

    private fun startPaymentManager() {
        val intent = PaymentManagerActivity.prepareIntent(this)
        resultLauncherPaymentManager.launch(intent)
    }

    private fun paymentOk() {
        sendEventCheckoutPurchase()
        changeFragment(SuccessPaymentFragment(), false, "")
        paymentHelper.clear()
    }

    /**
     * An empty status skips the snackbar. The order id and token are read before
     * paymentHelper.clear(), so the cancel fragment still receives them.
     */
    private fun paymentCancel(status: String) {
        if (status.isNotEmpty())
            TSnackBarHelper.showNegative(binding.root, status)
        val orderId = viewModel.paymentHelper.orderId
        val orderToken = viewModel.paymentHelper.orderToken
        paymentHelper.clear()
        changeFragment(CancelPaymentFragment.newInstance(orderId, orderToken), false, "")
    }

    override fun changeFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        analyticsName: String?
    ) {
        super.changeFragment(fragment, addToBackStack, analyticsName)
        // Hides the loader after every fragment swap, so both the success and cancel screens
        // appear without it.
        binding.containerLoader.hide()
    }

    private fun sendEventCheckoutPurchase() {
        val userId = loginHelper.userId
        // Missing extras fall back to an empty product list and a default AnalyticsInfoCheckout,
        // and the total price is passed as text.
        IxleraHelper.checkoutPurchase(
            userId,
            products ?: arrayListOf<CartItem>(),
            paymentHelper.orderId,
            analyticsInfoCheckout ?: AnalyticsInfoCheckout(),
            paymentHelper.orderTotalPrice.toString()
        )
        viewModel.firebaseAnalytics.logFacebookEvent(PurchaseFB())
    }

    private fun sendEventOrder() {
        // Uses the same fallbacks as the checkout event, but passes the total price without
        // converting it.
        viewModel.firebaseAnalytics.logEvent(
            AnalyticsEvents.Purchase(
                products ?: arrayListOf(),
                paymentHelper.orderId,
                analyticsInfoCheckout ?: AnalyticsInfoCheckout(),
                paymentHelper.orderTotalPrice
            )
        )
    }
}
