/*
 * Runs one gift-card payment through the PayU SDK and reports the outcome, as a PAYMENT_STATUS
 * extra, to whoever started the activity. createIntent packs the order and payment inputs into
 * extras, and the activity reads them back when it is created. It then starts the view-model call
 * that matches the payment type and reacts to the results the view model posts to LiveData. A
 * result can lead to a web authorization (pay-by-link or 3DS), a CVV check, a BLIK bank picker or
 * the confirmation fragment. The confirmation fragment asks the view model to check the order
 * status.
 */
package pl.com.ralmetra.centauros.giftcard.payment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.android.front.sdk.payment_add_card_module.service.CvvValidationService
import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.payment.activity.Hilt_GiftCardPayUActivity as BasePaymentActivity
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.payment.fragment.GiftCardPayUConfirmationFragment
import pl.com.ralmetra.centauros.giftcard.payment.fragment.GiftCardSelectBlikFragment
import pl.com.ralmetra.centauros.payU.PayUPaymentExceptions
import pl.com.ralmetra.centauros.payment.dialogs.BlikSuccessDialog
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.databinding.ActivityGiftCardPayUBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPayUViewModel as GiftCardPayViewModel
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPayUViewModel.PaymentResult as GiftCardPayState

/**
 * Extends the Hilt-generated base, typed with the view model and binding classes that
 * viewModelClass and inflateBinding supply; viewModel, binding, changeFragment and the progress
 * dialog come from that base.
 */
@AndroidEntryPoint
class GiftCardPayUActivity: BasePaymentActivity<GiftCardPayViewModel, ActivityGiftCardPayUBinding>() {

