/*
 * Drives one PayU payment for an order from start to final result and reports the outcome to the
 * caller through setResult extras. activityCrated reads the launch extras, then after a short
 * delay dispatches on the payment type to one initiate method. Each initiate method posts a PayU
 * initialize request and reacts to success, warning or error in one of three ways: it finishes
 * with an error, opens a PayU web or CVV flow, or moves to showConfirmation. Web flow results
 * return through onActivityResult and feed the same paths. showConfirmation swaps in a
 * confirmation fragment and starts pollStatus, which ends the activity once the order completes,
 * fails or runs out of time, with the resumed flag, deadline and viewModel fields shared across
 * these paths.
 */
package pl.com.ralmetra.centauros.payU

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.android.front.sdk.payment_add_card_module.service.CvvValidationService
import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityPayUBinding
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.payU.dao.PayUDao
import pl.com.ralmetra.centauros.payU.fragments.PayUConfirmationFragment
import pl.com.ralmetra.centauros.payU.fragments.PayUSelectBlikFragment
import pl.com.ralmetra.centauros.payU.model.AlternativeBlik
import pl.com.ralmetra.centauros.payU.model.IntiatePayUTransactionBody
import pl.com.ralmetra.centauros.payU.model.PayUResponseFlatten
import pl.com.ralmetra.centauros.payU.model.PayUTransactionStatus
import pl.com.ralmetra.centauros.payment.dialogs.BlikSuccessDialog
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoPayUConfirmationFragment
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.utils.Logger as DebugLogger
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import javax.inject.Inject

/**
 * payUDao and takeAndGoMessagesHelper are lateinit fields filled by Hilt, so they must be injected
 * before activityCrated or any initiate method touches them, or access throws
 * UninitializedPropertyAccessException; viewModel, paymentHelper and preferencesHelper come from
 * the base class chain.
 */
@AndroidEntryPoint
class PayUActivity : Hilt_PayUActivity<PayUViewModel>() {
    /**
     * True between onResume and onPause, and true from the start. pollStatus reads it: while false
     * and not destroyed, any status except COMPLETED is simply polled again instead of handled.
     */
    var resumed = true
        private set

    /**
     * End of the take-and-go payment window in epoch milliseconds, set in activityCrated;
     * pollStatus ends with an error once System.currentTimeMillis reaches it.
     */
    var deadline: Long = 0
        private set

    lateinit var binding: ActivityPayUBinding

    @Inject
    lateinit var payUDao: PayUDao

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Link from the last card or Google Pay warning response, kept so the CVV step can start
     * later, including after the web flow reports WARNING_CONTINUE_CVV.
     */
    var paymentLink: String? = null
    /**
     * BLIK code from the launch intent; when it is empty, the BLIK branch of the dispatch starts
     * no request.
     */
    private var blikCode: String = ""

    /**
     * Remaining poll budget in milliseconds outside take-and-go; pollStatus subtracts 3000 for
     * each non-completed response.
     */
    var retryDelay: Long = 60_000
    /**
     * Length of the take-and-go window in seconds, read from a server message in activityCrated
     * (60 if that message is absent); it sets deadline and is passed to the take-and-go
     * confirmation fragment.
     */
    private var blikWindowSeconds: Int? = 0

    /**
     * Resolved lazily because getString needs the activity's context, which exists only after the
     * activity is attached; it backs analyticsName.
     */
    private val analyticsTitle by lazy { getString(R.string.title_screen_payu) }

    // Polls the order status every 3 seconds until it completes, fails or times out.
    private fun pollStatus(orderId: Int, paymentType: PaymentType) {
        // Each call sends one status request and the next one is posted from its callback, so a
        // chain has at most one request in flight at a time.
        payUDao.payUStatus(orderId)
            .enqueue(object : ApiCallback<BaseServerResponse<PayUTransactionStatus>>(this) {
                override fun onSuccess(
                    response: BaseServerResponse<PayUTransactionStatus>?,
                    httpResponse: Response<BaseServerResponse<PayUTransactionStatus>>?,
                    call: Call<BaseServerResponse<PayUTransactionStatus>>,
                ) {
                    // Only the first order in the response is read; when there is none, nothing
                    // further is scheduled and this polling chain stops.
                    val status = response?.value?.orders?.firstOrNull()
                    if (status != null) {
                        // While paused and not destroyed, every status except COMPLETED, even a
                        // failure, is polled again in 3 s rather than handled; the timeout check
                        // below still counts that attempt.
                        if (!resumed && !isDestroyed && status.status != "COMPLETED"
                        ) {
                            Handler().postDelayed({ pollStatus(orderId, paymentType) }, 3000)
                        } else {
                            when {
                                status.status == "COMPLETED" -> finishWithSuccess(
                                    paymentType,
                                )

                                // Any status outside COMPLETED and the two waiting states is
                                // treated as a final failure and returns status 3.
                                status.status != "WAITING_FOR_CONFIRMATION" && status.status != "PENDING" -> finishWithError(
                                    paymentType,
                                )

                                else -> Handler().postDelayed(
                                    {
                                        // Runnables posted to a Handler still run after the
                                        // activity is destroyed, so this check stops the chain at
                                        // that point.
                                        if (!isDestroyed) {
                                            pollStatus(orderId, paymentType)
                                        }
                                    },
                                    3000,
                                )
                            }
                        }
                        // A completed payment is final. This timeout check runs after every
                        // other non-null response, whatever the branch above did. In the
                        // take-and-go flow it uses the wall-clock deadline set in activityCrated.
                        // Otherwise it spends retryDelay in 3000 ms steps: 60_000 / 3000 = 20
                        // decrements, so the 21st response, seen with retryDelay at 0, ends with
                        // an error.
                        if (status.status == "COMPLETED") return
                        if (viewModel.takeAndGo) {
                            // Example: a 60-second window gives a deadline 60_000 ms after
                            // activityCrated ran, and the first non-completed response at or after
                            // that moment ends with an error.
                            if (System.currentTimeMillis() >= deadline) {
                                finishWithError(paymentType)
                            }
                        } else {
                            if (retryDelay > 0) {
                                retryDelay -= 3000
                            } else {
                                finishWithError(paymentType)
                            }
                        }

                    }
                }

            })
    }

