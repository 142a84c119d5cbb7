/*
 * Runs a pending order payment. On creation it reads the order passed in the intent, copies the
 * helper's payment process into the view model and at once launches PaymentManagerActivity. The
 * result that comes back picks one of two paths. Success sends purchase analytics and shows a
 * success fragment. Cancellation shows a cancel fragment, with an optional snackbar. Both paths
 * swap the content fragment, hide the loader and then clear the shared PaymentHelper.
 */
package pl.com.ralmetra.centauros.orderPayment.history.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.PurchaseFB
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.databinding.ActivityOrderPaymentBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderPayment.history.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.history.fragments.SuccessPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.history.viewModels.OrderPaymentPendingViewModel
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class OrderPaymentPendingActivity : Hilt_OrderPaymentPendingActivity<OrderPaymentPendingViewModel>() {
    override val analyticsName: String by lazy { getString(R.string.title_order_payment) }
    override val layoutId: Int = 0
    override val viewModelClass = OrderPaymentPendingViewModel::class.java
    lateinit var binding: ActivityOrderPaymentBinding

    companion object {
        private const val ORDER_HISTORY = "orderHistory"
        /**
         * Packs the order as a Serializable extra under ORDER_HISTORY, and activityCrated reads it
         * back with the same key.
         */
        fun prepareIntent(context: Context, orderHistory: OrderHistoryResponse): Intent {
            return Intent(context, OrderPaymentPendingActivity::class.java)
                .putExtra(ORDER_HISTORY, orderHistory as Serializable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created and set as content before super.onCreate, so it already exists if
        // the base class's creation code touches the views or calls activityCrated.
        binding = ActivityOrderPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // A missing or wrongly typed extra gives null, and the view model then keeps its current
        // orderHistory.
        val orderHistory = intent?.extras?.getSerializable(ORDER_HISTORY) as? OrderHistoryResponse
        orderHistory?.let { viewModel.orderHistory = it }
        viewModel.process = paymentHelper.paymentProcess

        startPaymentManager()
    }

    private fun startPaymentManager() {
        val intent = PaymentManagerActivity.prepareIntent(this)
        resultLauncherPaymentManager.launch(intent)
    }

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started.
     */
    private val resultLauncherPaymentManager = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or extra counts as 0. For example, an OK result with
            // successPayment 0 or 3 matches no branch, so no fragment is shown and the loader
            // stays visible.
            when (result.data?.getIntExtra("successPayment", 0) ?: 0) {
                1 -> paymentOk()
                2 -> paymentCancel(result.data?.getStringExtra("errorMessage") ?: "Płatność anulowana")
            }
        } else {
            // Any result other than OK, such as the manager being closed with back, is treated as
            // a cancellation.
            paymentCancel("Płatność anulowana")
        }
    }

    private fun paymentOk() {
        sendEventCheckoutPurchase()
        changeFragment(SuccessPaymentFragment(), false, "")
        // Clearing comes after sendEventCheckoutPurchase, which still reads paymentName and
        // orderPaymentGroup from the helper.
        paymentHelper.clear()
    }

    private fun paymentCancel(status: String) {
        // An empty message skips the snackbar, but the cancel fragment is still shown.
        if (status.isNotEmpty()) TSnackBarHelper.showNegative(binding.root, status)
        changeFragment(CancelPaymentFragment(), false, "")
        paymentHelper.clear()
    }


    override fun changeFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        analyticsName: String?
    ) {
        super.changeFragment(fragment, addToBackStack, analyticsName)
        // Every fragment swap, success or cancel, also removes the loading indicator over the
        // container.
        binding.containerLoader.hide()
    }

    /**
     * IXLERA CHECKOUT PURCHASE
     */
    private fun sendEventCheckoutPurchase() {
        // Analytics are sent only when an order was passed in; without one, neither the Ixlera
        // purchase nor the Facebook event is logged.
        viewModel.orderHistory?.let { order ->
            IxleraHelper.historyPurchase(
                viewModel.loginHelper.userId,
                order,
                paymentHelper.paymentName ?: "",
                paymentHelper.orderPaymentGroup?.id.toString()
            )
            firebaseAnalytics.logFacebookEvent(PurchaseFB())
        }
    }
}