    companion object {

        /**
         * The extra keys must match those in readIntentExtras. cardHelperHolder and blikToken are
         * read back with getSerializable, and a null isRegisterBlikToken is read back as false.
         */
        fun createIntent(context: Context,
                         orderId: Int,
                         paymentTypeId: Int,
                         googlePayToken: String?,
                         cardHelperHolder: CardHelperHolder?,
                         blikCode: String?,
                         blikToken: BlikToken?,
                         isRegisterBlikToken: Boolean?,
                         orderToken: String?): Intent {
            val intent = Intent(context, GiftCardPayUActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("payment_type_id", paymentTypeId)
            intent.putExtra("google_pay_token", googlePayToken)
            intent.putExtra("card_helper_holder", cardHelperHolder)
            intent.putExtra("blik_code", blikCode)
            intent.putExtra("blik_token", blikToken)
            intent.putExtra("is_register_blik_token", isRegisterBlikToken)
            intent.putExtra("order_token", orderToken)
            return intent
        }
    }

    /**
     * These hold their defaults until readIntentExtras fills them, so it must run before anything
     * that pays or shows a confirmation.
     */
    private var orderId: Int = 0
    private var paymentTypeId: Int = 0
    private var blikCode: String? = null
    private var cardHelperHolder: CardHelperHolder? = null
    private var googlePayToken: String? = null
    private var blikToken: BlikToken? = null
    private var isRegisterBlikToken: Boolean = false
    private var orderToken: String? = null

    override val viewModelClass: Class<GiftCardPayViewModel> get() = GiftCardPayViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityGiftCardPayUBinding {
        return ActivityGiftCardPayUBinding.inflate(inflater, container, false)
    }

    override val analyticsName: String get() = "Karta podarunkowa payu"

    /**
     * The order is required: initPayment branches on the extras, so readIntentExtras comes first.
     * Observers are attached after payments launch, but LiveData hands its latest value to a newly
     * active observer, so a result posted in between is still delivered.
     */
    override fun activityCrated() {
        disableScreenshots()
        readIntentExtras()
        initPayment()
        setObservers()
        setupToolbar()
    }

    private fun readIntentExtras() {
        // The `!!` throws if the intent has no extras at all. A missing order_id or
        // payment_type_id becomes 0, which initPayment's else branch then handles for the type.
        orderId = intent.extras!!.getInt("order_id")
        blikCode = intent.extras?.getString("blik_code")
        cardHelperHolder = intent.extras?.getSerializable("card_helper_holder") as CardHelperHolder?
        paymentTypeId = intent.extras!!.getInt("payment_type_id")
        googlePayToken = intent.extras?.getString("google_pay_token")
        blikToken = intent.extras?.getSerializable("blik_token") as BlikToken?
        isRegisterBlikToken = intent.extras!!.getBoolean("is_register_blik_token", false)
        // The default applies when the key is missing, so orderToken is usually "" rather than
        // null, and the BLIK one-click branch still calls getPrice with it.
        orderToken = intent.extras?.getString("order_token", "")
    }

    /**
     * Only BLIK one-click shows the success dialog; for both BLIK types the confirmation fragment
     * and status check follow.
     */
    private fun proceedAfterBlikConfirm() {
        if (paymentTypeId == GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId) {
            showBlikSuccessDialog()
        }
        showPaymentConfirmation(orderId, paymentTypeId)
    }

    /**
     * Each branch runs its suspend call in lifecycleScope, so it stops if the activity is
     * destroyed. Plain BLIK does nothing when blikCode is null. In the one-click branch,
     * payBlikOneClick is skipped on a null token, and getPrice runs after it in the same coroutine
     * either way.
     */
    private fun initPayment() {
        when (PaymentType.getByPaymentTypeId(paymentTypeId)) {
            PaymentType.BANK_PAYU -> lifecycleScope.launch { viewModel.payBank(orderId) }
            PaymentType.BLIK -> lifecycleScope.launch { blikCode?.let { viewModel.payBlik(orderId, it, isRegisterBlikToken) } }
            PaymentType.BLIK_ONE_CLICK -> lifecycleScope.launch {
                blikToken?.value?.let { viewModel.payBlikOneClick(orderId, it)}
                orderToken?.let { viewModel.getPrice(orderId, it)}
            }
            PaymentType.CARD -> lifecycleScope.launch { viewModel.payPayUCard(orderId, cardHelperHolder) }
            PaymentType.G_PAY -> lifecycleScope.launch { viewModel.payGooglePayu(orderId, googlePayToken) }
            else -> {
                // An unknown payment type shows a snackbar and finishes without setting a result.
                TSnackBarHelper.show(binding.rootView, getString(R.string.payment_type_not_acceptable))
                finish()
            }
        }
    }

    /**
     * Status 3 is sent with RESULT_OK like every other exit, so callers must read PAYMENT_STATUS
     * rather than resultCode.
     */
    private fun finishWithMessage(message: String? = null) {
        val returnIntent = Intent()
        returnIntent.putExtra("PAYMENT_STATUS", 3)
        returnIntent.putExtra("PAYMENT_MESSAGE", message)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun finishWithSuccess() {
        val returnIntent = Intent()
        returnIntent.putExtra("PAYMENT_STATUS", 1)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Only records the message in Crashlytics, wrapped as PayUPaymentExceptions; nothing is shown
     * to the user.
     */
    private fun reportError(message: String) {
        FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions(message))
    }

    /**
     * paymentResult drives the flow. Errors finish with status 3, and a failed one-click payment
     * opens the BLIK bank picker. Card and BLIK successes lead to the confirmation, and
     * CompletedPayment finishes with status 1. CVV and 3DS results are ignored when their content
     * is null, and so are unlisted states.
     */
    private fun setObservers() {
        viewModel.paymentResult.observe(this) { state ->
            when (state) {
                is GiftCardPayState.ErrorPayment -> finishWithMessage(state.message)
                is GiftCardPayState.BankSuccessPayment -> startPayLinkPayment(state.content)
                is GiftCardPayState.ErrorBlikOneClickPayment -> showBlikSelection()
                GiftCardPayState.CardSuccessPayment -> showPaymentConfirmation(orderId, paymentTypeId)
                is GiftCardPayState.CardCVV -> state.content?.let { startCvvValidation(it) }
                is GiftCardPayState.Card3DS -> state.content?.let { start3dsPayment(it) }
                GiftCardPayState.CompletedPayment -> finishWithSuccess()
                GiftCardPayState.BlikSuccessPayment -> proceedAfterBlikConfirm()
                else -> {}
            }
        }
        // View-model messages go to crash reporting only and are never displayed.
        viewModel.message.observe(this) { errorMessage -> reportError(errorMessage) }
        viewModel.progressLiveData.observe(this) { inProgress -> if (inProgress) showProgressDialog() else hideProgressDialog() }
        // payRequested turns true once the user confirms in the bank picker; the stored app key is
        // then used for a one-click payment.
        viewModel.payRequested.observe(this) { confirmed ->
            if (confirmed) {
                // A confirmation does nothing unless a BLIK bank (its app key) has been chosen.
                viewModel.selectedBankAppKey?.let { link ->
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    // Hides the title shown by showBlikSelection; a missing token is sent as ""
                    // instead of skipping the call.
                    lifecycleScope.launch { viewModel.payBlikOneClickWithAppKey(orderId, blikToken?.value ?: "", link) }
                }
            }
        }
    }

    /**
     * FLAG_SECURE keeps the window's card and BLIK data out of screenshots and screen recordings.
     */
    private fun disableScreenshots() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun showBlikSuccessDialog() {
        val blikDialog = BlikSuccessDialog()
        // With no listener the dialog only informs the user; proceedAfterBlikConfirm goes on to
        // the confirmation at once.
        blikDialog.blikDialogActionListener = null
        blikDialog.show(supportFragmentManager, "DIALOG")
    }

    private fun start3dsPayment(link: String) {
        // The continue URL is fixed and shared with pay-by-link. The outcome arrives as a
        // WebPaymentStatus, which onActivityResult handles.
        WebPaymentService.pay(this, AuthorizationDetails.Builder()
            .withAuthorizationType(PaymentAuthorization._3DS)
            .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
            .withLink(link).build())
    }

    private fun startPayLinkPayment(link: String?) {
        // A null link starts nothing, so the activity stays open with no further step.
        link?.let {
            WebPaymentService.pay(this, AuthorizationDetails.Builder()
                .withAuthorizationType(PaymentAuthorization.PAY_BY_LINK)
                .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                .withLink(link).build())
        }
    }

    private fun startCvvValidation(link: String) {
        // Success goes to the confirmation, while error and cancel both finish with status 3 and
        // no message; other statuses are ignored.
        CvvValidationService.validateCvv(supportFragmentManager, AuthorizationDetails.Builder()
            .withLink(link)
            .build()) { status ->
            when (status) {
                CvvPaymentStatus.SUCCESS -> showPaymentConfirmation(orderId, paymentTypeId)
                CvvPaymentStatus.PAYMENT_ERROR -> finishWithMessage()
                CvvPaymentStatus.CANCEL_PAYMENT -> finishWithMessage()
                else -> {}
            }
        }
    }

    private fun showBlikSelection() {
        //reset confirmation state
        viewModel.payRequested.value = false
        // Unlike the other exits, this status is written into the activity's own launch intent,
        // which is then set as the result.
        intent.putExtra("PAYMENT_STATUS", 4)
        setResult(Activity.RESULT_OK, intent)

        binding.toolbar.visibility = View.VISIBLE

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setTitle("Płatność")
        }

        // The navigation icon asks before aborting. Confirming finishes with status 3 and no
        // message, and cancel only closes the dialog.
        binding.toolbar.setNavigationOnClickListener {
            AlertDialog.Builder(context, R.style.CentaurosDialogTheme)
                .setMessage(getString(R.string.dialog_blik_abort_body))
                .setPositiveButton(R.string.dialog_blik_abort) { _, _ -> finishWithMessage() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create().show()
        }

        changeFragment(GiftCardSelectBlikFragment(), false, "Bank do blika")
    }

    /**
     * Status 4 is set before the fragment swap, so a user who leaves now reports it. This can be
     * reached several times, from card success, CVV success and web success or cancel, and each
     * time calls checkStatus again.
     */
    private fun showPaymentConfirmation(orderId: Int, paymentTypeId: Int) {
        //set status for confirmation
        val returnIntent = Intent()
        returnIntent.putExtra("PAYMENT_STATUS", 4)
        setResult(Activity.RESULT_OK, returnIntent)

        changeFragment(GiftCardPayUConfirmationFragment(), false, "Potwierdzenie płatności")

        viewModel.checkStatus(orderId, paymentTypeId)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The toolbar stays invisible, but takes up space, until showBlikSelection makes it
        // visible.
        binding.toolbar.visibility = View.INVISIBLE

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 501 is handled. Null data or missing details fall to the else branch
        // and do nothing.
        if (requestCode == 501) {
            val paymentDetails: PaymentDetails? = data?.getParcelableExtra("INTENT_WEB_PAYMENT_EXTRA")
            when (paymentDetails?.webPaymentStatus) {
                WebPaymentStatus.SUCCESS -> showPaymentConfirmation(orderId, paymentTypeId)
                // A cancelled web payment still goes to the confirmation, leaving the status check
                // to decide the result.
                WebPaymentStatus.CANCEL_PAYMENT -> showPaymentConfirmation(orderId, paymentTypeId)
                WebPaymentStatus.PAYMENT_ERROR -> finishWithMessage()
                WebPaymentStatus.SSL_VALIDATION_ERROR -> finishWithMessage()
                // Uses the view model's current contentData as the CVV link; if it is null,
                // nothing happens.
                WebPaymentStatus.WARNING_CONTINUE_CVV -> viewModel.contentData.value?.let { link -> startCvvValidation(link) }
                else -> {}
            }
        }
    }
}
