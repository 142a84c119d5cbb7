/*
 * Runs one order payment from start to result. On creation it sets up a waiting screen, subscribes
 * to the view model's paymentStatus and asks the payment module to start. Each emitted status
 * either opens an outside flow (PayU web or CVV dialog, Google Pay, P24 transfer, BLIK bank
 * selection) or ends the screen. Outside flows report back through onActivityResult or the P24
 * launcher, where success usually calls checkStatus, so control moves back and forth with the view
 * model until SuccessPayment or CancelPayment. Both endings return RESULT_OK and put the real
 * outcome in the STATUS_PAYMENT extra.
 */
package pl.com.ralmetra.centauros.paymentManager.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.wallet.PaymentData
import com.payu.android.front.sdk.payment_add_card_module.service.CvvValidationService
import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.P24Helper
import pl.com.ralmetra.centauros.databinding.ActivityOrderPaymentBinding
import pl.com.ralmetra.centauros.paymentFinish.GooglePay
import pl.com.ralmetra.centauros.paymentManager.fragment.SelectBankBlikFragment
import pl.com.ralmetra.centauros.paymentManager.model.P24Data
import pl.com.ralmetra.centauros.paymentManager.models.PaymentStatus
import pl.com.ralmetra.centauros.paymentManager.viewModel.PaymentManagerViewModel
import pl.welrilin.p24lib.transfer.TransferActivity
import pl.welrilin.p24lib.transfer.direct.TrnDirectParams

