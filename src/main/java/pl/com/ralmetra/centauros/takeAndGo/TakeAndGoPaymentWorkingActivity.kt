/*
 * Runs the payment step for an order that already exists on the server. It picks a provider from
 * the payment item in the intent extras, then routes each provider's result back through
 * onActivityResult by request code. On success it clears the list, opens the dashboard and
 * finishes. On cancel it shows the fail fragment and cancels the order on the server. The fields
 * that activityCrated fills from the extras (orderResponse, totalPrice, operatorId, shopNumber)
 * must be set before startPayment or any result handler reads them.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings
import com.google.android.gms.wallet.PaymentData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_take_and_go_payment_working.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ServerCallback
import pl.com.ralmetra.centauros.basic.payment.ResultRequestBuilder
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide as hideView
import pl.com.ralmetra.centauros.basic.extensions.show as showView
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory
import pl.com.ralmetra.centauros.data.SnowPlowOrderEvent
import pl.com.ralmetra.centauros.googlepay.GooglePayHelper
import pl.com.ralmetra.centauros.listplus.data.helper.ListPlusHelper
import pl.com.ralmetra.centauros.order.model.P24Data
import pl.com.ralmetra.centauros.payU.PayUActivity
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.fragments.TakeAndGoFailPaymentFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderBody
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderProduct
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoPayment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoPaymentItem
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.welrilin.p24lib.transfer.TransferActivity
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class TakeAndGoPaymentWorkingActivity : RalmetraBaseActivityV6<BaseViewModel>(), TakeAndGoFailPaymentFragment.Callback {

    @Inject
    lateinit var p24Dao: P24Dao

    @Inject
    lateinit var takeAndGoDao: TakeAndGoDao

    @Inject
    lateinit var listPlusHelper: ListPlusHelper

    /**
     * Used only as the Google Pay amount; stays 0.0 when the extra is absent or null.
     */
    private var totalPrice: Double = 0.0
    /**
     * Holds the orderId used by startPayment, the cancel call, the dashboard intent and the Google
     * Pay forwarding. While it is null, none of these happen.
     */
    private var orderResponse: TakeAndGoOrderResponse? = null
    var takeAndGoInformation: TakeAndGoSummaryResponse? = null
        private set
    var shopNumber: Int = 0
        private set
    /**
     * Chooses the bank-transfer provider in startPayment; see the BANK branch.
     */
    private var operatorId: Int = 0

    companion object {

        /**
         * The extra keys must match what activityCrated and startPayment read. Note that
         * paymentItem is stored under "paymentType" and holder under "cardHelperFolder". Null
         * totalPrice or operatorId are stored as null and read back as 0.0 and 0.
         */
        fun createIntent(
            orderResponse: TakeAndGoOrderResponse,
            paymentItem: TakeAndGoPaymentItem,
            takeAndGoInformation: TakeAndGoSummaryResponse,
            shopNumber: Int,
            blikCode: String?,
            holder: CardHelperHolder?,
            totalPrice: Double?,
            operatorId: Int? = null,
        ): Intent {
            return Intent(CentaurosApp.context, TakeAndGoPaymentWorkingActivity::class.java).apply {
                putExtra("orderResponse", orderResponse)
                putExtra("paymentType", paymentItem)
                putExtra("takeAndGoInformation", takeAndGoInformation)
                putExtra("shopNumber", shopNumber)
                putExtra("blikCode", blikCode)
                putExtra("cardHelperFolder", holder)
                putExtra("totalPrice", totalPrice)
                putExtra("operator_id", operatorId)
            }
        }

    }

    /**
     * The finishRalmetraGO flag tells the caller to end its flow as well.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("finishRalmetraGO", true)
        activity?.setResult(RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * The progress view stays visible when nothing is started, for example when orderId is 0 or
     * the payment group id is unknown. It is hidden again only by paymentCancel.
     */
    private fun startPayment(response: TakeAndGoOrderResponse) {
        showView(take_and_go_progress)


        val paymentType = intent.extras?.get("paymentType") as TakeAndGoPaymentItem?
        val blikCode = intent.extras?.get("blikCode") as String?
        val holder = intent.extras?.get("cardHelperFolder") as CardHelperHolder?

        if (response.orderId > 0 && paymentType != null) {
            // A null group (an id with no matching TakeAndGoPaymentGroup) skips the when and
            // starts nothing.
            val paymentGroup = TakeAndGoPaymentGroup.getByPaymentGroupId(paymentType.id)
            if (paymentGroup != null) {
                when (paymentGroup) {
                    TakeAndGoPaymentGroup.G_PAY -> startGooglePay()
                    // CARD and BLIK start only with their input present. A null holder or an empty
                    // BLIK code silently starts no payment.
                    TakeAndGoPaymentGroup.CARD -> if (holder != null) startPayUPayment(response.orderId, PaymentType.CARD.paymentTypeId, holder = holder)
                    TakeAndGoPaymentGroup.BLIK -> if (blikCode != null && blikCode.isNotEmpty()) startPayUPayment(response.orderId, PaymentType.BLIK.paymentTypeId, blikCode)
                    TakeAndGoPaymentGroup.BANK -> {
                        // Operator 1 goes to Welrilin with an empty guest id and operator 2 to
                        // PayU bank transfer. Any other value, including the 0 read when the extra
                        // is missing, starts nothing.
                        if (operatorId == 1)
                            startPrzelewy24Transfer(response.orderId, "")
                        else if (operatorId == 2)
                            startPayUPayment(response.orderId, PaymentType.BANK_PAYU.paymentTypeId)
                    }

                }
            }
        }
    }

    private fun startGooglePay() {
        // The Google Pay data comes back to onActivityResult under request code 42. There it is
        // turned into a token and handed to PayUActivity.
        GooglePayHelper.startPayment(totalPrice, activity)
    }

    private fun paymentCancel(message: String?) {

        // The progress view is hidden even when there is no orderId, so the screen never stays
        // blocked on a cancel.
        hideView(take_and_go_progress)

        orderResponse?.orderId?.let {
            changeFragment(TakeAndGoFailPaymentFragment(), false, "TakeAndGoFailPaymentFragment")
            // The cancel request runs on the IO dispatcher while the fail fragment is already
            // shown. A failed HTTP status shows a snackbar, a thrown exception is only printed,
            // and a null response shows nothing.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = withContext(Dispatchers.IO) { takeAndGoDao.cancelOrderById(it).execute() }
                    if (response?.isSuccessful == false) {
                        TSnackBarHelper.show(root_view, "Spróbuj ponownie później")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun paymentOk() {
        // The list cleanup is launched but not awaited, so the dashboard opens and the activity
        // finishes while it may still be running.
        CoroutineScope(Dispatchers.Main).launch {
            if (listPlusHelper.checkListValidity()) {
                listPlusHelper.clearList()
            }
        }
        orderResponse?.orderId?.let {
            val intent = DashboardIntentFactory.createIntent(context, it, false)
            // FLAG_ACTIVITY_CLEAR_TOP makes an existing dashboard instance come to the front with
            // the activities above it removed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        finishWithResult()
    }

    private fun startPrzelewy24Transfer(orderId: Int, guestId: String) {
        // Logged-in users use the plain endpoint. Guests call the guest variant with the given
        // guestId, which startPayment passes as an empty string.
        val call = if (loginHelper.isLoggedIn()) {
            p24Dao.getp24Data(orderId)
        } else {
            p24Dao.getp24DataNoLoged(orderId, guestId)
        }
        call.enqueue(object : ServerCallback<P24Data.ServerResponse>(this) {
            override fun onSuccess(
                body: P24Data.ServerResponse,
                response: Response<P24Data.ServerResponse>,
                call: Call<P24Data.ServerResponse>
            ) {
                val urlArray = resources.getStringArray(R.array.developerOptions)
                val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
                // The flag given to ResultRequestBuilder is true only when the stored "URL"
                // preference differs from the first developerOptions entry. A missing preference
                // falls back to that first entry, giving false.
                val testUrl = preferences.getString("URL", urlArray[0])

                val config = pl.welrilin.p24lib.transfer.c.b.a(
                        ResultRequestBuilder(testUrl != urlArray[0])
                                .withValue(body.value)
                                .build()
                )
                config.d(false)

                val intent: Intent = TransferActivity.B0(activity, config)
                // Request code 25 routes the transfer result to the matching branch in
                // onActivityResult.
                startActivityForResult(intent, 25)
            }
        })
    }

    private fun saveOrderRalmetraGoSnowPlowEvent(response: TakeAndGoOrderResponse?) {
        CoroutineScope(Dispatchers.Main).launch {
            val withList = listPlusHelper.checkListValidity()
            // Missing values fall back to 0 and 0.0, and the item list to empty. The last argument
            // is true when checkListValidity returns false.
            snowPlowHelper.sendEvent(SnowPlowOrderEvent(response?.orderId
                    ?: 0, response?.summary?.priceToPay
                    ?: 0.0, response?.summary?.discountsValue ?: 0.0, 2, shopNumber, takeAndGoInformation?.items?.toList() ?: emptyList(), !withList))
        }
    }

    /**
     * Every PayU flow uses request code 111, so one branch of onActivityResult reads all their
     * statuses. Types other than BANK_PAYU, BLIK and CARD are ignored. For example, the BANK call
     * from startPayment passes neither blikCode nor holder, and only BANK_PAYU needs neither.
     */
    private fun startPayUPayment(orderId: Int, paymentTypeId: Int, blikCode: String = "", holder: CardHelperHolder? = null) {
        when (val paymentType = PaymentType.getByPaymentTypeId(paymentTypeId)) {
            PaymentType.BANK_PAYU -> {
                val intent = PayUActivity.createBankIntent(this, orderId, paymentTypeId, true)
                startActivityForResult(intent, 111)
            }
            PaymentType.BLIK -> {
                if (blikCode.isNotEmpty()) {
                    val intent = PayUActivity.createBlikIntent(this, orderId, blikCode, paymentTypeId, true)
                    startActivityForResult(intent, 111)
                }
            }
            PaymentType.CARD -> {
                if (holder != null) {
                    val intent = PayUActivity.createCardIntent(this, orderId, holder, paymentTypeId, true)
                    startActivityForResult(intent, 111)
                }
            }
            else -> {
            }
        }
    }

    override fun openShoppingInterrupt() {
        // A result carrying close=true under code 2345 finishes this screen through
        // finishWithResult.
        startActivityForResult(TakeAndGoShoppingInterruptActivity.createIntent(context), 2345)
    }

    /**
     * All extras are read before startPayment, because startPayment and the result handlers rely
     * on these fields. Without an orderResponse extra no payment is started.
     */
    override fun activityCrated() {
        this.orderResponse = intent.extras?.get("orderResponse") as TakeAndGoOrderResponse?
        this.takeAndGoInformation = intent.extras?.get("takeAndGoInformation") as TakeAndGoSummaryResponse?
        this.shopNumber = intent.extras?.getInt("shopNumber") ?: 0
        // The value is cast as a nullable Double, so a missing or null extra becomes 0.0 instead
        // of failing.
        this.totalPrice = intent.extras?.get("totalPrice") as Double? ?: 0.0
        this.operatorId = intent.extras?.getInt("operator_id") as Int
        orderResponse?.run {
            startPayment(this)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_take_and_go_payment_working


    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    /**
     * Places a new order with paymentType 2 and no card from the stored summary, then continues in
     * TakeAndGoPersonalPaymentActivity.
     */
    override fun goToCashPayment() {
        showProgressDialog()
        // The device's ANDROID_ID is sent as the device info field of the order body.
        val deviceInfo = Settings.Secure.getString(CentaurosApp.context.contentResolver, Settings.Secure.ANDROID_ID)
        val payment = TakeAndGoPayment(cardId = "", paymentType = 2, cardHelperId = 0)

        val itemList: MutableList<TakeAndGoOrderProduct> = mutableListOf()
        // Zero-quantity items are left out. With item quantities 2, 0 and 1, two products are
        // sent.
        takeAndGoInformation?.items?.onEach {
            if (it.quantity > 0) {
                itemList.add(TakeAndGoOrderProduct(it.id, it.price, it.oldPrice, it.quantity))
            }
        }

        val takeAndGoOrderBody = TakeAndGoOrderBody(
            "Android", "Android APP_VERSION_703", "",
            deviceInfo, takeAndGoInformation?.discounts ?: emptyList(), payment,
            itemList, null, shopNumber, takeAndGoInformation?.sngId ?: "",
            takeAndGoInformation?.additionalDiscount
        )
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The blocking execute() runs on IO and the result is handled back on Main. Both
                // the success and failure paths hide the progress dialog before anything else.
                val response = withContext(Dispatchers.IO) { takeAndGoDao.postOrder(takeAndGoOrderBody).execute() }
                if (response != null) {
                    if (response.isSuccessful) {
                        hideProgressDialog()
                        saveOrderRalmetraGoSnowPlowEvent(response.body()?.data)
                        // Request code 9090 makes this activity finish through finishWithResult
                        // when the personal payment screen returns, whatever its result code.
                        startActivityForResult(response.body()?.data?.let { TakeAndGoPersonalPaymentActivity.createIntent(context, it) }, 9090)
                    } else {
                        hideProgressDialog()
                        TSnackBarHelper.show(root_view, "Spróbuj ponownie później")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideProgressDialog()
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // PAYU
            111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        if (extras != null) {
                            // PAYMENT_STATUS 1 or 4 counts as paid and 2 or 3 as cancelled. Any
                            // other status, or a result code other than RESULT_OK, changes nothing
                            // here.
                            when (extras!!.getInt("PAYMENT_STATUS")) {
                                1, 4 -> paymentOk()
                                2 -> paymentCancel(extras!!.getString("PAYMENT_MESSAGE"))
                                3 -> paymentCancel(extras!!.getString("PAYMENT_MESSAGE"))
                            }
                        }
                    }
                }
            }
            2345 -> {
                if (data != null && data.getBooleanExtra("close", false)) {
                    finishWithResult()
                }
            }

            // Finishes regardless of resultCode or data, ending this flow once the cash-payment
            // screen closes.
            9090 -> {
                finishWithResult()
            }

            // PRZELEWY 24
            25 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only on RESULT_OK is the returned intent parsed; any other result code goes
                    // to paymentCancel.
                    val payResult = pl.welrilin.p24lib.c.a.t0(data!!) as pl.welrilin.p24lib.transfer.a
                    // When this check passes, "reload" is set on the result. paymentOk then runs
                    // either way.
                    if (payResult.j()) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("reload", true)
                        setResult(Activity.RESULT_OK, returnIntent)
                    }
                    paymentOk()
                } else {
                    paymentCancel("Płatność anulowana")
                }
            }

            //GOOGLE PAY
            42 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The token is read from paymentMethodData.tokenizationData.token in the
                        // PaymentData JSON. A missing key throws from getJSONObject or get.
                        val paymentData: PaymentData = PaymentData.getFromIntent(data!!)!!
                        val jsonObj = JSONObject(paymentData.toJson())
                            .getJSONObject("paymentMethodData")
                            .getJSONObject("tokenizationData")
                        val token = jsonObj.get("token").toString()
                        var intent: Intent? = null
                        orderResponse?.run {
                            intent = PayUActivity.createGooglePayIntent(this@TakeAndGoPaymentWorkingActivity, this.orderId, PaymentType.G_PAY.paymentTypeId, token, true)
                        }
                        // The token goes to PayUActivity under code 111, so the final Google Pay
                        // outcome is decided by the PayU branch above.
                        startActivityForResult(intent, 111)
                    }
                    else -> {
                        paymentCancel("Płatność anulowana")
                    }
                }
            }
        }
    }

    /**
     * Back never closes this screen directly. It opens the shopping-interrupt screen, whose close
     * result finishes the flow.
     */
    override fun onBackPressed() {
        openShoppingInterrupt()
    }
}
