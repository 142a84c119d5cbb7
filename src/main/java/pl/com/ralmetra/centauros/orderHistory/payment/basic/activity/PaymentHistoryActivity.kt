/*
 * Runs the order-history payment flow. It loads an OrderHistoryResponse from the launching Intent
 * into the view model, shows the payment history fragment, and then swaps fragments and toolbar
 * titles whenever the view model's openView code changes. Back navigation unwinds those fragments,
 * with a special case for the PayPo form, and resets openView to -1. When successChangePayment is
 * called, it copies the chosen payment into paymentHelper and launches the pending-payment screen,
 * finishing once that screen returns. When error is called, it shows a snackbar, waits one second
 * and navigates back.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.ActivityPaymentHistoryBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment.AddPaymentCardFragment
import pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment.PayPoFormFragment
import pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment.PaymentHistoryFragment
import pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment.PaymentOnlineListFragment
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

@AndroidEntryPoint
class PaymentHistoryActivity : Hilt_PaymentHistoryActivity<PaymentHistoryViewModel, ActivityPaymentHistoryBinding>(), HistoryPaymentActionListener {

    override val viewModelClass = PaymentHistoryViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityPaymentHistoryBinding.inflate(inflater, container, false)
    override val analyticsName: String by lazy { getString(R.string.title_activity_order_history_payment) }

    /**
     * If the extra is absent or is not an OrderHistoryResponse, setupData is skipped but the
     * history fragment is still shown. The first fragment passes false to changeFragment, while
     * every later fragment passes true.
     */
    override fun activityCrated() {
        (intent.extras?.getSerializable(ORDER_HISTORY_RESPONSE) as? OrderHistoryResponse)?.let {
            viewModel.setupData(this, it)
        }

        changeFragment(PaymentHistoryFragment(), false, "")
        setUpToolbar()
        initObserve()
    }

    private fun initObserve() {
        // A true value shows the progress dialog and false hides it; error and
        // successChangePayment both post false.
        viewModel.progressLiveData.observe(this) {
            if (it)
                showProgressDialog()
            else
                hideProgressDialog()
        }
        // Each known code maps to a toolbar title and a fragment. Any other value, including the
        // -1 posted on back, is ignored here.
        viewModel.openView.observe(this) {
            when (it) {
                PAYMENT_ONLINE_LIST_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_online_title)
                    changeFragment(PaymentOnlineListFragment(), true, "")
                }
                PAYPO_FORM_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_paypo_title)
                    changeFragment(PayPoFormFragment(), true, "")
                }
                ADD_PAYMENT_CARD_REQUEST_CODE -> {
                    changeToolbar(R.string.add_payment_card_title)
                    changeFragment(AddPaymentCardFragment(), true, "")
                }
            }
        }
    }

    override fun onBackPressed() {
        supportFragmentManager?.also { fragmentManager ->
            // Leaving the PayPo form returns to the online payment list instead of closing the screen
            if (fragmentManager.backStackEntryCount >= 2) {
                viewModel.openView.value?.also {
                    if (it == PAYPO_FORM_REQUEST_CODE) {
                        // Pops only the top entry, which is the PayPo form, and restores the
                        // online list title. The return skips super, so the activity stays open.
                        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        changeToolbar(R.string.payment_online_title)
                        return
                    }
                }
            }
            // Every other back press resets the title and clears openView to -1 before the default
            // handling pops a fragment or closes the screen.
            setDefaultToolbar()
            viewModel.openView.postValue(-1)
            super.onBackPressed()
        }
    }

    private fun changeToolbar(title: Int) {
        binding.toolbar.title = getText(title)
    }

    private fun setDefaultToolbar() {
        binding.toolbar.title = getText(R.string.title_screen_payment_history)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * With BuildConfig.ChangeApi set, the given message is shown (empty when null); otherwise the
     * generic network error text is shown. After 1000 ms, onBackPressed leaves the current view
     * the same way a user's back press would.
     */
    override fun error(message: String?) {
        viewModel.progressLiveData.postValue(false)
        lifecycleScope.launch(Dispatchers.Main) {
            if(BuildConfig.ChangeApi)
                TSnackBarHelper.showNegative(binding.root, message ?: "")
            else
                TSnackBarHelper.showNegative(binding.root, getString(R.string.network_error))
            delay(1000)
            onBackPressed()
        }
    }

    override fun successChangePayment() {
        viewModel.progressLiveData.postValue(false)
        paymentHelper.clear()
        // When orderDetails is missing, paymentHelper gets orderId 0 and an empty token.
        paymentHelper.orderId = viewModel.orderHistory.orderDetails?.orderId ?: 0
        paymentHelper.orderToken = viewModel.orderHistory.orderDetails?.orderToken ?: ""
        paymentHelper.orderTotalPrice = viewModel.getTotalPrice()
        paymentHelper.orderTotalPriceToPay = viewModel.getTotalPriceToPay()
        // Because && binds tighter than ||, this reads as (logged in and no saved one-click bank)
        // or addNewBlikOneClick == true. For example, a logged-out user with addNewBlikOneClick
        // true still gets true.
        paymentHelper.isRegisterTokenBlik = loginHelper.isLoged && viewModel.paymentHistoryModule.selectedBankBlikOneClick == null || viewModel.selectedPaymentDetails.addNewBlikOneClick == true
        paymentHelper.paymentName = viewModel.selectedPayment?.name
        val paymentType = viewModel.selectedPayment?.typeId
        if (paymentType == PaymentType.CARD.id) {
            paymentHelper.cardHelperHolder = viewModel.selectedPaymentDetails.cardToken?.mapToCardHelperHolder()
        } else if (paymentType == PaymentType.BLIK.id) {
            paymentHelper.blikCode = viewModel.selectedPaymentDetails.blikCode
        } else if (paymentType == PaymentType.BLIK_ONE_CLICK.id) {
            // When registering, the one-click payment is sent as a plain BLIK code: typeId is
            // rewritten to BLIK and any token is cleared. Otherwise the saved bank token is used.
            if (paymentHelper.isRegisterTokenBlik) {
                paymentHelper.blikCode = viewModel.selectedPaymentDetails.blikCode
                viewModel.selectedPayment?.typeId = PaymentType.BLIK.id
                paymentHelper.blikToken = null
            } else {
                paymentHelper.blikToken = viewModel.paymentHistoryModule.selectedBankBlikOneClick
            }
        }
        // This runs after the rewrite above, so a registering one-click payment is passed the BLIK
        // id here.
        paymentHelper.setOperatorGroupId(viewModel.selectedPayment?.typeId)
        val intent = OrderPaymentPendingActivity.prepareIntent(context, viewModel.orderHistory)
        resultLauncherPaymentPending.launch(intent)
    }

    /**
     * The launcher is registered while the activity is being constructed, as the Activity Result
     * API requires before the STARTED state. Whatever result comes back, the activity finishes.
     */
    private val resultLauncherPaymentPending = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    companion object {
        const val ORDER_HISTORY_RESPONSE = "OrderHistoryResponse"
        /**
         * These codes are openView values that select a sub-fragment in initObserve and
         * onBackPressed.
         */
        const val ADD_PAYMENT_CARD_REQUEST_CODE = 9
        const val PAYMENT_ONLINE_LIST_REQUEST_CODE = 10
        const val PAYPO_FORM_REQUEST_CODE = 11

        /**
         * Stores the response under the key that activityCrated reads back with getSerializable.
         */
        fun prepareIntent(context: Context, response: OrderHistoryResponse) : Intent {
            val intent = Intent(context, PaymentHistoryActivity::class.java)
            intent.putExtra(ORDER_HISTORY_RESPONSE, response)
            return intent
        }
    }
}
