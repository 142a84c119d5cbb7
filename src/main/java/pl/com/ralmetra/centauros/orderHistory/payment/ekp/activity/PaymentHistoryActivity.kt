/*
 * Lets the user change the payment method for an existing order. It reads the order from the
 * launching intent, shows a list fragment, and swaps in detail fragments whenever the view model's
 * openView value changes, with the toolbar title following the shown fragment. Back navigation
 * either pops the PayPo form back to the online list or resets openView to -1 and leaves. After a
 * successful change it fills the view model's payment helper from the selected payment and opens
 * the pending-payment screen, finishing when that screen returns. Errors hide progress, show a
 * snackbar, then go back after one second.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.activity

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
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment.AddPaymentCardFragment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment.PayPoFormFragment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment.PaymentHistoryFragment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment.PaymentOnlineListFragment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup

@AndroidEntryPoint
class PaymentHistoryActivity :
    Hilt_PaymentHistoryActivity<PaymentHistoryViewModel, ActivityPaymentHistoryBinding>(),
    HistoryPaymentActionListener {
    companion object {
        const val ADD_PAYMENT_CARD_REQUEST_CODE = 9
        const val ORDER_HISTORY_RESPONSE = "OrderHistoryResponse"
        /**
         * Pairs with activityCrated, which reads the extra back under the same key with
         * getSerializable; a missing or differently typed extra means setupData is never called.
         */
        fun prepareIntent(context: Context, response: OrderHistoryResponse) =
            Intent(context, PaymentHistoryActivity::class.java).apply {
                putExtra(ORDER_HISTORY_RESPONSE, response)
            }
    }

    override val viewModelClass = PaymentHistoryViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityPaymentHistoryBinding.inflate(inflater, container, false)

    override val analyticsName: String by lazy {
        getString(R.string.title_activity_order_history_payment)
    }

    /**
     * If the order extra is absent, setupData is skipped but the list fragment, toolbar and
     * observers are still set up.
     */
    override fun activityCrated() {
        val orderHistory =
            intent?.extras?.getSerializable(ORDER_HISTORY_RESPONSE) as? OrderHistoryResponse
        orderHistory?.let {
            viewModel.setupData(this@PaymentHistoryActivity, it)
        }
        // The starting list is passed false, while every detail fragment opened from openView
        // passes true.
        changeFragment(PaymentHistoryFragment(), false, "")
        setUpToolbar()
        initObserve()
    }

    private fun initObserve() {
        viewModel.apply {
            progressLiveData.observe(this@PaymentHistoryActivity) {
                if (it)
                    showProgressDialog()
                else
                    hideProgressDialog()
            }

            // Codes map to screens: 9 opens add-card, 10 the online payment list, 11 the PayPo
            // form; any other value, such as the -1 posted on back, changes nothing.
            openView.observe(this@PaymentHistoryActivity) {
                when (it) {
                    ADD_PAYMENT_CARD_REQUEST_CODE -> {
                        changeToolbar(R.string.add_payment_card_title)
                        changeFragment(AddPaymentCardFragment(), true, "")
                    }
                    // online payment list
                    10 -> {
                        changeToolbar(R.string.payment_online_title)
                        changeFragment(PaymentOnlineListFragment(), true, "")
                    }
                    // PayPo form
                    11 -> {
                        changeToolbar(R.string.payment_paypo_title)
                        changeFragment(PayPoFormFragment(), true, "")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        supportFragmentManager?.run {
            // With the PayPo form open and at least two back-stack entries, only the top entry is
            // popped, so the online list beneath it shows again under its own title.
            if ((backStackEntryCount >= 2 && viewModel.openView.value == 11)) {
                val entry = getBackStackEntryAt(backStackEntryCount - 1)
                popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                changeToolbar(R.string.payment_online_title)
            } else {
                // Otherwise the title is reset and openView is set to -1, so the observer has no
                // screen code to reopen, before the default back handling runs.
                setDefaultToolbar()
                viewModel.openView.postValue(-1)
                super.onBackPressed()
            }
        }
    }
    private fun changeToolbar(text: Int) {
        binding.toolbar.title = getText(text)
    }

    private fun setDefaultToolbar() {
        binding.toolbar.title = getText(R.string.title_screen_payment_history)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun error(message: String?) {
        viewModel.progressLiveData.postValue(false)
        // launchWhenResumed holds the block while the activity is not resumed. The ChangeApi build
        // flag picks the server's own message (empty when null) over the generic network error.
        // After 1000 ms the block goes back through onBackPressed and its rules.
        lifecycleScope.launchWhenResumed {
            if (BuildConfig.ChangeApi)
                TSnackBarHelper.showNegative(binding.root, message ?: "")
            else
                TSnackBarHelper.showNegative(binding.root, getString(R.string.network_error))
            delay(1000)
            onBackPressed()
        }
    }

    override fun successChangePayment() {
        with(viewModel) {
            progressLiveData.postValue(false)
            paymentHelper.apply {
                clear()
                // Missing order details fall back to id 0 and an empty token.
                orderId = orderHistory.orderDetails?.orderId ?: 0
                orderToken = orderHistory.orderDetails?.orderToken ?: ""
                orderTotalPrice = getTotalPrice()
                orderTotalPriceToPay = getTotalPrice()
                // && binds tighter than ||, so a token is registered when the user is logged in
                // with no one-click bank chosen, or whenever a new one-click was requested.
                isRegisterTokenBlik = loginHelper.isLoged && paymentHistoryModule.selectedBankBlikOneClick == null ||
                    selectedPaymentDetails.addNewBlikOneClick == true
                when (selectedPayment?.id) {
                    PaymentGroup.CARD.id ->
                        cardHelperHolder = selectedPaymentDetails.cardToken?.mapToCardHelperHolder()
                    PaymentGroup.BLIK.id ->
                        blikCode = selectedPaymentDetails.blikCode
                    // A one-click payment that registers a token is sent as a plain BLIK code: its
                    // id is rewritten to BLIK and any token cleared. Otherwise the stored
                    // one-click bank is used.
                    PaymentGroup.BLIK_ONE_CLICK.id -> {
                        if (isRegisterTokenBlik) {
                            blikCode = selectedPaymentDetails.blikCode
                            selectedPayment?.id = PaymentGroup.BLIK.id
                            blikToken = null
                        } else {
                            blikToken = paymentHistoryModule.selectedBankBlikOneClick
                        }
                    }
                }
                // Bank transfers take the operator from the chosen online bank; every other group
                // uses the operator on the selected payment itself.
                val bankOperatorId = if (selectedPayment?.id == PaymentGroup.BANK.id)
                    selectedPaymentDetails.paymentOnline?.operatorId
                else
                    selectedPayment?.operatorId
                setOperatorGroupId(bankOperatorId, selectedPayment?.id, PaymentProcess.EKP)
            }
            resultLauncherPaymentPending.launch(OrderPaymentPendingActivity.prepareIntent(context, orderHistory))
        }
    }

    /**
     * Any result, including a cancel, finishes this activity. Registering in a property
     * initializer happens at construction, before the activity starts, as
     * registerForActivityResult needs.
     */
    private var resultLauncherPaymentPending =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }
}
