/*
 * Runs the payment step for one order, or shows its summary once the order is placed. The activity
 * reads the order id, token, prices and optional order data from intent extras. In pay mode it
 * fetches the payment type from the server. In success mode it reads the type from the passed
 * order details, unless the order is paid in person. handlePaymentType then routes to PayU, BLIK,
 * Google Pay, card selection or a P24 transfer screen, and their results return through
 * onActivityResult to paymentOk or paymentCancel. The listener callbacks switch the order's
 * payment method on the server with changeBank, while paymentType and paymentHelper's BLIK fields
 * carry state between these steps.
 */
package pl.com.ralmetra.centauros.paymentFinish.finish

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsSource
import analytics.PurchaseEvent

import base.BaseActivityView

import callback.BaseCallback

import com.google.android.gms.wallet.PaymentData

import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig

import dagger.hilt.android.AndroidEntryPoint

import databinding.OrderPaymentBinding

import gpay.PaymentFeedback

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import mapper.P24RequestBuilder

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager

import org.json.JSONObject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.checkoutV6.fragments.BankSelectionFragment
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDetails
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.order.model.BankChange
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
import pl.com.ralmetra.centauros.paymentFinish.finish.fragments.PaymentCanceledFragment
import pl.com.ralmetra.centauros.paymentFinish.finish.fragments.PaymentSuccessFragment
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.welrilin.p24lib.c.a_2
import pl.welrilin.p24lib.transfer.TransferActivity

import retrofit2.Call
import retrofit2.Response

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

