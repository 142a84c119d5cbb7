/*
 * Runs one order's payment screen in two modes chosen by an intent extra: a payment flow, which
 * fetches the order's payment choice from the server, and an order-success flow, which shows the
 * success fragment and works from the order details passed in. Both modes end in routePaymentType,
 * which dispatches to BLIK, card, PayU bank, Google Pay or Przelewy24 transfer starters. Each
 * starter launches another activity for a result, and onActivityResult turns that result into
 * paymentOk or paymentCancel. The paymentType field is set just before PayU or Google Pay
 * hand-off, and paymentOk reads it to label the purchase event.
 */
package pl.com.ralmetra.centauros.paymentFinish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.Menu
import android.view.View
import android.view.WindowManager
import com.google.android.gms.wallet.PaymentData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_order_payment.*
import org.json.JSONObject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.CardSelectedEvent
import pl.com.ralmetra.centauros.basic.analytics.PurchaseEvent
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.screen.ActivityCallbacks
import pl.com.ralmetra.centauros.basic.utils.ResultRequestBuilder
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ServerCallback
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.content.navigation.ContentNavigator
import pl.com.ralmetra.centauros.bank.selection.BankSelectionFactory
import pl.com.ralmetra.centauros.googlePay.GooglePayHelper
import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.P24Data
import pl.com.ralmetra.centauros.payU.PayUActivity
import pl.com.ralmetra.centauros.payU.dao.PayUDao
import pl.com.ralmetra.centauros.payment.PaymentTypeActivityV6
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.fragmets.BlikCodeFragment
import pl.com.ralmetra.centauros.payment.interfaces.BlikActionListener
import pl.com.ralmetra.centauros.payment.interfaces.PaymentStatusListener
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentFinish.fragments.OrderSuccessFragment
import pl.com.ralmetra.centauros.paymentFinish.fragments.PaymentCancelFragment
import pl.welrilin.p24lib.transfer.TransferActivity
import retrofit2.Call
import retrofit2.Response

/**
 * Fragments and the bank or card selection screens call back into this activity through the
 * listener interfaces it implements. Most of those calls update the order's payment choice on the
 * server with changeBank.
 */