    /**
     * In take-and-go the back button is ignored. Elsewhere finish() returns whatever result was
     * last set, or RESULT_CANCELED if nothing was set yet.
     */
    override fun onBackPressed() {
        if (viewModel.takeAndGo) {
            return
        } else {
            finish()
        }
    }

    override val analyticsName: String get() = analyticsTitle
    override val viewModelClass: Class<PayUViewModel> get() = PayUViewModel::class.java

    /**
     * Saved BLIK token from the intent; its value is the token for the one-click and code-based
     * BLIK requests, and an empty string is sent when it is null.
     */
    private var blikToken: BlikToken? = null

    /**
     * Register flag sent with the first BLIK code request; false when the extra is absent.
     */
    private var blikRegisterToken = false

    /**
     * Card passed in the intent; when it is set, CARD payments use it instead of
     * paymentHelper.cardHelperHolder.
     */
    private var cardHelperHolder: CardHelperHolder? = null

    /**
     * The toolbar starts hidden; showBlikSelection shows it with a back arrow that opens a cancel
     * dialog, and showConfirmation hides it again.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.visibility = INVISIBLE
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp)
        }
    }

    /**
     * Reads the launch extras into fields and the viewModel, fixes the take-and-go deadline, marks
     * the window secure, schedules the payment dispatch and installs the progress observer.
     * Missing int and string extras default to 0 and an empty string.
     */
    override fun activityCrated() {
        setupToolbar()
        // This id is reused for confirmation and polling after the web and CVV flows return.
        viewModel.orderId = intent.extras?.getInt("orderId", 0) ?: 0
        this.blikCode = intent.extras?.getString("blikCode", "") ?: ""
        viewModel.paymentToken = intent.extras?.getString("token", "") ?: ""
        // getSerializable returns null when the extra was never put, as with createIntent, so
        // blikToken and cardHelperHolder then stay null.
        blikToken = intent.extras?.getSerializable("blikToken") as BlikToken?
        blikRegisterToken = intent.extras?.getBoolean("blikRegisterToken") as Boolean
        cardHelperHolder =
            intent.extras?.getSerializable("cardHelperHolder") as CardHelperHolder?
        viewModel.takeAndGo = intent.extras?.getBoolean("is_ralmetra_go") as Boolean
        // Looks up the message with the pending-payment id and parses its value as seconds. For
        // example, "90" gives 90 and later a 90_000 ms window; a null list or no such message
        // gives 60.
        blikWindowSeconds = takeAndGoMessagesHelper.listMessages?.find {
            it.id == TakeAndGoMessageType.SNG_PENDING_PAYMENT_INFO.type
        }?.value?.toInt() ?: 60
        // Fixed at creation, so time spent before confirmation also counts against the window.
        deadline =
            System.currentTimeMillis() + (blikWindowSeconds?.times(1_000) ?: 60).toLong()
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays while payment screens are shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        // The type id comes from the launch intent and is 0 when missing.
        val paymentType = PaymentType.getByPaymentTypeId(
            intent.extras?.getInt(
                "paymentTypeId",
                0,
            ) ?: 0,
        )
        // Dispatch runs 1000 ms after setup. For CARD, a holder passed in the intent takes
        // precedence over paymentHelper.cardHelperHolder.
        Handler().postDelayed({
            // Each branch sends at most one initialize request; the other types end at once.
            when (paymentType) {
                PaymentType.BANK_PAYU -> initiateBankPayU(viewModel.orderId)
                PaymentType.CARD -> cardHelperHolder?.let {
                    initiateCardWithHolder(viewModel.orderId, it)
                } ?: initiateCard(viewModel.orderId)
                // With an empty blikCode nothing is started and the activity stays open.
                PaymentType.BLIK -> if (blikCode.length > 0) initiateBlik(
                    viewModel.orderId,
                    blikCode,
                    blikRegisterToken,
                )
                // A null saved token is sent as an empty string.
                PaymentType.BLIK_ONE_CLICK -> initiateBlikOneClick(
                    viewModel.orderId,
                    blikToken?.value ?: "",
                )

                // Null when the extra is missing, and passed on unchanged.
                PaymentType.G_PAY -> initiateGooglePay(
                    viewModel.orderId,
                    intent.extras?.getString("googlePayToken", ""),
                )

                else -> {
                    // Ends without calling setResult, so unless a result was set earlier the
                    // caller receives RESULT_CANCELED.
                    Toast.makeText(this, "Nieobsługiwany typ płatności", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }, 1000)
        // The second BLIK request is triggered from here. showBlikSelection clears orderNumber and
        // sets progress to false first. initiateBlikWithCode clears orderNumber in onFinally, so
        // each non-empty number starts one request.
        viewModel.progressLiveData.observe(this) {
            if (it) {
                if (viewModel.orderNumber?.isNotEmpty() == true) {
                    // Hides the title that showBlikSelection turned on before the retry request
                    // starts.
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    initiateBlikWithCode(
                        viewModel.orderId,
                        blikToken?.value ?: "",
                        viewModel.orderNumber ?: "",
                    )
                }
            }
        }
    }

    /**
     * Starts a BLIK payment using the code from the launch intent as the token and registerToken
     * as the register flag. A success status shows BlikSuccessDialog and moves to
     * showConfirmation, where polling decides the real outcome; a non-success status or an error
     * ends with status 3.
     */
    private fun initiateBlik(orderId: Int, token: String, registerToken: Boolean) {
        showProgressDialog()
        payUDao.payUInitialize(
            IntiatePayUTransactionBody(
                token,
                null,
                preferencesHelper.uuid,
                registerToken,
            ), orderId, true,
        ).enqueue(object : ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
            this,
            false,
            false,
        ) {
            // Runs on every outcome, so the code held on paymentHelper is cleared whether the
            // request succeeds or fails.
            override fun onFinally() {
                super.onFinally()
                paymentHelper.blikCode = null
                hideProgressDialog()
            }

            override fun onError(
                response: BaseServerResponse<PayUResponseFlatten>?,
                errors: List<String>?,
            ) {
                super.onError(response, errors)
                // The server's error lines are joined into PAYMENT_MESSAGE for the caller, and the
                // same text is recorded as a non-fatal exception in Crashlytics.
                finishWithError(PaymentType.BLIK, FormatUtils.displyStringArray(errors))
                FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment error BLIK:${FormatUtils.displyStringArray(errors)}"))
            }

            override fun onSuccess(
                body: BaseServerResponse<PayUResponseFlatten>?,
                response: Response<BaseServerResponse<PayUResponseFlatten>>,
                call: Call<BaseServerResponse<PayUResponseFlatten>>,
            ) {
                // A response whose value is null changes nothing here; the progress dialog still
                // closes in onFinally.
                body?.value?.let {
                    if (it.status?.isSuccess == true) {
                        val dialog = BlikSuccessDialog()
                        // DialogFragment.show commits a fragment transaction and throws
                        // IllegalStateException if state was already saved; the exception is
                        // dropped so confirmation still runs.
                        try {
                            dialog.show(supportFragmentManager, "DIALOG")
                        } catch (ex: Exception) {
                        }
                        showConfirmation(orderId, PaymentType.BLIK)
                    } else {
                        finishWithError(PaymentType.BLIK)
                    }
                }
            }
        })
    }

    /**
     * Pays with a saved BLIK token tagged BLIK_TOKEN. Success clears the saved token and moves to
     * confirmation. A warning that is not a success but requires more info carries alternatives,
     * which lead to the bank selection screen and later to initiateBlikWithCode through the
     * progress observer. Any other outcome ends with status 3.
     */
    private fun initiateBlikOneClick(orderId: Int, token: String) {
        showProgressDialog()
        payUDao.payUInitialize(
            IntiatePayUTransactionBody(
                token,
                "BLIK_TOKEN",
                preferencesHelper.uuid,
                false,
            ), orderId, true,
        ).enqueue(object : ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
            this,
            false,
            false,
        ) {
            override fun onFinally() {
                super.onFinally()
                hideProgressDialog()
            }

            override fun onError(
                response: BaseServerResponse<PayUResponseFlatten>?,
                errors: List<String>?,
            ) {
                super.onError(response, errors)
                // Unlike the code-based retry, this error passes the server messages on as
                // PAYMENT_MESSAGE.
                finishWithError(
                    PaymentType.BLIK_ONE_CLICK,
                    FormatUtils.displyStringArray(errors),
                )
                FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment error BLIK ONE CLICK:${FormatUtils.displyStringArray(errors)}"))
            }

            override fun onSuccess(
                body: BaseServerResponse<PayUResponseFlatten>?,
                response: Response<BaseServerResponse<PayUResponseFlatten>>,
                call: Call<BaseServerResponse<PayUResponseFlatten>>,
            ) {
                body?.value?.let {
                    if (it.status?.isSuccess == true) {
                        // The saved token on paymentHelper is cleared only after a success status.
                        paymentHelper.blikToken = null
                        showConfirmation(orderId, PaymentType.BLIK_ONE_CLICK)
                    } else {
                        finishWithError(PaymentType.BLIK_ONE_CLICK)
                    }
                }
            }

            override fun onWarning(
                response: BaseServerResponse<PayUResponseFlatten>?,
                warnings: List<String>?,
            ) {
                response?.value?.let {
                    if (it.status?.isSuccess == false && it.status?.requiresMoreInfo == true) {
                        // Alternatives are cast to List<AlternativeBlik> for the selection
                        // fragment, and orderNumber is reset so the progress observer starts no
                        // request until a new number is chosen.
                        viewModel.alternativeBliks = it.alternatives as List<AlternativeBlik>
                        viewModel.orderNumber = null
                        showBlikSelection()
                    } else {
                        finishWithError(PaymentType.BLIK_ONE_CLICK)
                    }
                }
            }
        })
    }

    /**
     * Switches to bank selection for one-click BLIK. Status 4 is stored as the result first, so
     * the caller still gets it if the activity ends here. Progress is set to false so the observer
     * in activityCrated stays idle until progressLiveData turns true again with a non-empty
     * orderNumber.
     */
    fun showBlikSelection() {
        viewModel.progressLiveData.value = false
        intent.putExtra("PAYMENT_STATUS", 4)
        setResult(Activity.RESULT_OK, intent)
        binding.toolbar.visibility = VISIBLE
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setTitle("Płatność")
        }
        // Toolbar back asks for confirmation: confirming ends with status 3, and dismissing keeps
        // the selection open.
        binding.toolbar.setNavigationOnClickListener {
            val message = if (viewModel.takeAndGo) {
                getString(R.string.take_and_go_payment_fail_info)
            } else {
                getString(R.string.payU_transaction_canceled)
            }
            AlertDialog.Builder(context, R.style.Theme_Ralmetra_Dialog)
                .setMessage(message)
                .setPositiveButton(R.string.takeandgo_payment_cancel_confirmation) { _, _ ->
                    finishWithError(PaymentType.BLIK_ONE_CLICK)
                }
                .setNegativeButton(R.string.alert_dialog_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.create()
                .show()
        }
        changeFragment(PayUSelectBlikFragment(), false, "Bank do blika")
    }

    /**
     * Repeats the one-click BLIK request with the saved token and the chosen alternative's
     * orderNumber as the code. Any returned value counts as accepted and moves to confirmation,
     * where polling decides the outcome; an error ends with status 3.
     */
    private fun initiateBlikWithCode(orderId: Int, token: String, code: String?) {
        showProgressDialog()
        payUDao.payUInitialize(
            IntiatePayUTransactionBody(
                token,
                null,
                preferencesHelper.uuid,
                false,
                code,
            ), orderId, true,
        ).enqueue(object : ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
            this,
            false,
            false,
        ) {
            // Runs on every outcome, so paymentHelper.blikToken is cleared here even on error,
            // whereas initiateBlikOneClick clears it only on success.
            override fun onFinally() {
                super.onFinally()
                paymentHelper.blikToken = null
                viewModel.orderNumber = null
                hideProgressDialog()
            }

            override fun onError(
                response: BaseServerResponse<PayUResponseFlatten>?,
                errors: List<String>?,
            ) {
                super.onError(response, errors)
                finishWithError(PaymentType.BLIK_ONE_CLICK)
                FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment error BLIK ONE CLICK:${FormatUtils.displyStringArray(errors)}"))
            }

            override fun onSuccess(
                body: BaseServerResponse<PayUResponseFlatten>?,
                response: Response<BaseServerResponse<PayUResponseFlatten>>,
                call: Call<BaseServerResponse<PayUResponseFlatten>>,
            ) {
                body?.value?.let {
                    showConfirmation(orderId, PaymentType.BLIK_ONE_CLICK)
                }
            }

            // Overridden without calling super, so the base warning handling does not run and a
            // warning leaves the current screen and state in place.
            override fun onWarning(
                response: BaseServerResponse<PayUResponseFlatten>?,
                warnings: List<String>?,
            ) {
            }
        })
    }

