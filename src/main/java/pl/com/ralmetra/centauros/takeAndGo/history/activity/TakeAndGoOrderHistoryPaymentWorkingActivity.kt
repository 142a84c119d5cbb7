/*
 * Runs the payment for an existing order and shows whether it went through. activityCrated reads a
 * timeout in seconds from the messages helper and the payment details from the intent. On a first
 * creation only, processPayment then chooses a route by payment group: BLIK, BLIK one-click, card
 * and PayU transfer open PayUActivity under request code 111, and a Welrilin transfer fetches
 * server data and opens the transfer screen under code 25. Google Pay starts through
 * GooglePayHelper, and its result under code 42 is forwarded to PayUActivity. onActivityResult and
 * the view model's status observer both end in paymentOk, showPaymentFailure, or the waiting
 * screen of showPayUConfirmation.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.preference.PreferenceManager
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import com.google.android.gms.wallet.PaymentData
import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoPaymentWorkingBinding as ActivityPaymentWorkingBinding
import pl.com.ralmetra.centauros.paymentFinish.GooglePay as GooglePayHelper
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import org.json.JSONObject
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoPaymentWorkingViewModel as PaymentWorkingViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.paymentManager.model.P24Data
import pl.com.ralmetra.centauros.payU.PayUActivity
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.history.fragment.TakeAndGoOrderHistoryPaymentFailFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoPayUConfirmationFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoPaymentFinishFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import pl.welrilin.p24lib.transfer.TransferActivity
import retrofit2.Call
import retrofit2.Response
import pl.welrilin.p24lib.transfer.direct.TrnDirectParams as TransferConfig
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.P24Helper

@AndroidEntryPoint
class TakeAndGoOrderHistoryPaymentWorkingActivity :
    Hilt_TakeAndGoOrderHistoryPaymentWorkingActivity<PaymentWorkingViewModel>() {

    @Inject
    lateinit var p24Dao: P24Dao

    @Inject
    lateinit var urlManager: UrlManager

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    @Inject
    lateinit var takeAndGoDao: TakeAndGoDao

    companion object IntentFactory {
        /**
         * The intent is built on the application context, so callers need no Context of their own.
         * A null operatorId or totalPrice is read back as 0 or 0.0.
         */
        fun newIntent(
            orderIdResponse: Int,
            blikCode: String?,
            cardHelperFolder: CardHelperHolder?,
            totalPrice: Double?,
            paymentItem: TakeAndGoPaymentItem?,
            operatorId: Int?,
            blikToken: BlikToken?
        ): Intent {
            return Intent(CentaurosApp.context, TakeAndGoOrderHistoryPaymentWorkingActivity::class.java).apply {
                putExtra("orderIdResponse", orderIdResponse)
                putExtra("blikCode", blikCode)
                putExtra("cardHelperFolder", cardHelperFolder)
                putExtra("totalPrice", totalPrice)
                putExtra("paymentItem", paymentItem)
                putExtra("operatorId", operatorId)
                putExtra("blikToken", blikToken)
            }
        }
    }

    // The content view comes from the view binding in onCreate
    override val layoutId = 0

    override val viewModelClass = PaymentWorkingViewModel::class.java
    lateinit var binding: ActivityPaymentWorkingBinding

    override val analyticsName by lazy { getString(R.string.ga_name_paymentWorking) }

    /**
     * Order id as received in the intent; processPayment starts nothing unless it is above 0.
     */
    private var orderId: Int = 0
    private var operatorId: Int = 0
    private var totalPrice: Double = 0.toDouble()
    private var paymentItem: TakeAndGoPaymentItem? = null
    private var blikToken: BlikToken? = null
    /**
     * Timeout in seconds; it is multiplied by 1000 wherever a millisecond deadline is built.
     */
    private var paymentTimeout: Int? = 0
    /**
     * Set to true while the waiting screen is shown, and back to false on failure.
     */
    private var awaitingConfirmation = false
    private var deadlineMillis = 0L
    /**
     * Tracks whether the activity is between onResume and onPause.
     */
    private var resumed = true
    private var restoredState = false

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * restoredState is captured before super.onCreate, so activityCrated can tell a first creation
     * from a recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        restoredState = savedInstanceState != null
        binding = ActivityPaymentWorkingBinding.inflate(layoutInflater)
        val view = binding.rootView
        setContentView(view)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // Example: a matching message with value "90" gives 90 and no matching message gives 60. A
        // value that is not an integer string makes toInt throw.
        paymentTimeout = takeAndGoMessagesHelper.listMessages
            ?.firstOrNull { it.id == TakeAndGoMessageType.SNG_PENDING_PAYMENT_INFO.type }
            ?.value?.toInt() ?: 60

        // With a timeout of 90 the deadline is now plus 90,000 ms; paymentTimeout is never null
        // here after the assignment above.
        deadlineMillis = System.currentTimeMillis() + (paymentTimeout?.times(1000) ?: 60)
        orderId = intent.extras!!.getInt("orderIdResponse")
        operatorId = intent.extras!!.getInt("operatorId", 0)
        // A missing paymentItem extra yields null, in which case processPayment starts no payment.
        paymentItem = intent.extras?.get("paymentItem") as TakeAndGoPaymentItem?
        totalPrice = intent.extras!!.getDouble("totalPrice", 0.0)
        blikToken = intent.extras?.getSerializable("blikToken") as BlikToken?

        // A recreated activity has already started its payment flow, so it is not started again.
        if (!restoredState) {
            // The observer below is registered in both cases, so a recreated activity still
            // receives status updates from the view model.
            processPayment(orderId)
        }
        observePaymentState()
    }

    /**
     * Shows the progress bar first. If orderId is 0 or below, paymentItem is null, or the group's
     * required data (BLIK code, token, card holder) is missing, nothing else happens and the bar
     * stays visible.
     */
    private fun processPayment(orderId: Int) {
        binding.takeAndGoProgress.show()
        val blikCode = intent.extras?.get("blikCode") as String?
        val cardHelperHolder = intent.extras?.get("cardHelperFolder") as CardHelperHolder?
        if (orderId > 0) {
            paymentItem?.let { payment ->
                when (TakeAndGoPaymentGroup.getByPaymentGroupId(payment.id)) {
                    TakeAndGoPaymentGroup.BLIK ->
                        if (!blikCode.isNullOrEmpty()) {
                            // registerToOneClick is true only when no saved BLIK token exists, so
                            // a plain BLIK payment can register one.
                            startPayment(
                                orderId,
                                PaymentType.BLIK.paymentTypeId,
                                blikCode,
                                null,
                                null,
                                blikToken == null
                            )
                        } else {
                        }
                    TakeAndGoPaymentGroup.BLIK_ONE_CLICK ->
                        if (blikToken != null) {
                            // The code is empty because the saved token authorizes the payment
                            // instead.
                            startPayment(
                                orderId,
                                PaymentType.BLIK_ONE_CLICK.paymentTypeId,
                                "",
                                null,
                                blikToken,
                                false
                            )
                        } else {
                        }
                    TakeAndGoPaymentGroup.CARD ->
                        if (cardHelperHolder != null) {
                            startPayment(
                                orderId,
                                PaymentType.CARD.paymentTypeId,
                                "",
                                cardHelperHolder,
                                null,
                                false
                            )
                        } else {
                        }
                    // Bank transfers go through Welrilin (operator 1) or PayU (operator 2)
                    TakeAndGoPaymentGroup.BANK -> when (payment.operatorId) {
                        // Welrilin needs server data first. getP24Data then opens the transfer
                        // screen with request code 25.
                        1 ->
                            getP24Data(orderId, "")
                        // The PayU transfer needs no extra data, so only the order id and type go
                        // to PayUActivity.
                        2 ->
                            startPayment(
                                orderId,
                                PaymentType.BANK_PAYU.paymentTypeId,
                                "",
                                null,
                                null,
                                false
                            )
                        else -> {
                        }
                    }
                    // Unlike the other routes, this one uses totalPrice rather than the order id.
                    TakeAndGoPaymentGroup.G_PAY -> {
                        startGooglePay()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun startGooglePay() {
        GooglePayHelper.isReadyToPayment(totalPrice, this@TakeAndGoOrderHistoryPaymentWorkingActivity)
    }

    /**
     * Logged-in users get the data by order id alone, while anonymous users also send blikCode,
     * which is always "" from processPayment. On success, P24Helper builds the payment from the
     * server value using urlManager.isUrlChanged, with sandbox mode taken from the build config.
     */
    private fun getP24Data(orderId: Int, blikCode: String) {
        val call = if (loginHelper.isLoged) {
            p24Dao.getp24Data(orderId)
        } else {
            p24Dao.getp24DataNoLoged(orderId, blikCode)
        }

        call.enqueue(object : ApiCallback<P24Data.ServerResponse>(this) {
            override fun onSuccess(
                value: P24Data.ServerResponse,
                response: Response<P24Data.ServerResponse>,
                call: Call<P24Data.ServerResponse>
            ) {
                val androidUrls: Array<out String> = resources.getStringArray(R.array.api_urls)
                val preferences = PreferenceManager.getDefaultSharedPreferences(
                    this@TakeAndGoOrderHistoryPaymentWorkingActivity.activity
                )

                val transferConfig = TransferConfig.create(
                    P24Helper(urlManager.isUrlChanged).createPayment(value.value)
                        .build()
                ).setSandbox(TestModeConfig.Sandbox)

                val p24Intent: Intent =
                    TransferActivity.getIntentForTrnDirect(this@TakeAndGoOrderHistoryPaymentWorkingActivity.activity, transferConfig)
                // The result for code 25 is handled in onActivityResult without checking
                // resultCode.
                startActivityForResult(p24Intent, 25)
            }
        })
    }

    private fun finishActivityIfAny() {
        activity?.finish()
    }

    /**
     * Codes 25, 111 and 42 match the startActivityForResult calls in this class; any other code is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Welrilin transfer screen closed
            25 -> {
                // The deadline is counted from when the transfer screen closes; with a timeout of
                // 60, polling runs from now to now plus 60,000 ms.
                val awaitingDeadline = System.currentTimeMillis() + (paymentTimeout?.times(1000) ?: 60)
                showPayUConfirmation(orderId, System.currentTimeMillis(), awaitingDeadline)
            }
            // Result of PayUActivity
            111 -> when (resultCode) {
                Activity.RESULT_OK -> if (data != null && data.extras != null) {
                    // Statuses 1 and 4 count as success, 2 and 3 as failure with PayU's message,
                    // and 5 finishes the activity. Any other status, or a result that is not
                    // RESULT_OK, leaves the screen as it is.
                    when (data.extras!!.getInt("PAYMENT_STATUS")) {
                        1 -> {
                            paymentOk()
                        }
                        2 -> {
                            showPaymentFailure(data.extras?.getString("PAYMENT_MESSAGE"))
                        }
                        3 -> {
                            showPaymentFailure(data.extras?.getString("PAYMENT_MESSAGE"))
                        }
                        4 -> {
                            paymentOk()
                        }
                        5 -> {
                            finishActivityIfAny()
                        }
                    }
                }
            }
            // Google Pay result
            42 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // Both the intent and the parsed PaymentData are forced non-null, so an OK
                    // result without payment data throws.
                    val paymentData = PaymentData.getFromIntent(data!!)!!
                    val paymentInfo = paymentData.toJson()
                    val paymentInfoObj = JSONObject(paymentInfo)
                    val paymentMethodData = paymentInfoObj.getJSONObject("paymentMethodData")
                    val tokenizationData =
                        paymentMethodData.getJSONObject("tokenizationData")
                    // The token comes from paymentMethodData.tokenizationData.token and goes to
                    // PayUActivity under code 111, so the final outcome arrives through the 111
                    // branch.
                    val googlePayTokenData = tokenizationData.get("token").toString()
                    startActivityForResult(
                        PayUActivity.createGooglePayIntent(
                            this,
                            orderId,
                            PaymentType.G_PAY.paymentTypeId,
                            googlePayTokenData,
                            true
                        ), 111
                    )
                }

                else -> {
                    // Any non-OK Google Pay result, including a user cancel, shows this fixed
                    // message and the failure fragment.
                    showPaymentFailure("Płatność anulowana")
                }
            }
        }
    }

    /**
     * The failure fragment gets the payment item's id, or 0 without one. An empty message, as
     * passed by observePaymentState, skips the snackbar but still swaps the fragment.
     */
    private fun showPaymentFailure(message: String?) {
        awaitingConfirmation = false
        binding.takeAndGoProgress.hide()
        if (!message.isNullOrEmpty()) {
            TSnackBarHelper.showNegative(binding.rootView, message)
        }
        changeFragment(
            TakeAndGoOrderHistoryPaymentFailFragment.newInstance(paymentItem?.id ?: 0),
            addToBackStack = false,
            tag = "TakeAndGoOrderHistoryPaymentFailFragment",
            analyticsName = null
        )
    }

    private fun observePaymentState() {
        // Completed and Failure come from the polling started in showPayUConfirmation; every other
        // state is ignored.
        viewModel.status.observe(this) { state ->
            when (state) {
                is PaymentWorkingViewModel.StatusResult.Completed -> paymentOk()
                is PaymentWorkingViewModel.StatusResult.Failure -> showPaymentFailure("")
                else -> Unit
            }
        }
    }

    /**
     * Calls ralmetraGoHelper.finishRalmetraGo before showing the finish fragment for this order.
     */
    private fun paymentOk() {
        ralmetraGoHelper.finishRalmetraGo()
        binding.takeAndGoProgress.hide()
        changeFragment(
            TakeAndGoPaymentFinishFragment.newInstance(orderId, true, true),
            addToBackStack = false,
            tag = "RalmetraGoSuccess",
            analyticsName = null
        )
    }

    /**
     * The waiting fragment receives the timeout in seconds (60 when unset), while checkP24Status
     * polls between startMillis and endMillis.
     */
    private fun showPayUConfirmation(orderId: Int, startMillis: Long, endMillis: Long) {
        awaitingConfirmation = true
        binding.takeAndGoProgress.hide()
        changeFragment(
            TakeAndGoPayUConfirmationFragment.newInstance(paymentTimeout ?: 60),
            addToBackStack = false,
            tag = "Potwierdzenie płatności",
            analyticsName = null
        )
        viewModel.checkP24Status(orderId, startMillis, endMillis)
    }

    /**
     * paymentMethodId is mapped back to a PaymentType, and every route started here reports under
     * code 111. A CARD type without a holder, or any type not listed, starts nothing.
     */
    private fun startPayment(
        orderId: Int, paymentMethodId: Int, blikCode: String?, cardHelperHolder: CardHelperHolder?,
        blikToken: BlikToken?,
        registerToOneClick: Boolean
    ) {
        val paymentType = PaymentType.getByPaymentTypeId(paymentMethodId)
        when (paymentType) {
            // Both BLIK variants share one intent builder; a null code becomes "" and the token is
            // null for plain BLIK.
            PaymentType.BLIK_ONE_CLICK, PaymentType.BLIK -> startActivityForResult(
                PayUActivity.createBlikIntent(
                    this,
                    orderId,
                    blikCode.orEmpty(),
                    registerToOneClick,
                    "",
                    blikToken,
                    paymentMethodId,
                    true
                ), 111
            )
            PaymentType.CARD -> if (cardHelperHolder != null) {
                startActivityForResult(
                    PayUActivity.createCardIntent(
                        this,
                        orderId,
                        cardHelperHolder,
                        paymentMethodId,
                        true
                    ), 111
                )
            }
            PaymentType.BANK_PAYU -> startActivityForResult(
                PayUActivity.createIntent(this, orderId, paymentMethodId, true),
                111
            )
            else -> {
            }
        }
    }

}
