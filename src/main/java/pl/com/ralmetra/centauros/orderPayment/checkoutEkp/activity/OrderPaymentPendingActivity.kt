/*
 * Starts the payment flow as soon as the screen is created and turns its outcome into a result
 * screen. The payment manager activity is launched through an activity-result launcher. The
 * launcher's callback reads the successPayment and errorMessage extras and routes to paymentOk or
 * paymentCancel. Both paths take the order id and token from the view model's payment helper, call
 * paymentHelper.clear() and swap in a success or cancel fragment, after which the loader is
 * hidden.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.databinding.ActivityOrderPaymentBinding
import pl.com.ralmetra.centauros.orderPayment.checkoutEkp.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.checkoutEkp.fragments.SuccessPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.checkoutEkp.viewModels.OrderPaymentPendingViewModel
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity

@AndroidEntryPoint
class OrderPaymentPendingActivity: Hilt_OrderPaymentPendingActivity<OrderPaymentPendingViewModel>() {
    companion object {
        fun prepareIntent(context: Context) = Intent(context, OrderPaymentPendingActivity::class.java)
    }

    override val layoutId: Int = 0

    override val viewModelClass = OrderPaymentPendingViewModel::class.java

    lateinit var binding: ActivityOrderPaymentBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit binding is assigned before super.onCreate, so anything the base onCreate
        // reaches can already use it.
        binding = ActivityOrderPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override val analyticsName by lazy{
        getString(R.string.title_order_payment)
    }

    override fun activityCrated() {
        sendEventOrder()
        startPaymentManager()
    }

    private fun sendEventOrder(){
    }

    // Result code 1 means a successful payment, 2 a cancelled one
    private val resultLauncherPaymentManager = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing extra reads as 0, and 0 or any value other than 1 and 2 matches no branch,
            // so no result fragment is shown and the loader stays visible.
            when (result.data?.getIntExtra("successPayment", 0) ?: 0) {
                1 -> {
                    paymentOk()
                }
                2 -> {
                    // Falls back to the default cancellation text when the payment manager
                    // supplies no errorMessage.
                    val message = result.data?.getStringExtra("errorMessage")
                    if(message != null){
                        paymentCancel(message)
                    } else {
                        paymentCancel("Płatność anulowana")
                    }
                }
            }
        } else {
            // Any result code other than RESULT_OK, such as RESULT_CANCELED, is treated as a
            // cancellation.
            paymentCancel("Płatność anulowana")
        }
    }

    private fun startPaymentManager(){
        // The launcher is registered as a field initializer because AndroidX requires registration
        // before the activity reaches STARTED.
        val intent = PaymentManagerActivity.prepareIntent(this)
        resultLauncherPaymentManager.launch(intent)
    }

    private fun paymentOk(){
        sendEventCheckoutPurchase()
        // Id and token are read before paymentHelper.clear() runs.
        val orderId = viewModel.paymentHelper.orderId
        val orderToken = viewModel.paymentHelper.orderToken
        paymentHelper.clear()
        changeFragment(SuccessPaymentFragment.newInstance(orderId, orderToken), false, "")
    }

    private fun sendEventCheckoutPurchase(){

    }

    private fun paymentCancel(status: String){
        // An empty status shows no snackbar but still opens the cancel screen.
        if(status.isNotEmpty()){
            TSnackBarHelper.showNegative(binding.root, status)
        }
        val orderId = viewModel.paymentHelper.orderId
        val orderToken = viewModel.paymentHelper.orderToken
        paymentHelper.clear()
        changeFragment(CancelPaymentFragment.newInstance(orderId, orderToken), false, "")
    }


    override fun changeFragment(fragment: Fragment, addToBackStack: Boolean, analyticsName: String?) {
        super.changeFragment(fragment, addToBackStack, analyticsName)
        // Both result paths go through here, so the loader is hidden only once a success or cancel
        // screen has been set.
        binding.containerLoader.hide()
    }
}
