/*
 * Runs the payment step of a shopping order. It reads the order, the cart summary and the chosen
 * payment method from the launching intent. It loads them into the shared paymentHelper and
 * launches PaymentManagerActivity. When that activity returns, it shows either a success or a
 * cancel fragment. paymentHelper is cleared before it is filled and again once a result is
 * handled. isPendingStatus runs from launch until cancel and decides what a back press does.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraGoPaymentPendingBinding
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments.SuccessPaymentFragment
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.viewModels.OrderPaymentPendingViewModel
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.CartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.payment.activity.TakeAndGoShoppingInterruptActivity
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

/**
 * The fields below are filled from the intent in activityCrated before the payment manager starts,
 * and read again when its result arrives.
 */
@AndroidEntryPoint
class OrderPaymentPendingActivity : Hilt_OrderPaymentPendingActivity<OrderPaymentPendingViewModel>() {

    /**
     * The view comes from the binding inflated in onCreate, not from this id.
     */
    override val layoutId = 0

    lateinit var binding: ActivityRalmetraGoPaymentPendingBinding

    override val viewModelClass: Class<OrderPaymentPendingViewModel>
        get() = OrderPaymentPendingViewModel::class.java

    /**
     * Lazy because getString needs the activity's resources, which are not ready while the
     * property initialisers run.
     */
    override val analyticsName: String by lazy { getString(R.string.title_screen_take_and_go_payment_working) }

    var orderResponse: TakeAndGoOrderResponse? = null

    var takeAndGoInformation: CartItemsSummaryResponse? = null

    var shopNumber: Int = 0

    var operatorId: Int = 0

    /**
     * May be swapped for a BLIK copy in the one-click registration branch; its id goes to the
     * cancel fragment and its name to the purchase events.
     */
    private var paymentItem: TakeAndGoPaymentItem? = null

    var totalPrice: Double = 0.0

    /**
     * Set true when the payment manager is launched and false on cancel; a back press opens the
     * interrupt screen only while it is false.
     */
    private var isPendingStatus = false

    var isInvoice: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflating before super.onCreate guarantees binding is initialised before the base class
        // setup runs.
        binding = ActivityRalmetraGoPaymentPendingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // The observer shows view-model messages as negative snackbars; the `!!` there makes a
        // null message throw.
        setObserver()
        // Every value is read by the keys prepareIntent writes, so a missing bundle leaves the
        // nullable fields null and the numbers at their defaults.
        orderResponse = intent.extras?.get(ORDER_RESPONSE) as TakeAndGoOrderResponse?
        takeAndGoInformation = intent.extras?.get(TAKE_AND_GO_INFORMATION) as CartItemsSummaryResponse?
        shopNumber = intent.extras?.getInt(SHOP_NUMBER) ?: 0
        isInvoice = intent.extras?.getBoolean(IS_INVOICE) ?: false
        // Read with get because prepareIntent stores a nullable Double; null becomes 0.0.
        totalPrice = (intent.extras?.get(TOTAL_PRICE) as Double?) ?: 0.0
        operatorId = intent.extras?.getInt(OPERATOR_ID) as Int
        paymentItem = intent.extras?.get(PAYMENT_ITEM) as TakeAndGoPaymentItem?
        val blikCode: String? = intent.extras?.get(BLIK_CODE) as String?
        val blikToken: BlikToken? = intent.extras?.getSerializable(BLIK_TOKEN) as BlikToken?
        val isBlikTokenRegister: Boolean? = intent.extras?.get(BLIK_REGISTER_TOKEN) as Boolean?
        val cardHelperHolder = (intent.extras?.get(CARD_HELPER_HOLDER) as CardHelperHolder?)

        // Clearing first keeps values from an earlier payment out of this one; both totals then
        // take the same amount, so 25.0 sets orderTotalPrice and orderTotalPriceToPay to 25.0.
        paymentHelper.clear()
        // An order response that is missing gives orderId 0.
        paymentHelper.orderId = orderResponse?.orderId ?: 0
        paymentHelper.orderTotalPrice = totalPrice
        paymentHelper.orderTotalPriceToPay = totalPrice
        paymentHelper.isRegisterTokenBlik = isBlikTokenRegister ?: false

