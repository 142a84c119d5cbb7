/*
 * Hosts the screen for changing how an order is paid. It reads an order history response from the
 * launching intent into the view model, then shows the payment list fragment. It watches the view
 * model's progress flag to show or hide a dialog, and its openView value to swap in the add-card
 * fragment under a new toolbar title. Back navigation restores the default title and resets
 * openView before the normal back handling. As the payment action listener, it either shows an
 * error and backs out, or fills the shared payment helper from the view model's selection and
 * opens the pending-payment screen, finishing when that screen returns.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.fragment.AddPaymentCardFragment
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.fragment.PaymentHistoryFragment
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import pl.com.ralmetra.centauros.orderPayment.history.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

@AndroidEntryPoint
class PaymentHistoryActivity :
    Hilt_PaymentHistoryActivity<PaymentHistoryViewModel, ActivityPaymentHistoryBinding>(),
    HistoryPaymentActionListener {

    companion object {
        const val ORDER_HISTORY_RESPONSE = "OrderHistoryResponse"
        const val ADD_PAYMENT_CARD_REQUEST_CODE = 9

        /**
         * The response is read back in activityCrated with getSerializable under
         * ORDER_HISTORY_RESPONSE, so both sides must use the same key and a serializable type.
         */
        fun prepareIntent(context: Context, response: OrderHistoryResponse): Intent {
            val intent = Intent(context, PaymentHistoryActivity::class.java)
            intent.putExtra(ORDER_HISTORY_RESPONSE, response)
            return intent
        }
    }

    override val analyticsName: String by lazy { getString(R.string.title_activity_order_history_payment) }

    override val viewModelClass: Class<PaymentHistoryViewModel>
        get() = PaymentHistoryViewModel::class.java

    /**
     * The result is ignored: whatever the pending-payment screen returns, this activity finishes.
     */
    private var resultLauncherPaymentPending =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityPaymentHistoryBinding {
        return ActivityPaymentHistoryBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        // A missing or wrongly typed extra only skips setupData; the fragment, toolbar and
        // observers are still set up.
        intent.extras?.getSerializable(ORDER_HISTORY_RESPONSE).let {
            val orderHistory: OrderHistoryResponse? = (it as? OrderHistoryResponse)
            if (orderHistory != null) {
                viewModel.setupData(this, orderHistory)
            }
        }

        changeFragment(PaymentHistoryFragment(), false, "")
        setUpToolbar()
        initObserve()
    }

    private fun initObserve() {
        viewModel.progressLiveData.observe(this) {
            if (it) showProgressDialog() else hideProgressDialog()
        }

        // Only ADD_PAYMENT_CARD_REQUEST_CODE (9) opens anything; other values, such as the -1
        // posted on back, fall through the when.
        viewModel.openView.observe(this) {
            when (it) {
                ADD_PAYMENT_CARD_REQUEST_CODE -> {
                    changeToolbar(R.string.add_payment_card_title)
                    changeFragment(AddPaymentCardFragment(), true, "")
                }
            }
        }
    }

    override fun onBackPressed() {
        setDefaultToolbar()
        // Replacing the stored 9 with -1 means a later delivery of the current value does not
        // reopen the add-card fragment.
        viewModel.openView.postValue(-1)
        super.onBackPressed()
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

    override fun error(message: String?) {
        // The flag is posted, and the snackbar work runs on the main dispatcher.
        viewModel.progressLiveData.postValue(false)
        lifecycleScope.launch(Dispatchers.Main) {
            // With ChangeApi set, the server message is shown, or empty text when it is null;
            // otherwise a generic network error string is shown.
            if (BuildConfig.ChangeApi) {
                TSnackBarHelper.showNegative(binding.root, message ?: "")
            } else {
                TSnackBarHelper.showNegative(binding.root, getString(R.string.network_error))
            }
            // The one-second pause lets the snackbar be seen before onBackPressed resets the
            // toolbar and leaves the screen.
            delay(1000)
            onBackPressed()
        }
    }

    override fun successChangePayment() {
        viewModel.progressLiveData.postValue(false)
        // Clearing first keeps values from an earlier payment out of the shared helper.
        paymentHelper.clear()
        // Missing order details give orderId 0 and an empty token.
        paymentHelper.orderId = viewModel.orderHistory.orderDetails?.orderId ?: 0
        paymentHelper.orderToken = viewModel.orderHistory.orderDetails?.orderToken ?: ""
        paymentHelper.orderTotalPrice = viewModel.totalPrice
        paymentHelper.orderTotalPriceToPay = viewModel.totalPrice
        // A new BLIK token is registered when the user is logged in and no saved one-click bank is
        // chosen, or when the user asked to add a new one-click. For example, logged in with
        // selectedBankBlikOneClick null gives true.
        paymentHelper.isRegisterTokenBlik = (loginHelper.isLoged && viewModel.paymentHistoryModule.selectedBankBlikOneClick == null) ||
                viewModel.selectedPaymentDetails.addNewBlikOneClick == true
        // Only CARD, BLIK and BLIK_ONE_CLICK set extra fields; any other group goes straight to
        // the operator setup.
        when (viewModel.selectedPayment?.id) {
            PaymentGroup.CARD.id -> {
                paymentHelper.cardHelperHolder = viewModel.selectedPaymentDetails.cardToken?.mapToCardHelperHolder()
            }
            PaymentGroup.BLIK.id -> {
                paymentHelper.blikCode = viewModel.selectedPaymentDetails.blikCode
            }
            PaymentGroup.BLIK_ONE_CLICK.id -> {
                // When registering, the one-click item is replaced by a plain BLIK item that keeps
                // the same image, name, operator, regulations and discount. Its code is then paid
                // as BLIK and no saved token is sent.
                if (paymentHelper.isRegisterTokenBlik) {
                    paymentHelper.blikCode = viewModel.selectedPaymentDetails.blikCode
                    viewModel.selectedPayment?.let {
                        viewModel.selectedPayment = TakeAndGoPaymentItem(
                            PaymentGroup.BLIK.id,
                            it.imgUrl,
                            it.name,
                            it.operatorId,
                            it.regulations,
                            it.discountDescription
                        )
                    }
                    paymentHelper.blikToken = null
                } else {
                    // Otherwise the chosen saved one-click bank is passed on as the token.
                    paymentHelper.blikToken = viewModel.paymentHistoryModule.selectedBankBlikOneClick
                }
            }
        }
        // This runs after the one-click swap, so it receives the final group id, for example BLIK
        // instead of BLIK_ONE_CLICK when registering.
        paymentHelper.setOperatorGroupId(viewModel.selectedPayment?.operatorId, viewModel.selectedPayment?.id, PaymentProcess.RGO)
        val intent = OrderPaymentPendingActivity.prepareIntent(context, viewModel.orderHistory)
        resultLauncherPaymentPending.launch(intent)
    }
}
