/*
 * Runs the order payment step. When the base class signals creation, the order from the intent
 * extras goes into the view model and the payment manager screen opens for a result. The result
 * callback ends in exactly one outcome, or in none when an OK result carries no known code.
 * Success clears the payment helper, reports the purchase to IxleraHelper and posts it as a view
 * model event, then shows the success fragment. Cancellation shows an optional snackbar, then the
 * cancel fragment with the order id and token, then clears the helper; every fragment swap also
 * hides the loader.
 */
package pl.com.ralmetra.centauros.orderPayment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import analytics.CheckoutPurchaseData
import pl.com.ralmetra.centauros.databinding.ActivityOrderPaymentBinding as OperatorPayuBinding
import payment.PaymentViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.orderPayment.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.fragments.SuccessPaymentFragment
import pl.com.ralmetra.centauros.paymentManager.PaymentManagerActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide

class OrderPaymentPendingActivity : Hilt_OrderPaymentPendingActivity<PaymentViewModel>() {

    /**
     * The content view comes from the binding inflated in onCreate, not from a layout id.
     */
    override val layoutId: Int = 0
    override val analyticsName by lazy { getString(R.string.analytics_order_payment) }
    override val viewModelClass = PaymentViewModel::class.java
    lateinit var binding: OperatorPayuBinding

    /**
     * Each extra is read lazily and is null when it is missing or of the wrong type; the keys must
     * match those written in createIntent.
     */
    private val orderDetails: OrderOnline? by lazy { (intent?.extras?.getSerializable("orderDetails") as? OrderOnline) }
    private val analyticsInfoCheckout: AnalyticsInfoCheckout?
            by lazy { (intent?.extras?.getSerializable("analyticsInfoCheckout") as? AnalyticsInfoCheckout) }


    /**
     * Because of type erasure the safe cast checks only for ArrayList, not the element type.
     */
    private val orderProducts: ArrayList<BasketItemDetails>? by lazy {
        (intent?.extras?.getSerializable("orderProducts") as? ArrayList<BasketItemDetails>)
    }

    /**
     * Example: RESULT_OK with successPayment 2 and no errorMessage shows the fixed fallback text.
     * RESULT_OK with the extra missing reads 0, matches no branch and leaves the screen unchanged.
     * Any non-OK code, such as back navigation, counts as cancellation.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 1 = payment succeeded, 2 = payment failed with an optional message
            when (result.data?.getIntExtra("successPayment", 0)) {
                1 -> paymentOk()
                2 -> {
                    // An errorMessage that is present but empty is still passed on, so no snackbar
                    // appears but the cancel fragment is still shown.
                    result.data?.getStringExtra("errorMessage")?.let {
                        paymentCancel(it)
                    } ?: run {
                        paymentCancel("P\u0142atno\u015b\u0107 anulowana")
                    }
                }
            }
        } else paymentCancel("P\u0142atno\u015b\u0107 anulowana")
    }

    companion object Launcher {

        /**
         * These three keys are the ones the lazy properties above read back.
         */
        fun createIntent(
            context: Context,
            orderOnline: OrderOnline,
            analyticsInfoCheckout: AnalyticsInfoCheckout,
            products: ArrayList<BasketItemDetails>
        ): Intent =
            Intent(context, OrderPaymentPendingActivity::class.java).apply {
                putExtra("orderDetails", orderOnline)
                putExtra("analyticsInfoCheckout", analyticsInfoCheckout)
                putExtra("orderProducts", products)
            }
    }

    /**
     * Both analytics consumers get the same fallbacks: an empty product list and a default
     * AnalyticsInfoCheckout when the extras are missing.
     */
    private fun sendCheckoutAnalytics() {
        IxleraHelper.checkoutPurchase(
            loginHelper.userId,
            orderProducts ?: arrayListOf(),
            paymentHelper.getOrderId(),
            orderDetails,
            analyticsInfoCheckout ?: AnalyticsInfoCheckout(),
            paymentHelper.getPaymentMethod().toString()
        )
        val checkoutData = CheckoutPurchaseData(
            products = orderProducts ?: arrayListOf(),
            paymentId = paymentHelper.getOrderId(),
            order = orderDetails,
            onlCheckoutDto = analyticsInfoCheckout ?: AnalyticsInfoCheckout(),
            token = paymentHelper.getPaymentMethod())
        viewModel.getPurchaseEvent().post(checkoutData)
    }

    private fun openPaymentManager() {
        val intent = PaymentManagerActivity.createIntent(this)
        resultLauncher.launch(intent)
    }

    /**
     * A null or empty state skips the snackbar only. The order id and token are read before
     * clear() so the cancel fragment receives them.
     */
    private fun paymentCancel(state: String?) {
        if (!state.isNullOrEmpty()) {
            TSnackBarHelper.show(binding.root, state)
        }
        changeFragment(
            CancelPaymentFragment.newInstance(viewModel.paymentHelper.getOrderId(), viewModel.paymentHelper.getOrderToken()),
            false,
            ""
        )
        paymentHelper.clear()
    }

    private fun paymentOk() {
        paymentHelper.clear()
        sendCheckoutAnalytics()
        changeFragment(SuccessPaymentFragment(), false, "")
    }

    /**
     * Without an order in the extras the view model is left unset, but the payment manager still
     * opens.
     */
    override fun activityCrated() {
        orderDetails?.let {
            viewModel.setOrder(it)
        }
        openPaymentManager()
    }

    /**
     * The loader is hidden for both outcomes, because each outcome ends with a fragment swap.
     */
    override fun changeFragment(fragment: Fragment, backStack: Boolean, tag: String) {
        super.changeFragment(fragment, backStack, tag)
        binding.containerLoader.hide()
    }

    /**
     * The binding is assigned before super.onCreate, so it already exists when the base class
     * setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = OperatorPayuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}