@AndroidEntryPoint
class OrderPaymentActivity : BaseActivity<PaymentFinishViewModel, OrderPaymentBinding>(), BaseActivityView, BlikActionListener,
    PaymentTypeActionListener, PaymentStatusListener {

    @Inject
    lateinit var orderDao: OrderDao

    /**
     * Supplies the base URL that P24RequestBuilder puts into the transfer request.
     */
    @Inject
    lateinit var urlManager: UrlManager

    /**
     * Coroutine-based client used by payOrder and by every changeBank call below; its responses
     * expose isSuccess and, for the footer, value.
     */
    @Inject
    lateinit var orderDaoAsync: OrderDaoAsync

    @Inject
    lateinit var payUDao: PayUDao

    /**
     * Provides the P24 data call; startP24Transfer picks the logged-in variant or the token-based
     * one.
     */
    @Inject
    lateinit var p24Dao: P24Dao

    override val analyticsName: String = "Płatność"

    override val viewModelClass: Class<PaymentFinishViewModel>
        get() = PaymentFinishViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): OrderPaymentBinding {
        return OrderPaymentBinding.inflate(inflater, viewGroup, false)
    }

    /**
     * Set by startPayU and by the Google Pay branch of onActivityResult, just before PayUActivity
     * is launched.
     */
    private var paymentType: PaymentType? = null

    /**
     * Each extra is read from the intent on first access and then cached. getInt and getDouble
     * already return 0 for a missing key, so the elvis fallbacks apply only when the intent has no
     * extras bundle at all.
     */
    private val orderDetails: OrderDetails? by lazy { intent?.extras?.getSerializable("orderDetails") as? OrderDetails }
    private val orderId: Int by lazy { intent?.extras?.getInt("orderId") ?: 0 }

    private val orderProductPrice: Double by lazy { intent?.extras?.getDouble("orderProductPrice") ?: 0.0 }
    private val orderDeliveryPrice: Double by lazy { intent?.extras?.getDouble("orderDeliveryPrice") ?: 0.0 }
    /**
     * The key, trailing space included, must match the one written in newIntent exactly; false
     * selects pay mode and true selects the success summary.
     */
    private val isOrderSuccess: Boolean by lazy { intent?.extras?.getBoolean("isOrderSuccessActivity ") ?: false }
    /**
     * When no token extra is present, the literal PICKUP_TOKEN is sent to the server in its place.
     */
    private val orderToken: String by lazy { intent?.extras?.getString("orderToken", "PICKUP_TOKEN") ?: "PICKUP_TOKEN" }

    /**
     * The safe cast checks only that the value is an ArrayList; the element type is not verified.
     */
    private val products: ArrayList<BasketItemDetails>? by lazy { intent?.extras?.getSerializable("products") as? ArrayList<BasketItemDetails> }
    private val analyticsInfoCheckout: AnalyticsInfoCheckout? by lazy { intent?.extras?.getSerializable("analyticsInfoCheckout") as? AnalyticsInfoCheckout }

    /**
     * Called by the base activity once the binding and view model exist. Pay mode secures the
     * window and starts payment at once, while success mode shows the summary. The view model
     * receives the id and token only after the chosen screen has begun its work.
     */
    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            t(true)
            y(true)
            x(R.drawable.ic_back)
        }

        if (!isOrderSuccess) {
            showSecureScreen()
        } else if (isOrderSuccess) showSuccessScreen()

        viewModel.setOrderIdFromIntent(orderId)
        viewModel.setOrderTokenFromIntent(orderToken)
    }

    /**
     * Builds the delivery label sent with the purchase event. A shop pickup gives the shop number
     * as text, which is the string null when orderDetails is missing. Inpost gives Paczkomat, and
     * the three courier ids give Kurier. Any other id, including null (treated as 0), falls back
     * to the string form of DeliveryType.getById.
     */
    private fun getDeliveryTypeName(dt: Int?): String {
        return when (dt) {
            DeliveryType.InShop.id -> orderDetails?.shopNumber.toString()
            DeliveryType.Inpost.id -> "Paczkomat"
            DeliveryType.DPD.id, DeliveryType.FedEx.id, DeliveryType.Courier.id -> "Kurier"
            else -> DeliveryType.getById(dt ?: 0).toString()
        }
    }

    /**
     * Reports an empty cart to Ixlera for this user after a completed payment, then refreshes
     * stock data.
     */
    private fun sendCartStatus() {
        IxleraHelper.cartStatus(emptyList(), loginHelper.userId, AnalyticsSource.ORDER)
        stocksViewModel.refresh()
    }

    private fun sendPurchaseAnalytics() {
        // Missing lists and models are replaced with empty defaults, so the event is always sent.
        // Firebase receives the delivery price, and Ixlera receives the product price as text.
        val purchaseEvent = PurchaseEvent(
            loginHelper.userId,
            products ?: ArrayList(),
            orderId.toString(),
            orderProductPrice,
            getDeliveryTypeName(orderDetails?.delivery?.typeId),
            orderDetails?.delivery ?: OrderDelivery(),
            analyticsInfoCheckout ?: AnalyticsInfoCheckout(),
            orderDeliveryPrice
        )
        firebaseAnalytics.logPurchase(purchaseEvent)

        IxleraHelper.sendPurchase(
            loginHelper.userId,
            products ?: ArrayList(),
            orderId,
            orderDetails?.delivery ?: OrderDelivery(),
            analyticsInfoCheckout ?: AnalyticsInfoCheckout(),
            orderProductPrice.toString(),
        )
    }

    /**
     * Both reports run on every call, so reaching this twice reports the purchase twice. In
     * success mode the activity stays open on the summary; in pay mode it closes without setting a
     * result here.
     */
    override fun paymentOk() {
        sendPurchaseAnalytics()
        sendCartStatus()
        if (!isOrderSuccess) {
            finish()
        }
    }

    /**
     * Sets the toolbar icon to ic_https, shows the message only when it is non-empty, and makes
     * navigation close the activity. It then replaces the content with the cancelled fragment,
     * passing the order's payment type id, or 0 when orderDetails is absent.
     */
    override fun paymentCancel(message: String?) {
        supportActionBar?.x(R.drawable.ic_https)

        if (message != null && message.isNotEmpty()) {
            TSnackBarHelper.show(binding.rootView, message)
        }
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        analyticsHelper?.logScreen("${analyticsName} anulowana", "PaymentCanceledFragment")
        changeFragment(PaymentCanceledFragment.newInstance(orderDetails?.payment?.typeId ?: 0), false, "")
    }

    /**
     * Does nothing when orderDetails is missing, so a success intent without that extra shows no
     * fragment. For in-person payment only the purchase is reported; any other type goes on to
     * payOrder, which in success mode takes the type from orderDetails.
     */
    private fun showSuccessScreen() {
        if (orderDetails != null) {
            analyticsHelper?.logScreen("${analyticsName} podsumowanie", "PaymentSuccessFragment")
            changeFragment(PaymentSuccessFragment(), false, "")
            if (orderDetails?.payment?.typeId == PaymentType.PERSONAL.id) {
                sendPurchaseAnalytics()
            } else payOrder(orderId, orderToken)
        }
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is set before
     * payOrder, so the payment flow starts with the window already covered.
     */
    private fun showSecureScreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        payOrder(orderId, orderToken)
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    /**
     * Also called again after the card selection screen returns RESULT_OK under request 123.
     */
    fun payOrder(orderId: Int, orderToken: String) {
        // In pay mode the payment type comes from the server footer. A failed response is
        // ignored, and an exception shows the cancelled screen.
        if (!isOrderSuccess) {
            // The coroutine is bound to the activity lifecycle, so leaving the screen cancels the
            // pending footer request.
            lifecycleScope.launch {
                try {
                    val footerServerResponse = orderDaoAsync.orderHistoryFooter(loginHelper.userId, orderId, orderToken)
                    if (footerServerResponse.isSuccess) {
                        footerServerResponse.value?.run {
                            payment?.run {
                                // Switching mode: groupId becomes the additional payment type, and
                                // nameForDetails becomes the card token value.
                                handlePaymentType(true, orderId, PaymentType.getByPaymentTypeId(typeId), groupId, nameForDetails)
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrowing keeps lifecycle cancellation from being caught below and shown as
                    // a cancelled payment.
                    throw e
                } catch (e: Exception) {
                    paymentCancel(e.message)
                }
            }
        } else {
            orderDetails?.payment?.run {
                // Success mode passes no additional type and no card token, so a card payment
                // opens selection with a default PaymentTile.
                handlePaymentType(false, orderId, PaymentType.getByPaymentTypeId(typeId), 0, null)
            }
        }
    }

    /**
     * A null type does nothing. Types flagged payU are dispatched by enum value, and unlisted payU
     * types are ignored. Other types are dispatched by numeric id: 2 returns RESULT_OK with
     * reload=true and closes the activity, 1 and 3 start a P24 transfer with the orderToken
     * property, and any other id does nothing.
     */
    private fun handlePaymentType(isSwitching: Boolean, orderId: Int, paymentType: PaymentType?, additionalPaymentType: Int, cardTokenValue: String?) {
        paymentType?.run {
            val id = this.id
            if (this.payU) {
                when (paymentType) {
                    PaymentType.BANK_PAYU -> startPayU(orderId, PaymentType.BANK_PAYU.id)
                    PaymentType.BLIK -> startBlik(orderId)
                    PaymentType.BLIK_ONE_CLICK -> startPayU(orderId, PaymentType.BLIK_ONE_CLICK.id)
                    PaymentType.G_PAY -> startGPay()
                    PaymentType.CARD -> {
                        // When switching, the tile holds only the type id and the additional type.
                        // Otherwise a token such as abc fills both token fields, PaymentTile(id,
                        // abc, abc, ...), and a missing token gives a default tile.
                        val pymentTile = if (isSwitching) PaymentTile(id, additionalPaymentTypeId = additionalPaymentType)
                        else cardTokenValue?.let { PaymentTile(id, it, it, additionalPaymentTypeId = additionalPaymentType) } ?: PaymentTile()
                        openCardPayment(orderId, pymentTile)
                    }

                    else -> Unit
                }
            } else {
                // payment types handled outside PayU, by id
                when (id) {
                    2 -> {
                        val intent = Intent().apply { putExtra("reload", true) }
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    1 -> startP24Transfer(orderId, orderToken)

                    3 -> startP24Transfer(orderId, orderToken)
                }
            }
        }
    }

    /**
     * If paymentHelper already holds a card helper with a token, PayU is started for the card and
     * selection is skipped. Otherwise PaymentTypeActivityV6 opens with this single tile and an
     * amount of 0.0 under request 123. An OK result reruns payOrder, and any other result closes
     * this activity.
     */
    private fun openCardPayment(orderId: Int, pymentTile: PaymentTile) {
        paymentHelper.cardHelperHolder?.run {
            if (cardTokenValue != null) {
                startPayU(orderId, PaymentType.CARD.id)
                return
            }
        }

        startActivityForResult(PaymentTypeActivityV6.prepareIntent(activity!!, PaymentTile.List().apply { add(pymentTile) }, 0.toDouble(), true), 123)
    }

    /**
     * Without a stored BLIK code, the code-entry fragment is shown. blikCodeSelected stores the
     * code and calls back here, and the second call goes straight to PayU.
     */
    private fun startBlik(orderId: Int) {
        if (paymentHelper.blikCode == null) {
            analyticsHelper?.logScreen("${analyticsName} blik", "PaymentSuccessFragment")
            changeFragment(BlikCodeFragment(), false, "blik")
        } else startPayU(orderId, PaymentType.BLIK.id)
    }

    /**
     * Charges products plus delivery, for example 120.0 + 15.5 = 135.5. With only newIntent's
     * extras, the delivery part is 0.0.
     */
    private fun startGPay() {
        val totalAmount = orderProductPrice + orderDeliveryPrice
        PaymentFeedback.startGooglePay(totalAmount, this)
    }

    /**
     * Logged-in users fetch P24 data by order id alone, while guests also send the order token.
     * The reply is built into a request with the base URL and the build's Sandbox flag, and
     * TransferActivity is started under request 25.
     */
    private fun startP24Transfer(orderId: Int, orderToken: String) {
        val call = if (loginHelper.isLoged) p24Dao.getp24Data(orderId) else p24Dao.getp24DataNoLoged(orderId, orderToken)
        call.enqueue(object : BaseCallback<P24Data.ServerResponse>(this) {
            override fun onSuccess(body: P24Data.ServerResponse, response: Response<P24Data.ServerResponse>, call: Call<P24Data.ServerResponse>) {
                resources.getStringArray(R.array.transactionMeta)
                PreferenceManager.getDefaultSharedPreferences(activity)
                val transactionRegisterData = kc0.b_2.a(
                    P24RequestBuilder(urlManager.baseUrl)
                        .setData(body.value).build()
                ).d(TestModeConfig.Sandbox)

                val intent = TransferActivity.s0(activity, transactionRegisterData)
                startActivityForResult(intent, 25)
            }
        })
    }

    /**
     * BLIK and BLIK one-click pass the stored code (an empty string if none), the alias flags, the
     * order token and the type id. Every other type passes only the order and type id. Every PayU
     * launch uses request 111.
     */
    private fun startPayU(orderId: Int, paymentTypeId: Int) {
        paymentType = PaymentType.getByPaymentTypeId(paymentTypeId)
        if (paymentType == PaymentType.BLIK || paymentType == PaymentType.BLIK_ONE_CLICK) {
            startActivityForResult(PayUActivity.newBlikIntent(this, orderId, paymentHelper.blikCode ?: "", paymentHelper.registerBlikAlias, orderToken, paymentHelper.blikAlias, paymentTypeId), 111)
        } else {
            startActivityForResult(PayUActivity.newIntent(this, orderId, paymentTypeId), 111)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // PayU payment result
            111 -> {
                // Only RESULT_OK is examined, so a PayU screen closed any other way leaves this
                // screen unchanged.
                when (resultCode) {
                    RESULT_OK -> {
                        data?.run {
                            extras?.run {
                                // Statuses 1 and 4 count as success, and 2 and 3 as cancellation
                                // with the returned message. A missing status reads as 0 and does
                                // nothing.
                                when (getInt("PAYMENT_STATUS")) {
                                    1 -> paymentOk()
                                    2 -> paymentCancel(getString("PAYMENT_MESSAGE"))
                                    3 -> paymentCancel(getString("PAYMENT_MESSAGE"))
                                    4 -> paymentOk()
                                }
                            }
                        }
                    }
                }
            }

            // payment type selection
            123 -> {
                if (resultCode == RESULT_OK) {
                    payOrder(orderId, orderToken)
                } else finish()
            }

            // Welrilin transfer result
            25 -> {
                if (resultCode == RESULT_OK) {
                    // data must be non-null here, or the !! throws. A reload result is set only
                    // when result.g() returns true, but paymentOk runs either way.
                    val result = a_2.k0(data!!)
                    if (result.g()) {
                        val intent = Intent().apply { putExtra("reload", true) }
                        setResult(RESULT_OK, intent)
                    }
                    paymentOk()
                } else {
                    paymentCancel("Płatność anulowana")
                }
            }

            // Google Pay result, the token is then charged through PayU
            42 -> {
                if (resultCode == RESULT_OK) {
                    // The token is read from paymentMethodData.tokenizationData.token in the
                    // Google Pay JSON; a missing key makes JSONObject throw. The token is then
                    // sent to PayU under request 111, so its outcome arrives in the branch above.
                    val paymentData = PaymentData.getFromIntent(data!!)!!
                    val paymentInfo = paymentData.toJson()
                    val paymentMethodData = JSONObject(paymentInfo).getJSONObject("paymentMethodData")
                    val token = paymentMethodData.getJSONObject("tokenizationData").get("token").toString()
                    paymentType = PaymentType.G_PAY
                    startActivityForResult(PayUActivity.newGooglePayIntent(this, orderId, PaymentType.G_PAY.id, token), 111)
                } else {
                    paymentCancel("Płatność anulowana")
                }
            }
        }
    }

    /**
     * Records the chosen type on the server, then calls supportFragmentManager.i1() on success.
     * The progress dialog is hidden only on a failed response or an exception.
     */
    override fun selectBlikOneClick(paymentTile: PaymentTile) {
        showProgressDialog()
        val blikCodeAndPaymentTypeForSwitch = BankChange().apply { paymentTypeId = paymentTile.typeId }

        lifecycleScope.launch {
            try {
                val response = orderDaoAsync.changeBank(orderId, blikCodeAndPaymentTypeForSwitch, orderToken)
                if (response.isSuccess) {
                    supportFragmentManager.i1()
                } else {
                    hideProgressDialog()
                }
            } catch (e: Exception) {
                hideProgressDialog()
            }
        }
    }

    /**
     * Same flow as selectBlikOneClick, sending only the tile's type id.
     */
    override fun selectBlik(paymentTile: PaymentTile) {
        showProgressDialog()
        val blikCodeAndPaymentTypeForSwitch = BankChange().apply { paymentTypeId = paymentTile.typeId }

        lifecycleScope.launch {
            try {
                val response = orderDaoAsync.changeBank(orderId, blikCodeAndPaymentTypeForSwitch, orderToken)
                if (response.isSuccess) {
                    supportFragmentManager.i1()
                } else {
                    hideProgressDialog()
                }
            } catch (e: Exception) {
                hideProgressDialog()
            }
        }
    }

    /**
     * Same flow as selectBlikOneClick, sending only the tile's type id.
     */
    override fun selectGPay(paymentTile: PaymentTile) {
        showProgressDialog()
        val gPay = BankChange().apply { paymentTypeId = paymentTile.typeId }

        lifecycleScope.launch {
            try {
                val response = orderDaoAsync.changeBank(orderId, gPay, orderToken)
                if (response.isSuccess) {
                    supportFragmentManager.i1()
                } else {
                    hideProgressDialog()
                }
            } catch (e: Exception) {
                hideProgressDialog()
            }
        }
    }

    /**
     * Choosing in-person payment has no effect on this screen.
     */
    override fun selectPersonal(paymentTile: PaymentTile) {
    }

    /**
     * Stores the code and asks PayU to register a BLIK alias only for a logged-in user who has
     * none yet. The last fragment in the manager's list is removed, which throws when no fragment
     * is attached. startBlik then finds the code and goes to PayU.
     */
    override fun blikCodeSelected(blikCode: String) {
        paymentHelper.blikCode = blikCode
        paymentHelper.registerBlikAlias = loginHelper.isLoged && paymentHelper.blikAlias == null
        val fm = supportFragmentManager.fragments
        supportFragmentManager.q().s(fm[fm.size - 1]).k()
        supportFragmentManager.m1()
        startBlik(orderId)
    }

    /**
     * This is the only fragment here added with the back-stack flag set to true.
     */
    override fun showBanksFragment(banks: MutableList<Bank>, paymentTiles: MutableList<PaymentTile>) {
        analyticsHelper?.logScreen("${analyticsName} lista banków", "OrderChangePaymentFragment")
        changeFragment(BankSelectionFragment.newInstance(banks, paymentTiles), true, "Lista banków")
    }

    override fun onBankClick(bank: Bank) {
    }

    override fun onSelectBank(bank: Bank?, paymentTile: PaymentTile?) {
        val bankChange = BankChange().apply {
            // This throws if either argument is null. A failed response is ignored, an exception
            // shows a snackbar, and no progress dialog is shown.
            paymentTypeId = paymentTile!!.typeId
            bankId = bank!!.id
        }

        // No progress dialog is shown for this change, unlike the other selection callbacks.
        lifecycleScope.launch {
            try {
                val response = orderDaoAsync.changeBank(orderId, bankChange, orderToken)
                if (response.isSuccess) {
                    supportFragmentManager.j1(0, 1)
                }
            } catch (e: Exception) {
                TSnackBarHelper.show(binding.rootView, e.localizedMessage ?: e.toString())
            }
        }
    }

    override fun onLoadBanksWarning(paymentTile: PaymentTile) {
    }

    /**
     * Only the tile's type id is sent to the server; the CVC, token, card name, save flag and use
     * type are not used here.
     */
    override fun onCardSelected(
            cardCvcCode: String?,
            cardToken: CardToken?,
            paymentTile: PaymentTile,
            paymentCardName: String?,
            shouldSave: Boolean,
            useType: String
    ) {
        showProgressDialog()
        val cardAndPaymentTypeForSwitch = BankChange().apply { paymentTypeId = paymentTile.typeId }

        lifecycleScope.launch {
            try {
                val response = orderDaoAsync.changeBank(orderId, cardAndPaymentTypeForSwitch, orderToken)
                if (response.isSuccess) {
                    supportFragmentManager.i1()
                } else {
                    hideProgressDialog()
                }
            } catch (e: Exception) {
                hideProgressDialog()
            }
        }
    }

    override fun showAddCardFragment(paymentTile: PaymentTile) {
    }

    override fun showCardFragment(cardTokens: ArrayList<CardToken>, paymentTile: PaymentTile) {
    }

    /**
     * In success mode the base menu is built and then cleared, so the summary shows no items,
     * while the base return value is kept.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (isOrderSuccess) {
            val created = super.onCreateOptionsMenu(menu)
            menu?.clear()
            created
        } else super.onCreateOptionsMenu(menu)
    }

    companion object {
        /**
         * Builds a pay-mode intent. Delivery price, order details, products and analytics info are
         * not set, so they take their defaults. For example, newIntent(ctx, 57, t, 99.9) pays
         * order 57 at 99.9 with delivery 0.0.
         */
        fun newIntent(context: Context, orderId: Int, orderToken: String, orderProductPrice: Double): Intent {
            val intent = Intent(context, OrderPaymentActivity::class.java)
            intent.putExtra("isOrderSuccessActivity ", false)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderToken", orderToken)
            intent.putExtra("orderProductPrice", orderProductPrice)
            return intent
        }
    }

    /**
     * Returns the parent of order_payment_content; if the layout lacks that id, the lookup gives
     * null and the parent access throws.
     */
    override fun snackBarBaseView(): View {
        return findViewById<View>(R.id.order_payment_content).parent as View
    }
}
