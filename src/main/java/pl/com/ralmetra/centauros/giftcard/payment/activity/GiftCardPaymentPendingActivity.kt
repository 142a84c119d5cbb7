/*
 * Runs one gift card payment for an existing order: it reads order and payment details from the
 * launching intent, picks a payment path from the payment group, and ends on a success or cancel
 * fragment. A bank payment with operator 1 asks the view model for P24 data; the observed state
 * then starts a transfer activity (request 25), after which a confirmation fragment shows and the
 * view model checks the status over a two-minute window. Bank with operator 2, BLIK, BLIK
 * one-click and card all hand off to GiftCardPayUActivity (request 111), whose PAYMENT_STATUS
 * extra chooses success or cancel. Google Pay starts through the launcher, and a result on request
 * 42 yields a token that is also forwarded to GiftCardPayUActivity. The fields are filled once
 * from the intent, before payment starts and before the state is observed.
 */
package pl.com.ralmetra.centauros.giftcard.payment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.gms.wallet.PaymentData
import pl.com.ralmetra.centauros.BuildConfig as AppConfig
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.paymentFinish.GooglePay as GooglePayLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import pl.com.ralmetra.centauros.basic.utils.P24Helper
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.payment.fragment.GiftCardPayUConfirmationFragment
import pl.com.ralmetra.centauros.giftcard.payment.fragment.GiftCardPaymentCancelFragment
import pl.com.ralmetra.centauros.giftcard.payment.fragment.GiftCardSuccessFragment
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPaymentPendingViewModel
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPaymentPendingViewModel.PaymentState.Completed
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPaymentPendingViewModel.PaymentState.Failure
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPaymentPendingViewModel.PaymentState.PayP24Payment as P24Payment
import pl.com.ralmetra.centauros.paymentManager.model.P24Data
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.welrilin.p24lib.transfer.TransferActivity
import pl.welrilin.p24lib.transfer.direct.TrnDirectParams
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager

@AndroidEntryPoint
class GiftCardPaymentPendingActivity: Hilt_GiftCardPaymentPendingActivity<GiftCardPaymentPendingViewModel>() {

    /**
     * Payment group id that initiatePayment maps to a GiftCardPaymentGroup.
     */
    private var paymentTypeId = 0
    private var orderId = 0
    private var blikCode: String? = null
    private var cardHelperHolder: CardHelperHolder? = null
    /**
     * Inside the BANK group, 1 selects the P24 path through the view model and 2 selects the PayU
     * activity.
     */
    private var operatorId: Int = 0
    private var blikToken: BlikToken? = null
    private var isRegisterBlikToken: Boolean =false

    @Inject lateinit var urlManager: UrlManager

    /**
     * Used only as the Google Pay amount.
     */
    private var totalPrice: Double? = 0.0
    /**
     * Passed on to the success and cancel fragments and to the PayU intent.
     */
    private var orderToken: String = ""

    override val layoutId = R.layout.activity_give_card_pending

    override val analyticsName = "karta podarunkowa płatność"
    override val viewModelClass: Class<GiftCardPaymentPendingViewModel> = GiftCardPaymentPendingViewModel::class.java

    /**
     * The non-null casts require the intent to carry extras, and order_token must be a non-null
     * string, or the casts throw.
     */
    private fun readIntentExtras() {
        paymentTypeId = intent.extras?.getInt("payment_type_id") as Int
        orderId = intent.extras?.getInt("order_id") as Int
        totalPrice = intent.extras?.getDouble("total_price")
        blikCode = intent.extras?.getString("blik_code")
        cardHelperHolder = intent.extras?.getSerializable("card_helper_holder") as CardHelperHolder?
        operatorId = intent.extras?.getInt("operator_id") as Int
        orderToken = intent.extras?.getString("order_token") as String
        blikToken = intent.extras?.getSerializable("blik_token") as BlikToken?
        isRegisterBlikToken = intent.extras?.getBoolean("is_register_blik_token") as Boolean
    }