        // The payment item's id picks the branch; only card, BLIK, BLIK one-click and Google Pay
        // go on to the payment manager.
        when (PaymentGroup.getPaymentType(paymentItem?.id)) {
            PaymentGroup.CARD -> {
                paymentHelper.cardHelperHolder = cardHelperHolder
            }

            PaymentGroup.BLIK -> {
                paymentHelper.blikCode = blikCode
            }

            PaymentGroup.BLIK_ONE_CLICK -> {
                // When a token is being registered, the payment runs as a plain BLIK code payment.
                // The item is rebuilt with the BLIK id and keeps its other fields, and the stored
                // token is dropped.
                if (paymentHelper.isRegisterTokenBlik) {
                    paymentHelper.blikCode = blikCode
                    paymentItem = paymentItem?.let {
                        TakeAndGoPaymentItem(
                            PaymentGroup.BLIK.id,
                            it.imgUrl,
                            it.name,
                            it.operatorId,
                            it.regulations,
                            it.discountDescription
                        )
                    }
                    paymentHelper.blikToken = null
                } else {
                    // With an existing token no code is passed; the token alone is used.
                    paymentHelper.blikToken = blikToken
                }
            }

            // Google Pay needs no extra data from this intent.
            PaymentGroup.G_PAY -> Unit

            else -> {
                // The return skips the operator setup and the launch, so isPendingStatus stays
                // false.
                paymentCancel("P\u0142atno\u015b\u0107 anulowana")
                return
            }
        }
        paymentHelper.isRalmetraGo = true
        // Gets the item after any swap above, so the registration case passes the BLIK id.
        paymentHelper.setOperatorGroupId(paymentItem?.operatorId, paymentItem?.id, PaymentProcess.RGO)

