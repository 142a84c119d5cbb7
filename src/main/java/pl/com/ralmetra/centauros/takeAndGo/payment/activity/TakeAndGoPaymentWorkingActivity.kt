/*
 * Runs the payment step of a take-and-go order: it reads the order, summary and chosen payment
 * method from the launch intent, then starts a P24 transfer, a PayU card, BLIK or bank flow, or
 * Google Pay. External screens report back through onActivityResult by request code. P24 (25)
 * opens a confirmation screen whose status check the view model runs until a deadline. PayU
 * results (111) and the view model's state both end in paymentOk or showPaymentFailure, and Google
 * Pay results (42) pass their token on to PayU. The failure screen can cancel the order or switch
 * to cash, which posts a new order before the personal-payment screen opens.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.preference.PreferenceManager

import com.google.android.gms.wallet.PaymentData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager

import viewmodel.PaymentWorkingViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.AppConfig
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.order.model.P24Data
import pl.com.ralmetra.centauros.payU.PayUActivity
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.Product
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderBody
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderProduct
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoSummaryBody
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoFailPaymentFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoPayUConfirmationFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.fragment.TakeAndGoPaymentFinishFragment
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPayment
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import pl.com.ralmetra.centauros.takeAndGo.personal.activity.TakeAndGoPersonalPaymentActivity
import pl.welrilin.p24lib.transfer.TransferActivity

import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoPaymentWorkingBinding as TakeAndGoPaymentWorkingBinding

import analytics.PaymentSuccessEvent
import analytics.PurchaseEvent

import retrofit2.Call
import retrofit2.Response

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig

import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger

import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ServerCallback

import p24.P24TransferBuilder

import signing.P24Signer

import googlepay.GooglePayHelper

@AndroidEntryPoint
class TakeAndGoPaymentWorkingActivity :
    Hilt_TakeAndGoPaymentWorkingActivity<PaymentWorkingViewModel>(),
    TakeAndGoFailPaymentFragment.FailPaymentListener {

    /**
     * The view model type the base class is given; its payment state is observed in
     * observeViewModel.
     */
    override val viewModelClass = PaymentWorkingViewModel::class.java

    @Inject
    lateinit var urlManager: UrlManager

    @Inject
    lateinit var takeAndGoDao: TakeAndGoDao

    @Inject
    lateinit var p24Dao: P24Dao

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Kept lazy so getString runs only when analyticsName is first read, not while the activity is
     * being constructed.
     */
    private val analyticsNameLazy = lazy { getString(R.string.take_and_go_label_payment) }
    override val analyticsName by analyticsNameLazy
    /**
     * Set when the confirmation screen starts and cleared on failure; while true, Back does
     * nothing.
     */
    private var paymentInProgress = false
    /**
     * Absolute wall-clock time in milliseconds by which pending confirmation should end.
     */
    private var deadlineMillis: Long = 0
    /**
     * Seconds allowed for pending confirmation, taken from the server-provided message list and
     * defaulting to 60.
     */
    private var timeoutSeconds: Int? = 0
    /**
     * Selected payment method from the intent; its id picks the payment group in
     * handleOrderResponse and is sent to the failure screen.
     */
    private var paymentItem: TakeAndGoPaymentItem? = null
    /**
     * Read from the IS_INVOICE extra, which createIntent does not put, so intents built there give
     * false.
     */
    private var isInvoice = false
    /**
     * True between onResume and onPause; starts true so it reads as resumed before the first
     * pause.
     */
    private var resumed = true
    /**
     * The content view is set from the binding in onCreate rather than from this id.
     */
    override val layoutId: Int = 0

    lateinit var binding: TakeAndGoPaymentWorkingBinding

    /**
     * Order returned by the server and passed in the intent; its orderId is used by every payment
     * flow, by cancellation and by analytics.
     */
    var orderResponse: TakeAndGoOrderResponse? = null
        private set

    /**
     * Public setter because goToCashPayment replaces it with a refreshed summary from a background
     * coroutine.
     */
    var summaryResponse: TakeAndGoSummaryResponse? = null

    var shopNumber: Int = 0
        private set

    /**
     * Chooses the bank-transfer provider: 1 goes to P24, 2 goes to PayU, and any other value
     * starts nothing.
     */
    private var operatorId: Int = 0

    /**
     * Amount passed to Google Pay and to the analytics and IxleraHelper success events.
     */
    private var totalPrice = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = TakeAndGoPaymentWorkingBinding.inflate(layoutInflater)

        // The binding is assigned before the base onCreate runs, so anything reached from there
        // that reads binding finds it initialised.
        setContentView(binding.rootView)
        super.onCreate(savedInstanceState)
    }

    /**
     * Restores all state from the intent extras, computes the confirmation deadline, starts the
     * payment if an order was passed, and then subscribes to the view model.
     */
    override fun activityCrated() {
        orderResponse = intent.extras?.get("orderResponse") as TakeAndGoOrderResponse?
        summaryResponse = intent.extras?.get("takeAndGoInformation") as TakeAndGoSummaryResponse?
        shopNumber = intent.extras?.getInt("shopNumber") ?: 0
        isInvoice = intent.extras?.getBoolean("IS_INVOICE") ?: false
        totalPrice = (intent.extras?.get("totalPrice") as Double?) ?: 0.0
        // Null-safe call followed by a non-null cast: the value is treated as always present.
        operatorId = intent.extras?.getInt("operator_id") as Int
        paymentItem = intent.extras?.get("paymentType") as TakeAndGoPaymentItem?
        // Time allowed for the pending payment confirmation, in seconds
        timeoutSeconds = takeAndGoMessagesHelper.listMessages?.firstOrNull {
            // Looks for the message whose id matches the pending-payment info type and parses its
            // value as seconds, so a value of "90" gives timeoutSeconds 90.
            it.id == TakeAndGoMessageType.SNG_PENDING_PAYMENT_INFO.type
        }?.value?.toInt() ?: 60
        // With 90 seconds, 90 * 1000 = 90000 ms is added to now; with no matching message the
        // 60-second default gives 60000 ms.
        deadlineMillis = System.currentTimeMillis() + (timeoutSeconds?.times(1000) ?: 60)
        // The payment flow is launched only when the intent carried an order.
        orderResponse?.let { handleOrderResponse(it) }
        // Registered after the flow starts; the view model emits only after checkPaymentStatus is
        // called from startPayUConfirmation.
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Return from the P24 TransferActivity, whatever the resultCode: the status is taken
            // from the server by polling, not from the transfer screen.
            25 -> {
                // The deadline is recomputed here from the same timeout, so the polling window
                // starts when the transfer screen returns.
                val deadline =
                    System.currentTimeMillis() + (timeoutSeconds?.times(1000) ?: 60)
                startPayUConfirmation(orderResponse?.orderId, System.currentTimeMillis(), deadline)
            }

            // PayU result: only RESULT_OK with data is handled, and a missing extras bundle leaves
            // the screen as is.
            111 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val bundle = data.extras ?: return
                    // Payment status reported by PayUActivity
                    when (bundle.getInt("PAYMENT_STATUS")) {
                        // Statuses 1 and 4 are both treated as a completed payment.
                        1,
                        4 -> {
                            paymentOk()
                        }

                        // Statuses 2 and 3 show the failure screen with PayU's message, if it has
                        // one.
                        2,
                        3 -> showPaymentFailure(data.extras?.getString("PAYMENT_MESSAGE"))

                        // Status 5 cancels the order on the server and closes this screen.
                        5 -> {
                            finishActivity()
                        }

                    }
                }
            }
            // The personal-payment screen started by goToCashPayment has returned; this flow is
            // closed and its caller is told to close too.
            9090 -> {
                finishWithResult()
            }
            // The shopping-interrupt screen closes this flow only when it returns a true close
            // extra.
            2345 -> {
                if (data != null && data.getBooleanExtra("close", false)) {
                    finishWithResult()
                }
            }
            // Google Pay result: the token is read from paymentMethodData.tokenizationData.token
            // in the PaymentData JSON and handed to PayU.
            42 -> {
                if (resultCode == RESULT_OK) {
                    // Both not-null assertions throw if RESULT_OK arrives without a parseable
                    // PaymentData.
                    val paymentData = PaymentData.getFromIntent(data!!)!!
                    val paymentInfo = paymentData.toJson()
                    val paymentMethodData =
                        JSONObject(paymentInfo).getJSONObject("paymentMethodData")
                    val token = paymentMethodData.getJSONObject("tokenizationData")
                        .get("token").toString()
                    // Nothing is started if no order is held, even when a token was received.
                    orderResponse?.let { startPayUByGooglePay(it.orderId, token) }
                } else {
                    // Any result other than RESULT_OK, including a user cancel, goes to the
                    // failure screen with a fixed message.
                    showPaymentFailure("Płatność anulowana")
                }
            }
        }
    }

    /**
     * The finishRalmetraGO flag with RESULT_OK tells the caller to close its flow as well.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("finishRalmetraGO", true)
        activity?.setResult(RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * The super call is skipped, so Back never closes the screen directly; it only opens the
     * interrupt screen when no payment is in progress.
     */
    override fun onBackPressed() {
        if (!paymentInProgress) {
            openShoppingInterrupt()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Success and Failure from the status check map onto the same handlers as PayU results;
     * Failure passes an empty message, so no snackbar is shown.
     */
    private fun observeViewModel() {
        viewModel.getPaymentState().observe(this) {
            when (it) {
                is PaymentWorkingViewModel.State.Failure -> showPaymentFailure("")
                is PaymentWorkingViewModel.State.Success -> paymentOk()
            }
        }
    }

    /**
     * Shows the progress bar, then picks the provider from the payment group of paymentItem.
     * Orders with orderId 0 or below, unknown groups, BLIK without a code, a card group without a
     * card holder, and unmatched operators leave only the progress bar on screen.
     */
    private fun handleOrderResponse(order: TakeAndGoOrderResponse) {
        binding.takeAndGoProgress.show()
        // Optional payment inputs are read straight from the intent here rather than kept as
        // fields, because only this method uses them.
        val cardHelperHolder: CardHelperHolder? = intent.extras?.get("cardHelperFolder") as CardHelperHolder?
        val blikCode: String? = intent.extras?.get("blikCode") as String?
        val blikToken: BlikToken? = intent.extras?.getSerializable("blikToken") as BlikToken?
        val blikRegisterToken: Boolean? = intent.extras?.get("blikRegisterToken") as Boolean?
        if (order.orderId > 0) {
            paymentItem?.let {
                // The group is resolved from the payment item's id; a null paymentItem skips the
                // whole branch.
                when (TakeAndGoPaymentGroup.getByPaymentGroupId(it.id)) {
                    TakeAndGoPaymentGroup.BANK -> {
                        when (operatorId) {
                            // The P24 path always gets an empty BLIK code from here.
                            1 -> {
                                startP24Transfer(order.orderId, "")
                            }

                            2 -> {
                                startPayUPayment(
                                    order.orderId,
                                    PaymentType.BANK_PAYU.id,
                                    "",
                                    false,
                                    null,
                                    null
                                )
                            }
                        }
                    }

                    // Plain BLIK requires a non-empty code; one-click BLIK below goes ahead
                    // without one, using an empty string and the saved token.
                    TakeAndGoPaymentGroup.BLIK -> {
                        if (!blikCode.isNullOrEmpty()) {
                            startPayUPayment(
                                order.orderId,
                                PaymentType.BLIK.id,
                                blikCode,
                                blikRegisterToken == true,
                                blikToken,
                                null
                            )
                        }
                    }

                    TakeAndGoPaymentGroup.BLIK_ONE_CLICK ->
                        startPayUPayment(
                            order.orderId,
                            PaymentType.BLIK_ONE_CLICK.id,
                            blikCode ?: "",
                            blikRegisterToken == true,
                            blikToken,
                            null
                        )

                    // The card flow needs the CardHelperHolder from the intent extra
                    // "cardHelperFolder".
                    TakeAndGoPaymentGroup.CARD ->
                        if (cardHelperHolder != null) startPayUPayment(
                            order.orderId,
                            PaymentType.CARD.id,
                            "",
                            false,
                            null,
                            cardHelperHolder
                        )

                    // Google Pay returns through onActivityResult with request code 42, which then
                    // starts PayU with the token.
                    TakeAndGoPaymentGroup.G_PAY -> {
                        startGooglePayFlow()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Asks Google Pay for totalPrice in this activity's context.
     */
    private fun startGooglePayFlow() {
        GooglePayHelper.requestPayment(totalPrice, this)
    }

    /**
     * Fetches signed transfer data from the server, using the logged-in or the guest endpoint
     * depending on login state, then opens the P24 TransferActivity with request code 25. Sandbox
     * mode follows the build config flag. Both branches build the transfer the same way.
     */
    private fun startP24Transfer(orderId: Int, blikCode: String) {
        if (loginHelper.isLoged) {
            // ServerCallback only overrides onSuccess here, so how errors are handled depends on
            // the callback class.
            p24Dao.getp24Data(orderId).enqueue(object : ServerCallback<P24Data.ServerResponse>(this) {
                override fun onSuccess(
                    body: P24Data.ServerResponse,
                    response: Response<P24Data.ServerResponse>,
                    call: Call<P24Data.ServerResponse>
                ) {
                    val descriptions =
                        this@TakeAndGoPaymentWorkingActivity.resources.getStringArray(R.array.p24_descriptions)
                    PreferenceManager.getDefaultSharedPreferences(this@TakeAndGoPaymentWorkingActivity.activity)
                    // The signer is built from the P24 URL supplied by UrlManager and the
                    // server-provided value; the builder wraps the signed result.
                    val signer = P24Signer(urlManager.getP24Url()).withValue(body.value)
                    val p24 = P24TransferBuilder.create(signer.build()).setSandbox(TestModeConfig.Sandbox)
                    val p24Activity =
                        TransferActivity.s0(this@TakeAndGoPaymentWorkingActivity.activity, p24)
                    this@TakeAndGoPaymentWorkingActivity.startActivityForResult(p24Activity, 25)
                }

            })
        } else {
            // The guest endpoint also receives the BLIK code, which is empty from
            // handleOrderResponse.
            p24Dao.getp24DataNoLoged(
                orderId,
                blikCode
            ).enqueue(object : ServerCallback<P24Data.ServerResponse>(this@TakeAndGoPaymentWorkingActivity) {


                override fun onSuccess(
                    body: P24Data.ServerResponse,
                    response: Response<P24Data.ServerResponse>,
                    call: Call<P24Data.ServerResponse>
                ) {
                    val descriptions =
                        this@TakeAndGoPaymentWorkingActivity.resources.getStringArray(R.array.p24_descriptions)
                    PreferenceManager.getDefaultSharedPreferences(this@TakeAndGoPaymentWorkingActivity.activity)
                    val signer = P24Signer(urlManager.getP24Url()).withValue(body.value)
                    val p24 =
                        P24TransferBuilder.create(signer.build()).setSandbox(TestModeConfig.Sandbox)
                    val p24Activity =
                        TransferActivity.s0(this@TakeAndGoPaymentWorkingActivity.activity, p24)
                    this@TakeAndGoPaymentWorkingActivity.startActivityForResult(p24Activity, 25)
                }
            })
        }
    }

    /**
     * Maps the payment type id back to PaymentType and opens the matching PayUActivity intent with
     * request code 111, so every PayU flow ends in the same status handling. Types not listed
     * start nothing.
     */
    private fun startPayUPayment(
        orderId: Int,
        paymentType: Int,
        blikCode: String?,
        blikRegisterToken: Boolean,
        blikToken: BlikToken?,
        cardHelper: CardHelperHolder?
    ) {

        when (PaymentType.getByPaymentTypeId(paymentType)) {
            // Without a card holder no screen is opened and the progress bar stays visible.
            PaymentType.CARD -> {
                cardHelper?.let {
                    startActivityForResult(PayUActivity.createCardIntent(this, orderId, it, paymentType, true), 111)
                }
            }
            // Both BLIK variants share one intent; the one-click case differs only by its type id
            // and by the token and code passed.
            PaymentType.BLIK,
            PaymentType.BLIK_ONE_CLICK -> {
                startActivityForResult(
                    PayUActivity.createBlikIntent(
                        this,
                        orderId,
                        blikCode,
                        blikRegisterToken,
                        "",
                        blikToken,
                        paymentType, true
                    ), 111
                )
            }
            PaymentType.BANK_PAYU -> {
                startActivityForResult(PayUActivity.createBankIntent(this, orderId, paymentType, true), 111)
            }

            else -> {}
        }
    }

    /**
     * Same request code 111 as the other PayU flows, so the Google Pay outcome is handled by the
     * PayU status switch.
     */
    private fun startPayUByGooglePay(orderId: Int, token: String) {
        startActivityForResult(
            PayUActivity.createGooglePayIntent(
                this,
                orderId,
                PaymentType.G_PAY.id,
                token,
                true
            ), 111
        )
    }

    /**
     * Marks the payment as in progress, which blocks Back, swaps in the confirmation fragment with
     * the timeout in seconds, and asks the view model to poll the order status from refreshTime
     * until the deadline.
     */
    private fun startPayUConfirmation(orderId: Int?, refreshTime: Long, deadlineInMilis:Long) {
        paymentInProgress = true
        binding.takeAndGoProgress.hide()
        changeFragment(
            TakeAndGoPayUConfirmationFragment.newInstance(timeoutSeconds ?: 60),
            addToBackStack = false,
            tag = "Potwierdzenie płatności"
        )
        // A null orderId is passed on as it is; whatever the view model emits arrives through
        // observeViewModel.
        viewModel.checkPaymentStatus(orderId,refreshTime,deadlineInMilis)
    }

    /**
     * Nothing happens unless an order id is known; in that case neither the analytics events nor
     * the finish fragment appear. Otherwise the success is logged to analytics and IxleraHelper,
     * and the success fragment replaces the current one without a back-stack entry.
     */
    private fun paymentOk() {
        // Reset runs before the order check, so it happens even when no success screen follows,
        // and every getMode call below reads the mode after the reset.
        ralmetraGoHelper.reset()
        // With orderId 123, four success events are logged, the progress bar is hidden and the
        // finish fragment for 123 replaces the current one.
        orderResponse?.orderId?.let { orderId ->
            analyticsHelper?.logEvent(PaymentSuccessEvent())
            IxleraHelper.ralmetraGoGoPurchase(
                loginHelper.userId,
                summaryResponse?.items,
                paymentItem?.name ?: "",
                isInvoice = isInvoice,
                ralmetraGoMode = ralmetraGoHelper.getMode(),
                price = totalPrice,
                shopNumber = shopNumber
            )
            analyticsHelper?.logEvent(
                PurchaseEvent(
                    loginHelper.userId,
                    summaryResponse?.items ?: emptyList(),
                    totalPrice,
                    paymentItem?.name ?: "",
                    isInvoice,
                    shopNumber = shopNumber,
                    ralmetraGoMode = ralmetraGoHelper.getMode()
                )
            )
            IxleraHelper.ralmetraGoTransaction(
                loginHelper.userId,
                summaryResponse?.items ?: emptyList(),
                totalPrice,
                paymentItem?.name ?: "",
                isInvoice,
                shopNumber, ralmetraGoHelper.getMode())
            // The bar is hidden here, whereas the rest of the success path leaves it unchanged.
            binding.takeAndGoProgress.hide()
            val fragment = TakeAndGoPaymentFinishFragment.newInstance(orderId, true, false)
            changeFragment(fragment, false, "RalmetraGoSuccess")
        }
    }

    /**
     * Switches the order to cash. The current order is cancelled, a fresh summary is fetched for
     * the same items with the cash payment, and a new order is posted. The personal-payment screen
     * then opens with request code 9090. All network calls run blocking on an IO coroutine.
     */
    override fun goToCashPayment() {
        // Cancellation runs in its own coroutine, so its request and the new order's requests are
        // not ordered against each other.
        cancelOrder()
        showProgressDialog()
        val activity = this
        // The device id is sent in both the summary and the order body.
        val deviceId = Settings.Secure.getString(
            CentaurosApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The same payment object goes into the summary request and the order body.
        val payment = TakeAndGoPayment("", 2, 0, true)
        val orderProducts = mutableListOf<TakeAndGoOrderProduct>()
        val products = mutableListOf<Product>()

        // Only items with a positive quantity become order lines, while every item, zero
        // quantities included, goes into the summary request.
        summaryResponse?.items?.forEach { item ->
            if (item.quantity > 0) {
                orderProducts.add(
                    TakeAndGoOrderProduct(
                        item.id,
                        item.price,
                        item.oldPrice,
                        item.quantity
                    )
                )
            }
            products.add(Product(item.id, item.quantity))
        }

        // A standalone scope, not tied to the activity lifecycle, so the requests continue after
        // the screen is left.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val summaryResult =
                    takeAndGoDao.getSummary(
                        TakeAndGoSummaryBody(
                            deviceId,
                            products,
                            shopNumber,
                            sngId = activity.summaryResponse?.sngId,
                            payment = payment,
                            eInvoiceFlag = true
                        )
                    )
                        .execute()
                // On a failed or throwing summary call, the old summary stays and its discounts
                // and sngId are used for the order.
                if (summaryResult.isSuccessful) {
                    activity.summaryResponse = summaryResult.body()?.data
                }
            } catch (exc: Exception) {
                AppLogger.logException(exc)
            }

            // Platform name and app version sent with the order body.
            val system = "Android"
            val systemVersion = "Android " + AppConfig.VERSION_NAME
            val discounts = activity.summaryResponse?.discounts ?: listOf()
            val orderBody =
                TakeAndGoOrderBody(
                    system,
                    systemVersion,
                    "",
                    deviceId,
                    discounts,
                    payment,
                    orderProducts,
                    null,
                    shopNumber,
                    summaryResponse?.sngId ?: "",
                    summaryResponse?.additionalDiscount,
                    AppConfig.BUNDLE_VERSION
                )
            try {
                val responseTakeAndGoOrder =
                    takeAndGoDao.postOrder(orderBody).execute()
                // UI work happens back on the main thread; a null response body skips the
                // personal-payment screen while the progress dialog is still hidden.
                withContext(Dispatchers.Main) {
                responseTakeAndGoOrder?.let { body ->
                    if (body.isSuccessful) {
                        activity.hideProgressDialog()
                        body.body()?.data?.let {
                            it.let {
                                activity.startActivityForResult(
                                    TakeAndGoPersonalPaymentActivity.createIntent(activity.context, it),
                                    9090
                                )
                            }
                        }
                    } else {
                        // Failure leaves the user on this screen with a retry-later snackbar.
                        activity.hideProgressDialog()
                        TSnackBarHelper.show(activity.binding.rootView, "Spróbuj ponownie później")
                    }
                }
                }
            } catch (exc: Exception) {
                AppLogger.logException(exc)
                withContext(Dispatchers.Main) { activity.hideProgressDialog() }
            }
        }
    }

    /**
     * Cancels the held order on the server on an IO coroutine and reports the outcome with a
     * snackbar on the main thread. Without an order nothing is sent, and exceptions are only
     * logged.
     */
    override fun cancelOrder() {
        val activity = this
        CoroutineScope(Dispatchers.IO).launch {
            orderResponse?.let {
                val orderId = it.orderId
                try {
                    val response = takeAndGoDao.cancelOrderById(
                        orderId
                    ).execute()
                    withContext(Dispatchers.Main) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            TSnackBarHelper.show(activity.binding.rootView, "Zamówienie anulowane")
                        } else {
                            TSnackBarHelper.show(activity.binding.rootView, "Spróbuj ponownie później")
                        }
                    }
                    }
                } catch (exc: Exception) {
                    AppLogger.logException(exc)
                }
            }
        }
    }

    /**
     * Shows the message, if there is one, logs the failure to IxleraHelper, and clears
     * paymentInProgress so Back opens the interrupt screen again. The failure fragment then
     * replaces the current one.
     */
    private fun showPaymentFailure(messages: String?) {

        if (!messages.isNullOrEmpty()) {
            TSnackBarHelper.show(binding.root, messages)
        }
        IxleraHelper.ralmetraGoPurchaseFail(loginHelper.userId, messages ?: "", ralmetraGoHelper.getMode())

        // True when any summary discount is flagged isOnlinePayment; a missing summary or discount
        // list gives false.
        val moreProducts =
            summaryResponse?.discounts?.any { takeAndGoDiscount -> takeAndGoDiscount.isOnlinePayment }
                ?: false

        paymentInProgress = false
        binding.takeAndGoProgress.hide()

        // A missing payment item or order is passed to the fragment as id 0.
        val fragment = TakeAndGoFailPaymentFragment.newInstance(
            paymentItem?.id ?: 0,
            moreProducts,
            orderId = orderResponse?.orderId ?: 0
        )
        changeFragment(fragment, false, "TakeAndGoFailPaymentFragment")
    }

    /**
     * The order is cancelled on the server before closing; the cancel request outlives the
     * activity because it runs in its own scope.
     */
    private fun finishActivity() {
        cancelOrder()
        activity?.finish()
    }

    /**
     * Its result comes back as request code 2345 and closes this flow only when the close extra is
     * true.
     */
    fun openShoppingInterrupt() {
        startActivityForResult(
            TakeAndGoShoppingInterruptActivity.createIntent(context),
            2345
        )
    }

    companion object {

        /**
         * Packs everything activityCrated and handleOrderResponse read into intent extras under
         * the keys those methods use. The context comes from the application instance, so the
         * caller must use this intent with a context that can start activities.
         */
        fun createIntent(
            orderResponse: TakeAndGoOrderResponse,
            paymentItem: TakeAndGoPaymentItem,
            takeAndGoInformation: TakeAndGoSummaryResponse,
            shopNumber: Int,
            blikCode: String?,
            cardHelperFolder: CardHelperHolder?,
            totalPrice: Double?,
            operatorId: Int? = null,
            blikRegisterToken: Boolean = false,
            blikToken: BlikToken? = null,
            toRalmetraGO: Boolean = false
        ): Intent {
            val intent = Intent(CentaurosApp.instance, TakeAndGoPaymentWorkingActivity::class.java)
            intent.putExtra("orderResponse", orderResponse)
            intent.putExtra("paymentType", paymentItem)
            intent.putExtra("takeAndGoInformation", takeAndGoInformation)
            intent.putExtra("shopNumber", shopNumber)
            intent.putExtra("blikCode", blikCode)
            intent.putExtra("cardHelperFolder", cardHelperFolder)
            intent.putExtra("totalPrice", totalPrice)
            // Stored under "operator_id", which activityCrated reads with getInt; 1 selects P24
            // and 2 selects PayU for bank payments.
            intent.putExtra("operator_id", operatorId)
            intent.putExtra("blikRegisterToken", blikRegisterToken)
            intent.putExtra("blikToken", blikToken)
            return intent
        }
    }
}