    /**
     * Pays with the card held on paymentHelper. The request type is CARD_CYPHERED for an encrypted
     * card and null otherwise. The response either succeeds directly or warns with a CVV or 3DS
     * step, whose result comes back through startCvvValidation or onActivityResult.
     */
    private fun initiateCard(orderId: Int) {
        showProgressDialog()
        // With no card on paymentHelper the null-safe check counts it as not encrypted.
        val holder = if (paymentHelper.cardHelperHolder?.isCardCrypted ?: false) "CARD_CYPHERED" else null
        Logger.log("selectedCardHolder ${paymentHelper.cardHelperHolder?.cardName}")
        // Without a card or a card token no request is made; the user sees a toast and the result
        // is status 3.
        if (paymentHelper.cardHelperHolder != null && paymentHelper.cardHelperHolder!!.cardTokenValue != null) {
            payUDao.payUInitialize(
                IntiatePayUTransactionBody(
                    paymentHelper.cardHelperHolder!!.cardTokenValue,
                    holder,
                    preferencesHelper.uuid,
                ),
                orderId,
                true,
            ).enqueue(object :
                ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
                    this,
                    false,
                    false,
                ) {
                override fun onFinally() {
                    super.onFinally()
                    hideProgressDialog()
                }

                override fun onError(
                    payUResponseFlattenBaseServerResponse: BaseServerResponse<PayUResponseFlatten>,
                    errors: List<String>,
                ) {
                    super.onError(payUResponseFlattenBaseServerResponse, errors)
                    // pendingCardPayment is cleared on the error, success and warning answers
                    // alike.
                    paymentHelper.pendingCardPayment = null
                    finishWithError(PaymentType.CARD)
                    FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment error Card:${FormatUtils.displyStringArray(errors)}"))
                }

                override fun onSuccess(
                    body: BaseServerResponse<PayUResponseFlatten>?,
                    response: Response<BaseServerResponse<PayUResponseFlatten>>,
                    call: Call<BaseServerResponse<PayUResponseFlatten>>,
                ) {
                    body?.value?.let { response ->
                        paymentHelper.pendingCardPayment = null
                        // Only a success status moves to confirmation; otherwise nothing further
                        // happens in this callback.
                        if (response.status!!.isSuccess) {
                            showConfirmation(orderId, PaymentType.CARD)
                        }
                    }
                }

                override fun onWarning(
                    payUResponseFlattenBaseServerResponse: BaseServerResponse<PayUResponseFlatten>,
                    warnings: List<String>,
                ) {
                    super.onWarning(payUResponseFlattenBaseServerResponse, warnings)
                    val data = payUResponseFlattenBaseServerResponse.value
                    paymentHelper.pendingCardPayment = null
                    if (data?.status != null) {
                        // Saved before branching so that onActivityResult can reuse it for a later
                        // CVV step.
                        this@PayUActivity.paymentLink = data.content
                        when (data.status!!.statusCode) {
                            "WARNING_CONTINUE_CVV" -> {
                                if (this@PayUActivity.activity != null) {
                                    // The CVV dialog opens 500 ms later; the lambda returns early
                                    // if paymentLink has become null by then.
                                    Handler().postDelayed(
                                        {
                                            startCvvValidation(paymentLink ?: return@postDelayed)
                                        },
                                        500,
                                    )
                                }
                            }

                            "WARNING_CONTINUE_3DS" -> {
                                this@PayUActivity.paymentLink = data.content
                                if (this@PayUActivity.activity != null) {
                                    paymentLink?.let {
                                        // Opens the PayU 3DS web view; its outcome arrives in
                                        // onActivityResult under WebPaymentService.REQUEST_CODE.
                                        WebPaymentService.pay(
                                            this@PayUActivity,
                                            AuthorizationDetails.Builder()
                                                .withAuthorizationType(
                                                    PaymentAuthorization._3DS,
                                                ).withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                                                .withLink(it)
                                                .build(),
                                        )
                                    }
                                }
                            }

                            else -> FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment warning Card:${FormatUtils.displyStringArray(warnings)}"))
                        }
                    }
                }
            },
            )
        } else {
            Toast.makeText(
                this,
                "Wystąpił nieoczekiwany błąd prosimy spróbować ponownie",
                Toast.LENGTH_LONG,
            ).show()
            finishWithError(PaymentType.BANK_PAYU)
        }
    }

    /**
     * Uses the same request and warning handling as initiateCard, but with the card passed in the
     * intent; pendingCardPayment on paymentHelper is left untouched.
     */
    private fun initiateCardWithHolder(orderId: Int, cardHelperHolder: CardHelperHolder) {
        showProgressDialog()
        val holder = if (cardHelperHolder.isCardCrypted) "CARD_CYPHERED" else null
        Logger.log("selectedCardHolder ${cardHelperHolder.cardName}")
        // A card without a token sends no request and ends with status 3 after a toast.
        if (cardHelperHolder.cardTokenValue != null) {
            payUDao.payUInitialize(
                IntiatePayUTransactionBody(
                    cardHelperHolder.cardTokenValue,
                    holder,
                    preferencesHelper.uuid,
                ),
                orderId,
                true,
            ).enqueue(object :
                ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
                    this,
                    false,
                    false,
                ) {
                override fun onFinally() {
                    super.onFinally()
                    hideProgressDialog()
                }

                override fun onError(
                    payUResponseFlattenBaseServerResponse: BaseServerResponse<PayUResponseFlatten>,
                    errors: List<String>,
                ) {
                    super.onError(payUResponseFlattenBaseServerResponse, errors)
                    finishWithError(PaymentType.CARD)
                    FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment error Card:${FormatUtils.displyStringArray(errors)}"))
                }

                override fun onSuccess(
                    body: BaseServerResponse<PayUResponseFlatten>?,
                    response: Response<BaseServerResponse<PayUResponseFlatten>>,
                    call: Call<BaseServerResponse<PayUResponseFlatten>>,
                ) {
                    body?.value?.let { response ->
                        if (response.status!!.isSuccess) {
                            showConfirmation(orderId, PaymentType.CARD)
                        }
                    }
                }

                override fun onWarning(
                    payUResponseFlattenBaseServerResponse: BaseServerResponse<PayUResponseFlatten>,
                    warnings: List<String>,
                ) {
                    super.onWarning(payUResponseFlattenBaseServerResponse, warnings)
                    val data = payUResponseFlattenBaseServerResponse.value
                    if (data?.status != null) {
                        this@PayUActivity.paymentLink = data.content
                        when (data.status!!.statusCode) {
                            "WARNING_CONTINUE_CVV" -> {
                                if (this@PayUActivity.activity != null) {
                                    Handler().postDelayed(
                                        {
                                            startCvvValidation(paymentLink ?: return@postDelayed)
                                        },
                                        500,
                                    )
                                }
                            }

                            "WARNING_CONTINUE_3DS" -> {
                                this@PayUActivity.paymentLink = data.content
                                if (this@PayUActivity.activity != null) {
                                    paymentLink?.let {
                                        WebPaymentService.pay(
                                            this@PayUActivity,
                                            AuthorizationDetails.Builder()
                                                .withAuthorizationType(
                                                    PaymentAuthorization._3DS,
                                                ).withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                                                .withLink(it)
                                                .build(),
                                        )
                                    }
                                }
                            }

                            else -> FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment warning Card:${FormatUtils.displyStringArray(warnings)}"))
                        }
                    }
                }
            },
            )
        } else {
            Toast.makeText(
                this,
                "Wystąpił nieoczekiwany błąd prosimy spróbować ponownie",
                Toast.LENGTH_LONG,
            ).show()
            finishWithError(PaymentType.BANK_PAYU)
        }
    }

    /**
     * Pays with the Google Pay token through PayU. Unlike the other initiate methods it shows no
     * progress dialog and overrides onFailure, so a transport failure such as a lost connection
     * also ends with status 3. Warnings are handled as for cards, including the CVV and 3DS steps.
     */
    private fun initiateGooglePay(orderId: Int, token: String?) {
        payUDao.payUInitialize(
            IntiatePayUTransactionBody(
                token,
                null,
                preferencesHelper.uuid,
            ), orderId, true,
        ).enqueue(object : ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
            this,
            false,
            false,
        ) {

            override fun onError(
                payUResponseFlattenBaseServerResponse: BaseServerResponse<PayUResponseFlatten>?,
                errors: List<String>?,
            ) {
                super.onError(payUResponseFlattenBaseServerResponse, errors)
                finishWithError(PaymentType.G_PAY)
                FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment error Card:${FormatUtils.displyStringArray(errors)}"))
            }

            override fun onSuccess(
                body: BaseServerResponse<PayUResponseFlatten>?,
                response: Response<BaseServerResponse<PayUResponseFlatten>>,
                call: Call<BaseServerResponse<PayUResponseFlatten>>,
            ) {
                body?.value?.let { response ->
                    paymentHelper.pendingCardPayment = null
                    // A non-success status leaves the activity open with no polling started.
                    if (response.status!!.isSuccess) {
                        showConfirmation(orderId, PaymentType.G_PAY)
                    }
                }
            }

            override fun onWarning(
                payUResponseFlattenBaseServerResponse: BaseServerResponse<PayUResponseFlatten>,
                warnings: List<String>,
            ) {
                super.onWarning(payUResponseFlattenBaseServerResponse, warnings)
                val data = payUResponseFlattenBaseServerResponse.value
                paymentHelper.pendingCardPayment = null
                if (data?.status != null) {
                    this@PayUActivity.paymentLink = data.content
                    when (data.status!!.statusCode) {
                        "WARNING_CONTINUE_CVV" -> {
                            if (this@PayUActivity.activity != null) {
                                Handler().postDelayed(
                                    {
                                        startCvvValidation(paymentLink ?: return@postDelayed)
                                    },
                                    500,
                                )
                            }
                        }

                        "WARNING_CONTINUE_3DS" -> {
                            this@PayUActivity.paymentLink = data.content
                            if (this@PayUActivity.activity != null) {
                                paymentLink?.let {
                                    WebPaymentService.pay(
                                        this@PayUActivity,
                                        AuthorizationDetails.Builder()
                                            .withAuthorizationType(PaymentAuthorization._3DS)
                                            .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                                            .withLink(it)
                                            .build(),
                                    )
                                }
                            }
                        }

                        else -> FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment warning Card:${FormatUtils.displyStringArray(warnings)}"))
                    }
                }
            }

            override fun onFailure(
                call: Call<BaseServerResponse<PayUResponseFlatten>>,
                t: Throwable,
            ) {
                super.onFailure(call, t)
                finishWithError(PaymentType.G_PAY)
            }
        },
        )
    }

    /**
     * Starts a PayU bank transfer: the request carries no token and the type CARD_CYPHERED. The
     * response content is a pay-by-link address opened in the PayU web view, whose outcome returns
     * through onActivityResult. Any warning or error ends with status 3.
     */
    private fun initiateBankPayU(orderId: Int) {
        showProgressDialog()
        payUDao.payUInitialize(
            IntiatePayUTransactionBody(
                null,
                "CARD_CYPHERED",
                preferencesHelper.uuid,
            ), orderId, true,
        ).enqueue(object : ApiCallback<BaseServerResponse<PayUResponseFlatten>>(
            this,
            false,
            false,
        ) {
            override fun onError(
                response: BaseServerResponse<PayUResponseFlatten>?,
                errors: List<String>?,
            ) {
                super.onError(response, errors)
                finishWithError(PaymentType.BANK_PAYU)
                FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment Error BANK:${FormatUtils.displyStringArray(errors)}"))
            }

            override fun onFinally() {
                super.onFinally()
                hideProgressDialog()
            }

            override fun onSuccess(
                body: BaseServerResponse<PayUResponseFlatten>?,
                response: Response<BaseServerResponse<PayUResponseFlatten>>,
                call: Call<BaseServerResponse<PayUResponseFlatten>>,
            ) {
                body?.value?.let {
                    val content = it.content
                    // A null content leaves the activity open with no web view and no polling.
                    if (this@PayUActivity.activity != null && content != null) {
                        val details = AuthorizationDetails.Builder()
                            .withAuthorizationType(PaymentAuthorization.PAY_BY_LINK)
                            .withContinueUrl("http://www.shop.example/podziekowanie-za-zakupy-mobile")
                            .withLink(content)
                            .build()
                        WebPaymentService.pay(this@PayUActivity, details)
                    }
                }
            }

            override fun onWarning(
                response: BaseServerResponse<PayUResponseFlatten>?,
                warnings: List<String>?,
            ) {
                super.onWarning(response, warnings)
                finishWithError(PaymentType.BANK_PAYU)
                FirebaseCrashlytics.getInstance().recordException(PayUPaymentExceptions("Payment Warning BANK:${FormatUtils.displyStringArray(warnings)}"))
            }
        })
    }

    /**
     * Writes status 3 and the optional message into the launching intent itself, so the returned
     * data also carries the original launch extras; the message may be null.
     */
    fun finishWithError(paymentType: PaymentType, message: String? = null) {
        intent.putExtra("PAYMENT_STATUS", 3)
        intent.putExtra("PAYMENT_MESSAGE", message)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Uses a new Intent, so only status 1 is returned, without the launch extras.
     */
    fun finishWithSuccess(paymentType: PaymentType) {
        val intent = Intent()
        intent.putExtra("PAYMENT_STATUS", 1)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Handles the outcome of the PayU web flow opened for bank or 3DS payments. SUCCESS and
     * CANCEL_PAYMENT both move to showConfirmation, so polling settles the real outcome; payment
     * and SSL errors end with status 3. A CVV request continues after 1000 ms with the saved
     * paymentLink, and missing data gives a null status that is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WebPaymentService.REQUEST_CODE) {
            data?.getParcelableExtra<PaymentDetails>("INTENT_WEB_PAYMENT_EXTRA")
                .also {
                    DebugLogger.log("onActivityResult", it.toString())
                    when (it?.webPaymentStatus) {
                        WebPaymentStatus.SUCCESS -> showConfirmation(
                            viewModel.orderId,
                            PaymentType.BANK_PAYU,
                        )

                        WebPaymentStatus.PAYMENT_ERROR -> finishWithError(PaymentType.BANK_PAYU)
                        WebPaymentStatus.WARNING_CONTINUE_CVV -> Handler().postDelayed(
                            {
                                // Nothing happens if no earlier warning saved a link.
                                paymentLink?.let { link -> startCvvValidation(link) }
                            },
                            1000,
                        )

                        WebPaymentStatus.SSL_VALIDATION_ERROR -> finishWithError(PaymentType.BANK_PAYU)
                        WebPaymentStatus.CANCEL_PAYMENT -> showConfirmation(
                            viewModel.orderId,
                            PaymentType.BANK_PAYU,
                        )

                        else -> {}
                    }
                }
        }
    }

    /**
     * Left at 0 because the content view is set from binding in onCreate.
     */
    override var layoutId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created and set as content before super.onCreate, so it exists before
        // anything in the base class's onCreate runs.
        binding = ActivityPayUBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base return value is kept but all items are removed, so the options menu shows no
        // items.
        val create = super.onCreateOptionsMenu(menu)
        menu?.clear()
        return create
    }

    /**
     * Stores status 4 as the result, shows the confirmation fragment for the current flow and
     * starts a polling chain for the order. The paymentType is passed through to the finish
     * methods, and the final status comes from pollStatus.
     */
    fun showConfirmation(orderId: Int, paymentType: PaymentType) {
        intent.putExtra("PAYMENT_STATUS", 4)
        setResult(RESULT_OK, intent)
        // The take-and-go fragment gets the window length (60 if unset); the other branch hides
        // the toolbar that showBlikSelection may have shown.
        if (viewModel.takeAndGo) {
            changeFragment(
                TakeAndGoPayUConfirmationFragment.newInstance(blikWindowSeconds ?: 60),
                false,
                "Potwierdzenie płatności",
            )
        } else {
            binding.toolbar.visibility = INVISIBLE
            changeFragment(PayUConfirmationFragment(), false, "Potwierdzenie płatności")
        }
        pollStatus(orderId, paymentType)
    }

    /**
     * Opens the PayU CVV dialog for the given link. Success moves to confirmation and polling,
     * error or cancel ends with status 3, and any other status is ignored.
     */
    private fun startCvvValidation(it: String) {
        DebugLogger.log("startPayUCVV", it)
        CvvValidationService.validateCvv(
            supportFragmentManager,
            AuthorizationDetails.Builder()
                .withLink(it).build(),
        ) {
            when (it) {
                CvvPaymentStatus.SUCCESS -> {
                    showConfirmation(viewModel.orderId, PaymentType.CARD)
                }
                CvvPaymentStatus.PAYMENT_ERROR -> finishWithError(PaymentType.CARD)
                CvvPaymentStatus.CANCEL_PAYMENT -> finishWithError(PaymentType.CARD)
                else -> {}
            }
        }
    }

    /**
     * Builders for the launch intents that activityCrated reads back; each one sets orderId,
     * paymentTypeId and the take-and-go flag, plus the extras its payment type needs.
     */
    companion object {
        fun createIntent(
            context: Context,
            orderId: Int,
            paymentTypeId: Int,
            isRalmetraGo: Boolean = false,
        ) = Intent(context, PayUActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("paymentTypeId", paymentTypeId)
            putExtra("is_ralmetra_go", isRalmetraGo)
        }

        /**
         * paymentLink is stored under the token key and becomes viewModel.paymentToken; blikCode
         * drives the BLIK branch, and qRegisterCode becomes blikRegisterToken.
         */
        fun createBlikIntent(
            context: Context,
            orderId: Int,
            blikCode: String,
            qRegisterCode: Boolean,
            paymentLink: String,
            blikToken: BlikToken?,
            paymentTypeId: Int,
            isRalmetraGo: Boolean = false,
        ) = Intent(context, PayUActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("blikCode", blikCode)
            putExtra("paymentTypeId", paymentTypeId)
            putExtra("token", paymentLink)
            putExtra("blikRegisterToken", qRegisterCode)
            putExtra("blikToken", blikToken)
            putExtra("is_ralmetra_go", isRalmetraGo)
        }

        /**
         * The card is serialised into the intent, which makes activityCrated use it instead of
         * paymentHelper.cardHelperHolder.
         */
        fun createCardIntent(
            context: Context,
            orderId: Int,
            card: CardHelperHolder,
            paymentTypeId: Int,
            isRalmetraGo: Boolean,
        ) = Intent(context, PayUActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("cardHelperHolder", card)
            putExtra("paymentTypeId", paymentTypeId)
            putExtra("paymentTypeId", paymentTypeId)
            putExtra("is_ralmetra_go", isRalmetraGo)
        }

        /**
         * googlePayToken is read back in activityCrated and passed unchanged to initiateGooglePay.
         */
        fun createGooglePayIntent(
            context: Context,
            orderId: Int,
            paymentTypeId: Int,
            googlePayToken: String,
            isRalmetraGo: Boolean = false,
        ) = Intent(context, PayUActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("paymentTypeId", paymentTypeId)
            putExtra("googlePayToken", googlePayToken)
            putExtra("is_ralmetra_go", isRalmetraGo)
        }
    }
}