@AndroidEntryPoint
class OrderPaymentActivity
    : RalmetraBaseActivityV6<OrderPaymentViewModel>(),
    ContentNavigator, ActivityCallbacks, BlikActionListener,
    PaymentTypeActionListener, PaymentStatusListener {
    override val layoutId: Int = R.layout.activity_order_payment
    override val viewModelClass: Class<OrderPaymentViewModel> =
        OrderPaymentViewModel::class.java
    lateinit var orderDao: OrderDao
    lateinit var payUDao: PayUDao
    lateinit var p24Dao: P24Dao
    private var paymentType: PaymentType? = null
    // Each provider reads its intent extra once, on first access. Only createSuccessIntent puts
    // "orderDetails", so in the payment flow this is null.
    private val orderDetailsProvider: OrderDetails?
            by lazy { intent?.extras?.getSerializable("orderDetails") as? OrderDetails }
    // If the extra is missing, the order id is 0. For the token the default is "PICKUP_TOKEN",
    // which is also what any caller that passes no token will send.
    private val orderIdProvider: Int by lazy { intent?.extras?.getInt("orderId") ?: 0 }
    // The key ends with a space, and both intent factories write it the same way, so any new
    // caller must copy the key exactly or it will read false.
    private val isOrderSuccessProvider: Boolean
            by lazy { intent?.extras?.getBoolean("isOrderSuccessActivity ") ?: false }
    private val orderTokenProvider: String
            by lazy { intent?.extras?.getString("orderToken", "PICKUP_TOKEN") ?: "PICKUP_TOKEN" }


    companion object {

        /**
         * These request codes tell onActivityResult which launched screen is returning: Przelewy24
         * transfer, Google Pay, PayU, and the payment-type chooser.
         */
        private const val TRANSACTION_REQUEST = 25
        private const val GOOGLE_PAY_REQUEST_CODE = 42
        private const val PAYU_REQUEST_CODE = 111
        private const val PAYMENT_CHOOSE_SCENE = 123

        /**
         * Builds the launch intent for the success mode. The order details travel as a
         * Serializable extra and are later read back by orderDetailsProvider.
         */
        fun createSuccessIntent(
            context: Context,
            orderId: Int,
            orderDetails: OrderDetails,
            orderToken: String
        ): Intent {
            val intent = Intent(context, OrderPaymentActivity::class.java)
            intent.putExtra("isOrderSuccessActivity ", true)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderDetails", orderDetails)
            intent.putExtra("orderToken", orderToken)
            return intent
        }

        /**
         * Builds the launch intent for the payment mode. The pay flag decides whether
         * startPaymentFlow loads and starts a payment at once or only shows the screen.
         */
        fun createPaymentIntent(context: Context, orderId: Int, pay: Boolean, orderToken: String): Intent {
            val intent = Intent(context, OrderPaymentActivity::class.java)
            intent.putExtra("isOrderSuccessActivity ", false)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderToken", orderToken)
            intent.putExtra("pay", pay)
            return intent
        }

    }

    private fun refreshStocks() {
        stocksViewModel.refresh()
    }

    // Success mode does nothing when no order details came with the intent. Personal
    // (pay-on-pickup) orders get the success fragment without any payment step.
    private fun initOrderSuccess() {
        val orderDetails = getOrderDetails()
        if (orderDetails != null) {
            changeFragment(OrderSuccessFragment(), false, "")
            refreshStocks()
            if (orderDetails.payment?.typeId != PaymentType.PERSONAL.paymentTypeId) {
                loadOrderPayment(
                    getOrderId(),
                    getOrderToken()
                )
            }
        }
    }

    // FLAG_SECURE keeps the window out of screenshots and non-secure displays while payment data
    // may be shown. It is set only in payment mode.
    private fun startPaymentFlow() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        if (intent.getBooleanExtra("pay", false)) {
            loadOrderPayment(
                getOrderId(),
                getOrderToken()
            )
        }
    }

    // The first call with no stored code shows the code fragment. blikCodeSelected stores the code
    // and calls back here, and that second call goes on to PayU.
    private fun startBlikPayment(orderId: Int) {
        if (paymentHelper.getBlikCode() == null) {
            changeFragment(BlikCodeFragment(), false, "blik")
        } else {
            startPayUPayment(
                orderId,
                PaymentType.BLIK.paymentTypeId
            )
        }
    }

    // The payment request comes from data held in paymentHelper. Its result is handled under
    // GOOGLE_PAY_REQUEST_CODE in onActivityResult.
    private fun startGooglePay() {
        GooglePayHelper.requestPayment(
            paymentHelper.getGooglePayData(),
            activity
        )
    }

    // loadeData is true when the tile values came from the server footer. The success flow passes
    // false, 0 and null, so a card tile built from that path keeps PaymentTile's defaults.
    private fun routePaymentType(
        loadeData: Boolean,
        orderId: Int,
        paymentType: PaymentType?,
        tileGroupId: Int,
        tileName: String?
    ) {
        // A null type, for example an id that getByPaymentTypeId does not map, stops the routing
        // here and nothing starts.
        if (paymentType == null) return
        val paymentTypeId = paymentType.paymentTypeId
        when {
            // PayU-flagged types are matched by enum value. Other types fall through to the
            // numeric id checks below, and any id other than 1, 2 or 3 does nothing.
            paymentType.payU -> {
                when (paymentType) {
                    PaymentType.BLIK -> startBlikPayment(orderId)
                    PaymentType.CARD -> {
                        val paymentTile = PaymentTile()
                        // Example: with loadeData true and a tile group of 5, the tile gets the
                        // card type id and group 5, but no name. With false and a non-null name,
                        // the name is set too.
                        if (loadeData) {
                            paymentTile.typeId =
                                    paymentTypeId
                            paymentTile.groupId = tileGroupId
                        } else if (tileName != null) {
                            paymentTile.typeId = paymentTypeId
                            paymentTile.groupId = tileGroupId
                            paymentTile.nameForDetails = tileName
                            paymentTile.name = tileName
                        }
                        startCardPayment(orderId, paymentTile)

                    }
                    PaymentType.BANK_PAYU -> startPayUPayment(
                        orderId,
                        PaymentType.BANK_PAYU.paymentTypeId
                    )
                    PaymentType.G_PAY -> startGooglePay()
                    else -> {
                    }
                }
            }
            // Ids 1 and 3 both start a Welrilin transfer. Id 2 starts no payment and hands a
            // "reload" result back to the caller.
            paymentTypeId == 1 -> {
                startP24Transfer(orderId, getOrderToken())
            }
            paymentTypeId == 2 -> {
                val resultIntent = Intent()
                resultIntent.putExtra("reload", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            paymentTypeId == 3 -> {
                startP24Transfer(orderId, getOrderToken())
            }
        }
    }

    // Logged-in users fetch transfer data by order id alone. Guests must also pass the order
    // token.
    private fun startP24Transfer(orderId: Int, orderToken: String) {
        val call = if (loginHelper.isLogged()) p24Dao.getp24Data(orderId) else
            p24Dao.getp24DataNoLoged(orderId, orderToken)
        call.enqueue(object : ServerCallback<P24Data.ServerResponse>(this) {
            override fun onSuccess(
                body: P24Data.ServerResponse,
                response: Response<P24Data.ServerResponse>,
                call: Call<P24Data.ServerResponse>
            ) {
                // The stored "URL" preference is compared with the first developer-options entry.
                // A missing preference defaults to that entry, so the builder then gets false.
                val urlKeys = resources.getStringArray(R.array.developerOptions)
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                val urlKey = sharedPreferences.getString("URL", urlKeys[0])

                val builder = ResultRequestBuilder(urlKey != urlKeys[0])

                // The server value is wrapped by the builder, and the built request goes into the
                // transfer library's config. The screen returns under TRANSACTION_REQUEST.
                val config =
                    pl.welrilin.p24lib.transfer.c.b_2.a(builder.withData(body.value).build())
                config.d(false)
                val intent =
                    TransferActivity.B0(activity, config)
                startActivityForResult(intent, TRANSACTION_REQUEST)
            }
        })
    }

    // A saved card with a token value skips the chooser and goes straight to PayU. Otherwise the
    // chooser opens with a single-tile list.
    private fun startCardPayment(orderId: Int, paymentTile: PaymentTile) {

        val cardToken = paymentHelper.getCardHelperHolder()

        if (cardToken != null) {
            if (cardToken.cardTokenValue != null) {
                startPayUPayment(
                    orderId,
                    PaymentType.CARD.paymentTypeId
                )
                return
            }
        }
        val paymentTiles = PaymentTile.List()
        paymentTiles.add(paymentTile)
        startActivityForResult(
            PaymentTypeActivityV6
                .prepareIntent(activity!!, paymentTiles), PAYMENT_CHOOSE_SCENE
        )
    }

    private fun startPayUPayment(orderId: Int, paymentTypeId: Int) {
        // This is stored before launching so paymentOk can label the purchase event once PayU
        // returns.
        paymentType = PaymentType.getByPaymentTypeId(paymentTypeId)
        startActivityForResult(
            PayUActivity.createIntent(this, orderId, paymentTypeId),
            PAYU_REQUEST_CODE
        )
    }

    // In this path, only startPaymentFlow or initOrderSuccess runs, picked by the intent flag. The
    // view model gets the order values after that; any network calls started by either path
    // complete later.
    override fun activityCrated() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.t(true)
            actionBar.y(true)
            actionBar.x(
                com.google.android.material.R.drawable.abc_ic_cross_material
            )
        }
        if (!isOrderSuccess()) {
            startPaymentFlow()
        } else
            if (isOrderSuccess()) {
                initOrderSuccess()
            }

        viewModel.setOrderDetails(getOrderDetails())
        viewModel.setOrderId(getOrderId())
        viewModel.setOrderToken(getOrderToken())
    }

    // The code is saved before startBlikPayment is called again. Because getBlikCode is then
    // non-null, that call goes to PayU instead of reopening the code fragment.
    override fun blikCodeSelected(blikCode: String) {
        paymentHelper.setBlikCode(blikCode)
        // The fragment taken is the last one in the manager's current list, which is the code
        // fragment added just before.
        val backStackCount = supportFragmentManager.fragments
        val fragmentTransaction =
            supportFragmentManager.i()
        fragmentTransaction.r(backStackCount[backStackCount.size - 1])
        fragmentTransaction.l()
        supportFragmentManager.J0()
        startBlikPayment(getOrderId())
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After the chooser returns OK, the footer is fetched again and routing starts over
            // with the updated choice. Any other result closes this screen.
            PAYMENT_CHOOSE_SCENE -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadOrderPayment(
                        getOrderId(),
                        getOrderToken()
                    )
                } else {
                    finish()
                }
            }

            GOOGLE_PAY_REQUEST_CODE
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Google Pay's PaymentData JSON nests the gateway token under
                    // paymentMethodData.tokenizationData.token. That token is forwarded to PayU as
                    // a Google Pay payment.
                    val paymentData = PaymentData.getFromIntent(data!!)
                    val paymentMethodData =
                        JSONObject(paymentData!!.toJson())
                            .getJSONObject("paymentMethodData")

                    val token = paymentMethodData
                        .getJSONObject("tokenizationData")
                        .get("token")
                        .toString()
                    paymentType = PaymentType.G_PAY
                    startActivityForResult(
                        PayUActivity.createGooglePayIntent(
                            this,
                            getOrderId(),
                            PaymentType.G_PAY.paymentTypeId,
                            token
                        ),
                        PAYU_REQUEST_CODE
                    )
                } else {
                    // A Google Pay result other than OK shows the cancel screen with a fixed
                    // message.
                    paymentCancel("Płatność anulowana")
                }
            }
            PAYU_REQUEST_CODE -> {
                // Only an OK result with extras is handled. Status 1 or 4 counts as success, and 2
                // or 3 shows the cancel screen with the message PayU sent back. Any other status,
                // missing extras or a non-OK result leaves the screen as it is.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.extras != null) {
                            val status = data.extras!!.getInt("PAYMENT_STATUS")
                            when (status) {
                                1 -> {
                                    paymentOk()
                                }
                                2 -> {
                                    paymentCancel(data.extras!!.getString("PAYMENT_MESSAGE"))
                                }

                                3 -> {
                                    paymentCancel(data.extras!!.getString("PAYMENT_MESSAGE"))
                                }
                                4 -> {
                                    paymentOk()
                                }
                            }
                        }
                    }
                }
            }
            TRANSACTION_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The returned intent is converted by the transfer library. When
                        // result.j() is true, a reload result is set for the caller. paymentOk
                        // runs either way, after that check.
                        val result = pl.welrilin.p24lib.c.a.t0(data!!) as pl.welrilin.p24lib.transfer.a
                        if (result.j()) {
                            val resultIntent = Intent()
                            resultIntent.putExtra("reload", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                        }
                        paymentOk()
                    }
                    else -> {
                        // Any result other than OK from the transfer screen is treated as
                        // cancelled.
                        paymentCancel("Płatność anulowana")
                    }
                }
            }
        }
    }

    // Only the tile's type id goes to the server. The card fields passed in are not used here.
    override fun onCardSelected(
        cardNumber: String?,
        cardToken: CardToken?,
        paymentTile: PaymentTile,
        cardHolder: String?,
        isSaved: Boolean
    ) {
        firebaseAnalytics.logEvent(
            CardSelectedEvent("Card")
        )
        showProgressDialog()

        val bankChange = BankChange()
        bankChange.paymentTypeId = paymentTile.typeId

        orderDao.changeBank(getOrderId(), bankChange)
            .enqueue(object : ServerCallback<BaseServerResponse<*>>(this) {
                // Runs after success or failure, so the progress dialog shown above is always
                // dismissed.
                override fun onFinally() {
                    super.onFinally()
                    hideProgressDialog()
                }

                override fun onSuccess(
                    body: BaseServerResponse<*>,
                    response: Response<BaseServerResponse<*>>,
                    call: Call<BaseServerResponse<*>>
                ) {
                    supportFragmentManager.G0()
                }
            })
    }


    // In success mode, the base menu is built and then cleared. The base call's return value is
    // kept either way.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isOrderSuccess()) {
            val result = super.onCreateOptionsMenu(menu)
            menu?.clear()
            return result
        }
        return super.onCreateOptionsMenu(menu)
    }


    override fun onBankClick(bank: Bank) {
    }

    override fun onLoadBanksWarning(paymentTile: PaymentTile) {
    }

    // Both the tile and the bank must be non-null. Otherwise the !! checks throw before any
    // request is sent.
    override fun onSelectBank(bank: Bank?, paymentTile: PaymentTile?) {

        val bankChange = BankChange()
        bankChange.paymentTypeId = paymentTile!!.typeId
        bankChange.bankId = bank!!.id

        orderDao.changeBank(getOrderId(), bankChange)
            .enqueue(object : ServerCallback<BaseServerResponse<*>>(this) {
                override fun onSuccess(
                    body: BaseServerResponse<*>,
                    response: Response<BaseServerResponse<*>>,
                    call: Call<BaseServerResponse<*>>
                ) {
                    supportFragmentManager.H0(
                        0, 1
                    )
                }
            })
    }

    // After a cancel, the toolbar's navigation button shows a back arrow and closes the activity
    // instead of its earlier action.
    override fun paymentCancel(message: String?) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.x(R.drawable.ic_arrow_back_white_24dp)
        }
        toolbar.setNavigationOnClickListener { finish() }
        changeFragment(PaymentCancelFragment(), false, "")
    }

    // Values come from the intent's order details. In payment mode those are null, so the product
    // list and revenue are null and the delivery id string becomes "null".
    override fun paymentOk() {
        /* DATALAYER */
        val _list = getOrderDetails()?.cartItems?.mapTo(ArrayList()) { it.productId }
        val _revenue = getOrderDetails()?.payment?.priceStr
        val _orderNr = getOrderDetails()?.delivery?.typeId.toString()
        val _orderId = getOrderId().toString()
        val _deliveryId = getOrderDetails()?.delivery?.typeId.toString()
        // This is null unless startPayUPayment or the Google Pay result set it. After a Przelewy24
        // transfer it keeps any earlier value.
        val _paymentId = paymentType?.name

        firebaseAnalytics.logEvent(
            PurchaseEvent(
                _list,
                _revenue,
                _orderNr,
                _orderId,
                _deliveryId,
                _paymentId
            )
        )

        // Payment mode closes after success. Success mode keeps the success fragment on screen.
        if (!isOrderSuccess()) {
            finish()
        }

    }

    // Same server update as onCardSelected. The dialog is hidden before the base onFinally runs
    // rather than after.
    override fun selectBlik(paymentTile: PaymentTile) {
        showProgressDialog()
        val bankChange = BankChange()
        bankChange.paymentTypeId = paymentTile.typeId

        orderDao.changeBank(getOrderId(), bankChange)
            .enqueue(object : ServerCallback<BaseServerResponse<*>>(this) {
                override fun onFinally() {
                    hideProgressDialog()
                    super.onFinally()
                }

                override fun onSuccess(
                    body: BaseServerResponse<*>,
                    response: Response<BaseServerResponse<*>>,
                    call: Call<BaseServerResponse<*>>
                ) {
                    supportFragmentManager.G0()
                }
            })
    }

    override fun selectGPay(paymentTile: PaymentTile) {
        showProgressDialog()
        val bankChange = BankChange()
        bankChange.paymentTypeId = paymentTile.typeId

        orderDao.changeBank(getOrderId(), bankChange)
            .enqueue(object : ServerCallback<BaseServerResponse<*>>(this) {
                override fun onFinally() {
                    super.onFinally()
                    hideProgressDialog()
                }

                override fun onSuccess(
                    body: BaseServerResponse<*>?,
                    response: Response<BaseServerResponse<*>>?,
                    call: Call<BaseServerResponse<*>>?
                ) {
                    supportFragmentManager.G0()
                }
            })
    }

    override fun selectPersonal(paymentTile: PaymentTile) {
    }

    override fun showAddCardFragment(paymentTile: PaymentTile) {
    }

    // The bank list fragment is shown through changeFragment with true as its second argument,
    // unlike the other changeFragment calls here.
    override fun showBanksFragment(banks: ArrayList<Bank>, paymentTiles: ArrayList<PaymentTile>) {
        changeFragment(
            BankSelectionFactory
                .newInstance(banks, paymentTiles), true, "Lista banków"
        )
    }

    override fun showCardFragment(cardTokens: ArrayList<CardToken>, paymentTile: PaymentTile) {
    }

    // The snackbar is attached to the parent of rootView. The cast throws if that parent is not a
    // View.
    override fun snackBarBaseView(): View {
        val findViewById = findViewById<View>(R.id.rootView)
        return findViewById.parent as View
    }

    private fun getOrderDetails(): OrderDetails? = orderDetailsProvider
    private fun getOrderId(): Int = orderIdProvider
    private fun getOrderToken(): String = orderTokenProvider
    private fun isOrderSuccess(): Boolean = isOrderSuccessProvider

    // Payment mode asks the server for the order's current payment tile, sending the login token,
    // order id and order token. Success mode reads the payment type from the details passed in.
    fun loadOrderPayment(orderId: Int, orderToken: String) {
        if (!isOrderSuccess()) {
            orderDao.orderHistoryFooter(loginHelper.getToken(), orderId, orderToken)
                .enqueue(object : ServerCallback<OrderHistoryFooter.ServerResponse>(this) {
                    override fun onSuccess(
                        response: OrderHistoryFooter.ServerResponse?,
                        httpResponse: Response<OrderHistoryFooter.ServerResponse>?,
                        call: Call<OrderHistoryFooter.ServerResponse>?
                    ) {
                        // A missing response or a footer with no payment means nothing is routed
                        // and the screen stays as it is.
                        val paymentTile = response?.value?.payment
                        if (paymentTile != null) {
                            routePaymentType(
                                true,
                                orderId,
                                PaymentType.getByPaymentTypeId(paymentTile.typeId),
                                paymentTile.groupId,
                                paymentTile.nameForDetails
                            )
                        }
                    }
                })


        } else {
            val orderDetails = getOrderDetails()
            if (orderDetails != null) {
                // Only the type id is used here; the group and name go in as 0 and null.
                val paymentDetails = orderDetails.payment
                if (paymentDetails != null) {
                    routePaymentType(
                        false,
                        orderId,
                        PaymentType.getByPaymentTypeId(paymentDetails.typeId),
                        0,
                        null
                    )
                }
            }
        }
    }


}