    /**
     * CLEAR_TOP finishes the activities above an existing dashboard instance, this one included,
     * instead of stacking a new dashboard on top.
     */
    private fun navigateToDashboard() {
        val dashboardIntent = DashboardIntentFactory.createIntent(this)
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboardIntent)
    }

    /**
     * Extras must be read first because initiatePayment branches on them.
     */
    override fun activityCrated() {
        readIntentExtras()
        initiatePayment()
        observePaymentState()
    }

    /**
     * Back always leaves for the dashboard and never returns to the previous screen or fragment.
     */
    override fun onBackPressed() {
        navigateToDashboard()
    }

    /**
     * The progress dialog shown here is hidden by navigateToSuccess, navigateToCancel or
     * showConfirmation; an orderId of 0 or less starts nothing.
     */
    private fun initiatePayment() {
        showProgressDialog()
        if (orderId > 0) {
            // Any group that matches none of the listed branches falls to the else branch and
            // shows the cancel screen.
            when (GiftCardPaymentGroup.getByPaymentGroupId(paymentTypeId)) {
                GiftCardPaymentGroup.BANK -> {
                    if (operatorId == 1) {
                        lifecycleScope.launch { viewModel.payP24(orderId, orderToken) }
                    } else if (operatorId == 2) {
                        startPayUActivity(orderId, PaymentType.BANK_PAYU.paymentTypeId)
                    }
                }
                GiftCardPaymentGroup.BLIK -> {
                    // An empty or missing BLIK code starts no payment.
                    if (!blikCode.isNullOrEmpty()) {
                        startPayUActivity(orderId, PaymentType.BLIK.paymentTypeId, blikCode = blikCode, isRegisterBlikToken = isRegisterBlikToken)
                    }
                }
                GiftCardPaymentGroup.BLIK_ONE_CLICK -> {
                    if (!blikToken?.value.isNullOrEmpty()) {
                        startPayUActivity(orderId, PaymentType.BLIK_ONE_CLICK.paymentTypeId, blikToken = blikToken)
                    }
                }
                GiftCardPaymentGroup.CARD -> {
                    startPayUActivity(orderId, PaymentType.CARD.paymentTypeId, cardHelperHolder = cardHelperHolder)
                }
                GiftCardPaymentGroup.G_PAY -> {
                    // Google Pay starts only when a total price is present.
                    totalPrice?.let { startGooglePay(it) };
                }
                else -> {
                    navigateToCancel()
                }
            }
        }
    }

    /**
     * The result comes back to onActivityResult with request code 25; the sandbox flag comes from
     * the build config.
     */
    private fun startP24Transfer(data: P24Data?) {
        val developerOptions = resources.getStringArray(R.array.developerOptions)
        PreferenceManager.getDefaultSharedPreferences(this)
        val request = TrnDirectParams.create(P24Helper(urlManager.isUrlChanged).createPayment(data).build())
        startActivityForResult(TransferActivity.getIntentForTrnDirect(this, request.setSandbox(AppConfig.Sandbox)), 25)
    }

    private fun startGooglePay(amount: Double){
        GooglePayLauncher.isReadyToPayment(amount, this)
    }

    /**
     * The success fragment replaces the current content without a back stack entry, so back still
     * leads to the dashboard.
     */
    private fun navigateToSuccess() {
        hideProgressDialog()
        changeFragment(GiftCardSuccessFragment.newInstance(orderId, orderToken), addToBackStack = false, analyticsName = "")
    }

    /**
     * A P24 state starts the transfer with the data the view model fetched, while Completed and
     * Failure end the flow.
     */
    private fun observePaymentState() {
        viewModel.state.observe(this) {
            when(it) {
                is P24Payment -> {
                    startP24Transfer(it.p24Data)
                }
                Completed -> navigateToSuccess()
                Failure -> navigateToCancel()
            }
        }
    }

    /**
     * The start and end timestamps bound the time window the view model uses for its P24 status
     * check.
     */
    private fun showConfirmation(orderId: Int?, start:Long, end:Long) {
        hideProgressDialog()
        changeFragment(GiftCardPayUConfirmationFragment(), addToBackStack = false, analyticsName = "Potwierdzenie płatności")
        viewModel.checkP24Status(orderId, start, end)
    }

    /**
     * Always uses request code 111 and always sends the orderToken field, whatever arguments the
     * caller passes.
     */
    private fun startPayUActivity(
        orderId: Int,
        paymentTypeId: Int,
        blikCode: String? = null,
        cardHelperHolder: CardHelperHolder? = null,
        blikToken: BlikToken? = null,
        isRegisterBlikToken: Boolean? = null
    ) {
        startActivityForResult(GiftCardPayUActivity
            .createIntent(
                this,
                orderId,
                paymentTypeId,
                googlePayToken = null,
                cardHelperHolder = cardHelperHolder,
                blikCode = blikCode,
                blikToken = blikToken,
                isRegisterBlikToken = isRegisterBlikToken,
                orderToken = orderToken
            ),
            111
        )
    }

    /**
     * A snackbar appears only for a non-empty message; the layout must contain rootView because of
     * the !!.
     */
    private fun navigateToCancel(message: String? = null) {
        hideProgressDialog()
        if(!message.isNullOrEmpty()) {
            TSnackBarHelper.show(findViewById<ConstraintLayout>(R.id.rootView)!!, message)
        }
        changeFragment(GiftCardPaymentCancelFragment.newInstance(orderId, orderToken), addToBackStack = false, analyticsName = "")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Welrilin transfer finished
            25 -> {
                // The window is two minutes, e.g. a start of 1,000,000 ms gives an end of
                // 1,120,000 ms.
                val end = System.currentTimeMillis() + 120000
                showConfirmation(orderId, System.currentTimeMillis(), end)
            }
            // GiftCardPayUActivity finished
            111 -> {
                // A result other than RESULT_OK leaves the screen unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.extras != null) {
                        // A missing message becomes "", so the cancel path then shows no snackbar.
                        var description = ""
                        description = data.extras?.getString("PAYMENT_MESSAGE") ?: ""
                        // Statuses 1 and 4 count as success and 2 and 3 as cancel; any other value
                        // changes nothing.
                        when(data?.extras?.getInt("PAYMENT_STATUS")) {
                            1, 4 -> navigateToSuccess()
                            2, 3 -> navigateToCancel(description)

                        }
                    }
                }
            }
            // Google Pay result
            42 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        val paymentData = PaymentData.getFromIntent(it)

                        val json = paymentData?.toJson() ?: ""

                        // The token is read from paymentMethodData.tokenizationData.token in the
                        // Google Pay PaymentData JSON.
                        val tokenizationData = JSONObject(json).getJSONObject("paymentMethodData")
                            .getJSONObject("tokenizationData")
                        val token = tokenizationData.get("token").toString()
                        // The token goes to GiftCardPayUActivity with orderToken passed as null,
                        // and the result returns through the 111 branch.
                        startActivityForResult(GiftCardPayUActivity
                            .createIntent(
                                this,
                                orderId,
                                PaymentType.G_PAY.paymentTypeId,
                                googlePayToken = token,
                                cardHelperHolder = null,
                                blikCode = null,
                                blikToken = null,
                                isRegisterBlikToken = null,
                                orderToken = null
                            ),
                            111
                        )
                    } ?: run {
                        // RESULT_OK without intent data is treated as a cancelled payment.
                        navigateToCancel()
                    }
                } else {
                    navigateToCancel()
                }
            }
        }
    }

    companion object {
        /**
         * The keys written here must match readIntentExtras; operationId is stored as
         * "operator_id", which selects P24 or PayU for bank payments.
         */
        fun createIntent(
            context: Context,
            orderId: Int,
            totalPrice: Double? = null,
            paymentTypeId: Int,
            operationId: Int,
            cardHelperHolder: CardHelperHolder? = null,
            blikCode: String? = null,
            orderToken: String?,
            blikToken: BlikToken? = null,
            isRegisterBlikToken: Boolean,
        ): Intent {
            val intent = Intent(context, GiftCardPaymentPendingActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("total_price", totalPrice)
            intent.putExtra("payment_type_id", paymentTypeId)
            intent.putExtra("card_helper_holder", cardHelperHolder)
            intent.putExtra("blik_code", blikCode)
            intent.putExtra("operator_id", operationId)
            intent.putExtra("order_token", orderToken)
            intent.putExtra("blik_token", blikToken)
            intent.putExtra("is_register_blik_token", isRegisterBlikToken)
            return intent
        }
    }
}
