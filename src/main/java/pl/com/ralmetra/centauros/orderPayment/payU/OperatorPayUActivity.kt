/*
 * Runs one PayU payment for an order from values in the launching intent and reports the outcome
 * through setResult. On start it reads the extras, makes one CouponDetailsViewModel pay call
 * chosen by payment type, then reacts to paymentState updates by opening PayU's CVV dialog or its
 * web 3DS or pay-by-link screen, showing the BLIK bank picker, or finishing. The bank path hands
 * control to SelectBankBlikFragment and resumes when the view model's bankConfirmed turns true.
 * Results carry an integer PAYMENT_STATUS extra: 1 for close, 3 with an optional message, 4 for
 * success.
 */
package pl.com.ralmetra.centauros.orderPayment.payU

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import com.payu.android.front.sdk.payment_add_card_module.service.CvvValidationService
import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.payment.dialogs.BlikSuccessDialog
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import q30.OperatorPayuBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import wy.gone
import wy.visible

class OperatorPayUActivity : Hilt_OperatorPayUActivity<CouponDetailsViewModel>() {

    override val analyticsName by lazy { getString(R.string.analytics_event_new_payment_page) }

    override val layoutId: Int = 0

    override val viewModelClass = CouponDetailsViewModel::class.java

    lateinit var binding: OperatorPayuBinding

    /**
     * Stays empty when the intent has no blikCode extra, and is passed to payWithBlik as is.
     */
    private var blikCode = ""
    /**
     * Readable from outside, but only readIntentExtras assigns it, from the serialized blikToken
     * extra.
     */
    var blikToken: BlikToken? = null
        private set
    private var blikRegisterToken = false
    private var cardHelperHolder: CardHelperHolder? = null
    private var paymentType: PaymentType? = null
    private var googlePayToken: String? = null

    private var animator: ValueAnimator? = null

    /**
     * The order matters: extras must be read before startPaymentByType uses them, and observers
     * are registered before any pay call can change the payment state.
     */
    override fun activityCrated() {
        setupToolbar()
        // One full turn takes 1000 ms and repeats forever at a steady speed. It runs until
        // hideLoader calls end() or the activity is destroyed.
        animator = ObjectAnimator.ofFloat(binding.loaderImage, "rotation", 0f, 360f).apply {
            this.duration = 1000
            this.repeatCount = ValueAnimator.INFINITE
            this.interpolator = LinearInterpolator()
        }
        // The loader shows before the pay call, so the spinner covers the wait for the first
        // payment state.
        showLoader()
        readIntentExtras()
        observeLiveData()
        startPaymentByType()
    }

    /**
     * A null paymentType, or any type without a branch here, ends in handleNoPaymentType instead
     * of a pay call.
     */
    private fun startPaymentByType() {
        when (paymentType) {
            PaymentType.BLIK -> viewModel.payWithBlik(blikCode, blikRegisterToken)
            PaymentType.CARD -> viewModel.payWithCard(cardHelperHolder)
            PaymentType.BLIK_ONE_CLICK -> viewModel.payWithBlikOneClick(blikToken?.value)
            PaymentType.BANK_PAYU -> viewModel.payWithBankTransfer()
            PaymentType.G_PAY -> viewModel.payWithGooglePay(googlePayToken)
            else -> handleNoPaymentType()
        }
    }