        startPaymentManager()
    }

    private fun setObserver() {
        viewModel.showMessage.observe(this) {
            TSnackBarHelper.showNegative(binding.rootView, it!!)
        }
    }


    /**
     * The flag is set before launching so a back press while the manager runs does not open the
     * interrupt screen.
     */
    private fun startPaymentManager() {
        isPendingStatus = true
        val intent = PaymentManagerActivity.prepareIntent(this@OrderPaymentPendingActivity)
        resultLauncherPaymentManager.launch(intent)
    }

    /**
     * Registered as a property initialiser because the Activity Result API needs registration
     * before the activity is started.
     */
    private val resultLauncherPaymentManager =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // successPayment: 1 = paid, 2 = failed with an optional error message
                val resultCode = result.data?.getIntExtra("successPayment", 0) ?: 0
                // Any value other than 1 or 2, including 0 when the extra is missing, does
                // nothing, so the screen stays pending.
                when (resultCode) {
                    1 -> {
                        paymentOk()
                    }

                    2 -> {
                        val msg = result.data?.getStringExtra("errorMessage")
                        // Without an errorMessage the fixed cancel text is used instead.
                        if (msg != null) {
                            paymentCancel(msg)
                        } else {
                            paymentCancel("P\u0142atno\u015b\u0107 anulowana")
                        }
                    }
                }
            } else {
                // Any result code other than RESULT_OK, such as RESULT_CANCELED, is treated as a
                // cancel with the fixed text.
                paymentCancel("P\u0142atno\u015b\u0107 anulowana")
            }
        }

    /**
     * Reports the purchase and then takes orderId from the view model's helper before clearing
     * paymentHelper, so the success fragment still gets the id.
     */
    private fun paymentOk() {
        ralmetraGoHelper.finishRalmetraGo()
        sendEventPurchase()
        val orderId = viewModel.paymentHelper.orderId
        paymentHelper.clear()
        // Not added to the back stack, so back does not return to the pending view.
        changeFragment(SuccessPaymentFragment.newInstance(orderId), false, "")
    }

    /**
     * Also reached straight from activityCrated for an unsupported payment type.
     */
    private fun paymentCancel(status: String?) {
        isPendingStatus = false
        // A null or empty status shows no snackbar but is still reported to Ixlera as an empty
        // string.
        if (!status.isNullOrEmpty()) TSnackBarHelper.showNegative(
            binding.root,
            status
        )
        IxleraHelper.ralmetraGoPurchaseFail(
            loginHelper.userId,
            status.orEmpty(),
            ralmetraGoHelper.ralmetraGoUUID
        )
        val orderId = viewModel.paymentHelper.orderId
        paymentHelper.clear()
        // An item that is missing gives payment id 0 to the cancel fragment.
        changeFragment(CancelPaymentFragment.newInstance(orderId, paymentItem?.id ?: 0), false, "")
    }

    override fun changeFragment(fragment: Fragment, addToBackStack: Boolean, analyticsName: String?) {
        super.changeFragment(fragment, addToBackStack, analyticsName)
    }

    /**
     * A missing cart summary is sent as an empty item list to every call except the first Ixlera
     * call, which gets null.
     */
    private fun sendEventPurchase() {
        // Logs three events in order: the analytics purchase event, the Ixlera purchase, and then
        // the transaction in analytics and in Ixlera.
        analyticsHelper?.logEvent(AnalyticsEvents.RGOPurchase())
        IxleraHelper.ralmetraGoGoPurchase(
            loginHelper.userId,
            takeAndGoInformation?.items,
            paymentItem?.name.orEmpty(),
            isInvoice,
            ralmetraGoHelper.ralmetraGoUUID,
            totalPrice,
            shopNumber
        )
        analyticsHelper?.logEvent(
            AnalyticsEvents.RalmetraGoTransaction(
                loginHelper.userId,
                takeAndGoInformation?.items ?: listOf(),
                totalPrice,
                paymentItem?.name.orEmpty(),
                isInvoice,
                shopNumber,
                ralmetraGoHelper.ralmetraGoUUID
            )
        )
        IxleraHelper.ralmetraGoTransaction(
            loginHelper.userId,
            takeAndGoInformation?.items ?: listOf<Any>(),
            totalPrice,
            paymentItem?.name.orEmpty(),
            isInvoice,
            shopNumber,
            ralmetraGoHelper.ralmetraGoUUID
        )
    }

    /**
     * The base back handling runs first; the interrupt screen opens only when no payment is
     * pending.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isPendingStatus.not()) {
            closeShoppingProcess()
        }
    }

    /**
     * Uses the public INTERRUPT_REQUEST_CODE, so any code handling the result can match it.
     */
    fun closeShoppingProcess() {
        startActivityForResult(
            TakeAndGoShoppingInterruptActivity.prepareIntent(context),
            INTERRUPT_REQUEST_CODE
        )
    }

    /**
     * The extra keys are shared by prepareIntent and activityCrated, so a key changed in one place
     * must match in the other.
     */
    companion object {
        private const val ORDER_RESPONSE = "orderResponse"
        private const val PAYMENT_ITEM = "paymentType"
        private const val TAKE_AND_GO_INFORMATION = "takeAndGoInformation"
        private const val SHOP_NUMBER = "shopNumber"
        private const val IS_INVOICE = "IS_INVOICE"
        private const val BLIK_CODE = "blikCode"
        private const val CARD_HELPER_HOLDER = "cardHelperFolder"
        private const val TOTAL_PRICE = "totalPrice"
        private const val OPERATOR_ID = "operator_id"
        private const val BLIK_REGISTER_TOKEN = "blikRegisterToken"
        private const val BLIK_TOKEN = "blikToken"
        const val INTERRUPT_REQUEST_CODE = 2345

        /**
         * Builds the intent from the application context, so it needs no activity. Nullable
         * arguments are stored as null extras, and the reader turns them into its defaults.
         */
        fun prepareIntent(
            orderResponse: TakeAndGoOrderResponse,
            paymentItem: TakeAndGoPaymentItem,
            takeAndGoInformation: CartItemsSummaryResponse,
            shopNumber: Int,
            blikCode: String?,
            cardHelperHolder: CardHelperHolder?,
            totalPrice: Double?,
            operatorId: Int? = null,
            blikRegisterToken: Boolean = false,
            blikToken: BlikToken? = null,
            isInvoice: Boolean = false
        ) = Intent(CentaurosApp.context, OrderPaymentPendingActivity::class.java).apply {
            putExtra(ORDER_RESPONSE, orderResponse)
            putExtra(PAYMENT_ITEM, paymentItem)
            putExtra(TAKE_AND_GO_INFORMATION, takeAndGoInformation)
            putExtra(SHOP_NUMBER, shopNumber)
            putExtra(BLIK_CODE, blikCode)
            putExtra(CARD_HELPER_HOLDER, cardHelperHolder)
            // A null totalPrice is stored as null and read back as 0.0.
            putExtra(TOTAL_PRICE, totalPrice)
            putExtra(OPERATOR_ID, operatorId)
            putExtra(BLIK_REGISTER_TOKEN, blikRegisterToken)
            putExtra(BLIK_TOKEN, blikToken)
            putExtra(IS_INVOICE, isInvoice)
        }
    }
}