@AndroidEntryPoint
class PaymentManagerActivity :
    Hilt_PaymentManagerActivity<PaymentManagerViewModel, ActivityOrderPaymentBinding>() {

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, PaymentManagerActivity::class.java)
        }

        /**
         * Outcome codes put under STATUS_PAYMENT. The result code is RESULT_OK for both, so
         * callers must read this extra to tell success from cancel.
         */
        const val SUCCESS = 1
        const val CANCEL = 2

        const val STATUS_PAYMENT = "successPayment"
        const val ERROR_MESSAGE = "errorMessage"
        const val CARD_CYPHERED = "CARD_CYPHERED"

        /**
         * Continue URL handed to PayU for both pay-by-link and 3DS authorization.
         */
        private const val CONTINUE_URL = "http://www.shop.example/podziekowanie-za-zakupy-mobile"
        const val CONTINUE_URL_PROFILE_ADD_CARD = "https://www.shop.example/profil/platnosci/"

        const val WARNING_CONTINUE_3DS = "WARNING_CONTINUE_3DS"
        const val WARNING_CONTINUE_CVV = "WARNING_CONTINUE_CVV"

        /**
         * PENDING_TIME is 3*60 = 180 and is passed as both arguments to the timer. REFRESH_TIME is
         * in seconds and is multiplied by 1_000 for delay, so 3 seconds.
         */
        const val PENDING_TIME = 3*60
        const val REFRESH_TIME = 3L
    }

    override val analyticsName: String by lazy { getString(R.string.title_order_payment) }

    override val viewModelClass = PaymentManagerViewModel::class.java

    private var loaderAnimator: ObjectAnimator? = null

    /**
     * Registered as a property initializer because result launchers must exist before the activity
     * starts. RESULT_OK from the transfer screen only triggers a status check and does not mark
     * the payment as paid. Any other result cancels.
     */
    private val resultLauncherP24 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if(it.resultCode == RESULT_OK){
            viewModel.paymentModule.checkStatus()
        } else {
            paymentCancel()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityOrderPaymentBinding {
        return ActivityOrderPaymentBinding.inflate(inflater, container, false)
    }

    /**
     * Loader first, so the waiting view is up before initPayment. Observers come next, so statuses
     * emitted by initPayment reach setObservers.
     */
    override fun activityCrated() {
        setLoader()
        setObservers()
        viewModel.paymentModule.initPayment()
    }

    private fun setLoader() {
        // The isRalmetraGo path shows a countdown instead of the spinner. When it ends, the code
        // waits REFRESH_TIME (3 s) and then cancels. The early return leaves loaderAnimator null.
        if (paymentHelper.isRalmetraGo){

            binding.timer.setTime(PENDING_TIME, PENDING_TIME)
            binding.timer.onTimerEndListener = {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(REFRESH_TIME*1_000)

                    paymentCancel("Płatność anulowana")
                }
            }
            binding.containerLoader.hide()
            binding.containerLoaderRgo.show()
            return
        }
        binding.containerLoaderRgo.hide()

        // BLIK payments show their own waiting layout. Every other method uses the main view.
        if (viewModel.isBlik()) {
            binding.mainView.hide()
            binding.blikView.show()
        } else {
            binding.mainView.show()
            binding.blikView.hide()
        }
        binding.containerLoader.show()
        // Spins the loader 0→360° once per second, linear and endless. It is kept in
        // loaderAnimator so onDestroy can stop it.
        val animator = ObjectAnimator.ofFloat(binding.loader, "rotation", 0f, 360f).apply {
            duration = 1_000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        animator.start()
        loaderAnimator = animator
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so the infinite animator does not keep running after
        // the activity is gone.
        loaderAnimator?.cancel()
        loaderAnimator = null
        super.onDestroy()
    }

    private fun setObservers() {
        // Bound to this activity's lifecycle, so statuses are only handled while the activity is
        // active.
        viewModel.paymentStatus.observe(this) {
            when (it) {
                is PaymentStatus.BlikPayment -> initBlikPayment()

                is PaymentStatus.CardCVV -> startPayUCVV(it.content)
                is PaymentStatus.Card3DS -> startPayU3DS(it.content)

                is PaymentStatus.BankSuccessPayment -> successPaymentForBank(it.content)

                is PaymentStatus.BlikOneClickPayment -> {
                    // Shows the loader again while the one-click request using it.key is pending.
                    binding.containerLoader.show()
                    viewModel.paymentModule.payBlikOncClick(it.key)
                }

                is PaymentStatus.ErrorBlikOneClick -> paymentErrorBlikOneClickToken()

                is PaymentStatus.CheckStatus -> viewModel.paymentModule.checkStatus()
                is PaymentStatus.SuccessPayment -> paymentSuccess()
                is PaymentStatus.CancelPayment -> paymentCancel(it.msg)

                is PaymentStatus.StartPaymentOnline -> viewModel.paymentModule.initPaymentOnline()

                is PaymentStatus.StartGooglePay -> payGooglePay()
                is PaymentStatus.StartP24 -> paymentStartP24(it.data)
            }
        }
    }

    /**
     * Opens the PayU web view on the bank link. Its result comes back in onActivityResult under
     * WebPaymentService.REQUEST_CODE.
     */
    private fun successPaymentForBank(content: String) {
        val bankPaymentDetails: AuthorizationDetails = AuthorizationDetails.Builder()
            .withAuthorizationType(PaymentAuthorization.PAY_BY_LINK)
            .withContinueUrl(CONTINUE_URL)
            .withLink(content)
            .build()

        WebPaymentService.pay(this, bankPaymentDetails)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 42 is handled as the Google Pay result. The token is read from the JSON
        // path paymentMethodData → tokenizationData → token and passed to the payment module.
        if(requestCode == 42) {
            if (resultCode == RESULT_OK) {
                val paymentDataResponse = PaymentData.getFromIntent(data!!)
                val paymentToken = paymentDataResponse?.toJson()
                val paymentMethodData =
                    JSONObject(paymentToken!!).getJSONObject("paymentMethodData")
                val googleTransactionToken =
                    paymentMethodData.getJSONObject("tokenizationData").get("token").toString()

                viewModel.paymentModule.payGooglePay(googleTransactionToken)
            } else {
                // A declined or closed Google Pay sheet ends the payment as cancelled.
                paymentCancel()
            }
        } else if (requestCode == WebPaymentService.REQUEST_CODE) {
            // Only SUCCESS continues, and only to a status check. A missing extra gives null and
            // falls to else, so it cancels like the listed error statuses.
            val paymentDetails = data?.getParcelableExtra<PaymentDetails>("INTENT_WEB_PAYMENT_EXTRA")

            when (paymentDetails?.webPaymentStatus) {
                WebPaymentStatus.SUCCESS -> viewModel.paymentModule.checkStatus()
                WebPaymentStatus.PAYMENT_ERROR -> paymentCancel()
                WebPaymentStatus.CANCEL_PAYMENT -> paymentCancel()
                WebPaymentStatus.SSL_VALIDATION_ERROR -> paymentCancel()
                else -> paymentCancel()
            }
        }
    }

    /**
     * Hides the loader and swaps in bank selection without adding it to the back stack.
     */
    private fun paymentErrorBlikOneClickToken() {
        binding.containerLoader.hide()
        changeFragment(SelectBankBlikFragment(), addToBackStack = false, "Bank do blika")
    }

    /**
     * Same web flow as pay-by-link, but typed as 3DS. Its result also comes back through
     * onActivityResult.
     */
    private fun startPayU3DS(content: String) {
        val card3ds: AuthorizationDetails = AuthorizationDetails.Builder()
            .withAuthorizationType(PaymentAuthorization._3DS)
            .withContinueUrl(CONTINUE_URL)
            .withLink(content)
            .build()
        WebPaymentService.pay(this@PaymentManagerActivity, card3ds)
    }

    /**
     * The CVV details carry only the link. The dialog is shown through supportFragmentManager and
     * reports one of three statuses to the callback.
     */
    private fun startPayUCVV(content: String) {
        val cvvDetails =
            AuthorizationDetails.Builder()
                .withLink(content)
                .build()

        CvvValidationService.validateCvv(
            supportFragmentManager,
            cvvDetails
        ) {
            when (it) {
                // Success leads to a status check, like the web flow. Both failure statuses
                // cancel.
                CvvPaymentStatus.SUCCESS -> viewModel.paymentModule.checkStatus()
                CvvPaymentStatus.PAYMENT_ERROR -> paymentCancel()
                CvvPaymentStatus.CANCEL_PAYMENT -> paymentCancel()
            }
        }
    }

    private fun paymentSuccess() {
        // Success intent carries only STATUS_PAYMENT = SUCCESS, with no message.
        val intent = Intent()
        intent.putExtra(STATUS_PAYMENT, SUCCESS)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun paymentCancel(msg: String? = null) {
        // A null message falls back to the default cancel text. Callers can read it from
        // ERROR_MESSAGE next to STATUS_PAYMENT = CANCEL.
        val message = msg ?: "Płatność anulowana"
        val intent = Intent()
        intent.putExtra(STATUS_PAYMENT, CANCEL)
        intent.putExtra(ERROR_MESSAGE, message)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun payGooglePay() {
        // Passes the order total and this activity. Its result is expected in onActivityResult
        // under request code 42.
        GooglePay.isReadyToPayment(
            paymentHelper.orderTotalPriceToPay,
            this
        )
    }

    private fun paymentStartP24(data: P24Data) {
        // Builds P24 transfer parameters from the view model's data. isUrlChanged is passed into
        // the helper, and the sandbox flag comes from BuildConfig.Sandbox.
        val params = P24Helper(viewModel.urlManager.isUrlChanged)
            .createPayment(data)
            .build()
            .let { TrnDirectParams.create(it) }
            .setSandbox(BuildConfig.Sandbox)

        val intent = TransferActivity.getIntentForTrnDirect(activity, params)
        // Goes through resultLauncherP24, so the result is handled in its callback and not in
        // onActivityResult.
        resultLauncherP24.launch(intent)
    }

    private fun initBlikPayment() {
        // Starts no screen of its own. The status check decides the next status to emit.
        viewModel.paymentModule.checkStatus()
    }
}