    private fun observeLiveData() {
        viewModel.paymentState().observe(this) {
            when (it) {
                is PaymentViewState.Cvv -> validateCvv(it.token)
                is PaymentViewState.Message -> finishWithMessage(it.message)
                is PaymentViewState.ShowBankSelector -> showBankSelectionScreen()
                is PaymentViewState.ThreeDs -> pay3ds(it.token)
                is PaymentViewState.PayByLink -> payByLink(it.token)
                // Success does not close the screen itself; finishWithSuccess only sets the result
                // and calls completePayment.
                PaymentViewState.Success -> finishWithSuccess()
                PaymentViewState.Close -> finishWithCancel()
                // Both plain BLIK and BLIK one-click can reach this state.
                PaymentViewState.BlikStep -> onBlikPaymentRequested()
            }
        }

        // A false value is ignored, so only a confirmation from the bank picker resumes the
        // payment.
        viewModel.bankConfirmed().observe(this) {
            if (it) {
                // A transaction is begun on whatever fragment fragmentHolder currently holds,
                // which is the bank picker added by showBankSelectionScreen.
                supportFragmentManager.findFragmentById(R.id.fragmentHolder)?.let { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        s(fragment)
                        i()
                    }
                }

                binding.toolbar.gone()
                showLoader()

                // With no stored app key nothing is paid and the loader keeps spinning; a missing
                // BLIK token is sent as an empty string.
                viewModel.selectedBankAppKey()?.also { appKey ->
                    viewModel.payWithBlikBank(blikToken?.value ?: "", appKey)
                }
            }
        }
    }

    private var isResumed: Boolean = true


    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled here to stop it running after the
        // activity is gone.
        animator?.cancel()
        super.onDestroy()
    }


    /**
     * Only plain BLIK shows the success dialog; every caller of this method then reports success.
     */
    private fun onBlikPaymentRequested() {
        if (paymentType == PaymentType.BLIK) {
            showBlikSuccessDialog()
        }
        finishWithSuccess()

    }

    /**
     * Close is reported with RESULT_OK, so callers tell outcomes apart by PAYMENT_STATUS, here 1,
     * not by result code.
     */
    private fun finishWithCancel() {
        val paymentStatusData = Intent()
        paymentStatusData.putExtra("PAYMENT_STATUS", 1)
        setResult(Activity.RESULT_OK, paymentStatusData)
        finish()
    }

    /**
     * Opens PayU's web screen for 3-D Secure; its outcome returns through onActivityResult with
     * request code 501.
     */
    private fun pay3ds(token: String) {
        val authorizationDetails =
            AuthorizationDetails.Builder()
                .withAuthorizationType(PaymentAuthorization._3DS)
                .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                .withLink(token)
                .build()
        WebPaymentService.pay(this, authorizationDetails)
    }

    private fun payByLink(token: String) {
        val authorizationDetails =
            AuthorizationDetails.Builder()
                .withAuthorizationType(PaymentAuthorization.PAY_BY_LINK)
                .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                .withLink(token)
                .build()
        WebPaymentService.pay(this, authorizationDetails)
    }

    /**
     * Only the link is set here, so the CVV dialog gets no authorization type or continue URL.
     */
    private fun validateCvv(token: String) {
        val authorizationDetails =
            AuthorizationDetails.Builder()
                .withLink(token)
                .build()
        CvvValidationService.validateCvv(
            supportFragmentManager,
            authorizationDetails
        ) { paymentStatus: com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus? ->
            when (paymentStatus) {
                com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus.PAYMENT_ERROR -> finishWithMessage(
                    null
                )
                com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus.CANCEL_PAYMENT -> finishWithMessage(
                    null
                )
                com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus.SUCCESS -> finishWithSuccess()
                else -> {
                }

            }
        }
    }

    /**
     * Uses a fresh Intent, so none of the launching extras go back with status 3; message is null
     * for SDK errors and the close dialog.
     */
    private fun finishWithMessage(message: String?) {
        Intent().also {
            it.putExtra("PAYMENT_STATUS", 3)
            it.putExtra("PAYMENT_MESSAGE", message)
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    private fun showLoader() {
        binding.containerLoader.visible()
        animator?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the PayU web payment screen
        if (requestCode == 501) {
            when (data?.getParcelableExtra<PaymentDetails>("INTENT_WEB_PAYMENT_EXTRA")?.webPaymentStatus) {
                // If the view model holds no CVV link, nothing happens and the activity waits.
                WebPaymentStatus.WARNING_CONTINUE_CVV -> viewModel.cvvLink().value?.also {
                    validateCvv(it)
                }

                WebPaymentStatus.SSL_VALIDATION_ERROR -> finishWithMessage(null)
                WebPaymentStatus.SUCCESS -> finishWithSuccess()
                WebPaymentStatus.PAYMENT_ERROR -> finishWithMessage(null)
                WebPaymentStatus.CANCEL_PAYMENT ->
                    finishWithMessage(null)

                else -> {}
            }
        }
    }

    private fun hideLoader() {
        binding.containerLoader.gone()
        // end() jumps to the final rotation of 360 degrees, which matches the start, while
        // onDestroy uses cancel().
        animator?.end()
    }

    /**
     * Reuses the launching intent, so its original extras go back to the caller along with status
     * 4.
     */
    private fun finishWithSuccess() {
        intent.also {
            it.putExtra("PAYMENT_STATUS", 4)
            setResult(Activity.RESULT_OK, it)
        }
        viewModel.completePayment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit and read by activityCrated and the loader methods, so it is inflated
        // before the base onCreate runs.
        binding = OperatorPayuBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.v(false)

        binding.closeButton.setOnClickListener {
            showConfirmDialog(this, it)
        }
    }

    /**
     * Absent numeric extras default to 0, so a missing paymentTypeId becomes
     * getByPaymentTypeId(0), and that result decides whether startPaymentByType falls through to
     * handleNoPaymentType.
     */
    private fun readIntentExtras() {
        viewModel.setOrderId(intent?.extras?.getInt("orderId", 0) ?: 0)
        blikCode = intent?.extras?.getString("blikCode") ?: ""
        viewModel.setToken(intent?.extras?.getString("token", "") ?: "")
        blikToken = intent?.extras?.getSerializable("blikToken") as BlikToken?
        blikRegisterToken = intent?.extras!!.getBoolean("blikRegisterToken")
        cardHelperHolder = intent?.extras?.getSerializable("cardHelperHolder") as CardHelperHolder?
        paymentType =
            PaymentType.getByPaymentTypeId(
                intent?.extras?.getInt(
                    "paymentTypeId",
                    0
                ) ?: 0
            )
        googlePayToken = intent?.extras?.getString("googlePayToken")
    }

    /**
     * Nothing calls setResult here, so the caller gets RESULT_CANCELED unless a result was set
     * earlier.
     */
    private fun handleNoPaymentType() {
        TSnackBarHelper.show(binding.root, getString(R.string.payu_err_no_payment_type))
        finish()
    }

    private fun showBankSelectionScreen() {
        // Resetting to false first means an earlier true cannot resume the payment before the user
        // picks a bank again.
        viewModel.bankConfirmed().value = false

        intent.apply {
            // Status 4 goes on the launching intent before any bank is chosen, so a later finish
            // without a new result still reports it.
            putExtra("PAYMENT_STATUS", 4)
            setResult(Activity.RESULT_OK, this)
        }
        binding.toolbar.visible()
        hideLoader()
        changeFragment(SelectBankBlikFragment(), false, "Bank do blika")
    }

    private fun showBlikSuccessDialog() {
        BlikSuccessDialog().show(supportFragmentManager, "DIALOG")
    }

    companion object {

        /**
         * Yes ends the payment through finishWithMessage with a null message, giving status 3;
         * Cancel only closes the dialog.
         */
        private fun showConfirmDialog(activity: OperatorPayUActivity, view: View) {
            val message = activity.getString(R.string.payu_resign)
            AlertDialog.Builder(activity.context, R.style.DialogAnimation)
                .f(message)
                .setPositiveButton(R.string.dialog_yes) { dialog, which ->
                    onConfirmClick(activity, dialog, which)
                }
                .setNegativeButton(R.string.dialog_cancel) { dialog, witch -> onCancelClick(dialog, witch) }
                .create()
                .show()
        }

        private fun onCancelClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onConfirmClick(activity: OperatorPayUActivity, dialog: DialogInterface, which: Int) {
            activity.finishWithMessage(null)
        }
    }
}
