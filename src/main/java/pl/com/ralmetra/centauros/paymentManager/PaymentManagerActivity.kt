/*
 * Runs a single payment and returns its outcome to the caller. On creation it shows a spinning
 * loader, subscribes to the view model's payment states and starts the payment processor. Each
 * emitted state either ends the activity or opens another flow: a PayU web page, a CVV check, a
 * P24 transfer, bank selection or a BLIK dialog. Those flows report back through resultLauncher,
 * onActivityResult or a CVV callback, and mostly lead to confirmPayment or a cancel. The caller
 * always gets RESULT_OK, with "successPayment" set to 1 for success or 2 for a cancel or error.
 */
package pl.com.ralmetra.centauros.paymentManager

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.wallet.PaymentData
import com.payu.android.front.sdk.payment_add_card_module.service.CvvValidationService
import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.OperatorPayuBinding
import helper.PaymentHelperNavigator
import mapper.P24RequestBuilder
import org.json.JSONObject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.order.model.P24Data
import pl.com.ralmetra.centauros.orderPayment.payU.SelectBankBlikFragment
import pl.com.ralmetra.centauros.payment.dialogs.BlikSuccessDialog
import pl.welrilin.p24lib.transfer.TransferActivity
import transfer.TransferParams
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class PaymentManagerActivity : BaseActivity<PaymentViewModel, OperatorPayuBinding>() {

    companion object IntentFactory {

        fun createIntent(context: Context) : Intent {
            return Intent(context, PaymentManagerActivity::class.java)
        }
    }

    override val viewModelClass: Class<PaymentViewModel>
        get() = PaymentViewModel::class.java
    override val analyticsName by lazy {
        getString(R.string.strAnalyticPaymentOperatorSelection)
    }

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED. Only the P24 transfer uses it, and its result goes to
     * handleActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    /**
     * Null until showLoader runs. It is kept so onDestroy can stop the infinite animation.
     */
    private var loaderAnimator: ObjectAnimator? = null

    private fun payByLink(link: String) {
        WebPaymentService.pay(this,
            AuthorizationDetails
                .Builder()
                .withAuthorizationType(PaymentAuthorization.PAY_BY_LINK)
                .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                .withLink(link)
                .build())
    }

    private fun validateCvv(link: String) {
        CvvValidationService.validateCvv(
            supportFragmentManager,
            AuthorizationDetails
                .Builder()
                .withLink(link)
                .build(), ::handleCvvStatus)
    }

    /**
     * Errors and cancels both end the activity with the default message. Any other status is
     * ignored, so the activity stays open and waits for another state.
     */
    private fun handleCvvStatus(status: CvvPaymentStatus) {
        when (status) {
            CvvPaymentStatus.SUCCESS -> viewModel.paymentProcessor().confirmPayment()
            CvvPaymentStatus.PAYMENT_ERROR -> paymentCancel(null)
            CvvPaymentStatus.CANCEL_PAYMENT -> paymentCancel(null)
            else -> {}
        }
    }

    private fun startThreeDs(link: String) {
        WebPaymentService.pay(
            this,
            AuthorizationDetails
                .Builder()
                .withAuthorizationType(PaymentAuthorization._3DS)
                .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                .withLink(link)
                .build())
    }

    private fun openPaymentHelper() {
        PaymentHelperNavigator.open(getPaymentHelper().paymentInfo(),this)
    }

    /**
     * A null message becomes the default Polish text. The result code is RESULT_OK even here, so
     * callers must read "successPayment" == 2 to detect failure. Inside apply, finish still
     * resolves to the activity, because Intent has no finish method.
     */
    private fun paymentCancel(s: String?) {
        val message = s ?: "Płatność anulowana"
        Intent().apply {
            putExtra("successPayment", 2)
            putExtra("errorMessage", message)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * confirmPayment runs right after the dialog is shown and does not wait for the user to close
     * it.
     */
    private fun showBlikSuccess() {
        val blikSuccessDialog = BlikSuccessDialog()
        blikSuccessDialog.show(supportFragmentManager, "DIALOG")
        viewModel.paymentProcessor().confirmPayment()
    }

    private fun showBankSelection() {
        changeFragment(SelectBankBlikFragment(), false, "Bank do blika")
    }

    /**
     * The request is built from the merchant in the view model's transfer settings plus the order
     * data. The build-config flag decides whether the sandbox is used.
     */
    private fun startP24Transfer(data: P24Data) {
        val transferParams = TransferParams.create(P24RequestBuilder(viewModel.transferSettings().merchant()).withOrder(data).build())
            .withSandbox(TestModeConfig.Sandbox)

        val intent = TransferActivity.s0(activity, transferParams)
        resultLauncher.launch(intent)
    }

    private fun finishWithSuccess() {
        Intent().apply {
            putExtra("successPayment", 1)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * Any result other than RESULT_OK, including the user backing out, is treated as a cancel.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.paymentProcessor().confirmPayment()
        } else {
            paymentCancel(null)
        }
    }

    private fun showLoader() {
        binding.containerLoader.show()

        // The loader turns once every 1000 ms with constant speed and repeats indefinitely,
        // until onDestroy cancels it.
        loaderAnimator = ObjectAnimator.ofFloat(binding.imageLoader, "rotation", 0f, 360f).apply {
            duration = 1000

            repeatCount = ObjectAnimator.INFINITE

            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDestroy() {
        loaderAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Success, Error and the cancel paths finish the activity. Confirmed, Authorize and Dismiss
     * only call back into the processor, which may then emit further states that arrive here
     * again.
     */
    private fun observeState() {
        viewModel.paymentState().observe(this) {
                when (it) {
                is PaymentState.Success -> finishWithSuccess()
                is PaymentState.BlikSuccess -> showBlikSuccess()
                is PaymentState.Error -> paymentCancel(it.message)
                is PaymentState.ShowHelper -> openPaymentHelper()
                is PaymentState.P24 -> startP24Transfer(it.data)
                is PaymentState.Confirmed -> viewModel.paymentProcessor().confirmPayment()
                is PaymentState.Retry -> showBankSelection()
                is PaymentState.PayByLink -> payByLink(it.link)
                is PaymentState.Cvv -> validateCvv(it.link)
                is PaymentState.ThreeDs -> startThreeDs(it.link)
                is PaymentState.Authorize -> viewModel.paymentProcessor().authorize(it.value)
                is PaymentState.Dismiss -> viewModel.paymentProcessor().dismiss()
            }
        }
    }

    /**
     * The loader and observer are set up before start, so the states the processor emits have a
     * subscriber.
     */
    override fun activityCrated() {
        showLoader()
        observeState()
        viewModel.paymentProcessor().start()
    }

    /**
     * Handles the Google Pay (42) and PayU web payment (501) flows, which are launched with
     * request codes outside this class. Any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay result
            42 -> {
                if (resultCode == RESULT_OK) {
                    // Both !! operators throw if an OK result comes back without data or without
                    // payment data.
                    val paymentData = PaymentData.getFromIntent(data!!)!!
                    val jsonData = JSONObject(paymentData.toJson())
                    // Reads the token from Google Pay's JSON, which has the shape
                    // {"paymentMethodData":{"tokenizationData":{"token":"…"}}}. The token is
                    // passed on unchanged as a string.
                    val token =  jsonData.getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData")
                        .get("token")
                        .toString()
                    viewModel.paymentProcessor().payWithGooglePay(token)
                } else {
                    paymentCancel(null)
                }

            }

            // PayU web payment result
            501 -> {
                // If the intent or its extra is missing, the status is null and the else branch
                // cancels. That means every non-success outcome ends the activity.
                val paymentDetails: PaymentDetails? = data?.getParcelableExtra("INTENT_WEB_PAYMENT_EXTRA")
                when (paymentDetails?.webPaymentStatus) {
                    WebPaymentStatus.SUCCESS -> viewModel.paymentProcessor().confirmPayment()
                    WebPaymentStatus.CANCEL_PAYMENT -> paymentCancel(null)
                    else -> paymentCancel(null)
                }
            }
        }

    }

    /**
     * attachToParent is false, so the inflated root is not added to viewGroup here.
     */
    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): OperatorPayuBinding {
        return OperatorPayuBinding.inflate(inflater, viewGroup, false)
    }

}
