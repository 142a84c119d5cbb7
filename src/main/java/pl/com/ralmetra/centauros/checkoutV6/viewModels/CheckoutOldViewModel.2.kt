/*
 * Drives a three-step checkout: nextStep checks products, the delivery point and the shipping form
 * at step 1, payment and agreements at step 2, and saves the order at step 3. initialize must run
 * first. It sets the lateinit cart summary and order token and builds the delivery, shipping,
 * payment and product modules, registering this object as listener so their load callbacks move
 * the flow on. User choices of shop, point, courier, payment, bank or card go through
 * selectDelivery, selectPayment and related methods, which update the modules and log analytics
 * events. Results reach the UI through LiveData and Event fields, mainly dialogEvent and a shared
 * progress flag driven by named entries in progressNames.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Calendar

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import analytics.CheckoutErrorEvent
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import analytics.RemoveCardEvent
import analytics.SelectPaymentEvent
import analytics.SelectShipmentEvent
import analytics.SelectStoreEvent
import analytics.ShippingInfoEvent
import analytics.StoreConfirmEvent
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import analytics.TermsAcceptEvent
import analytics.TermsType
import pl.com.ralmetra.centauros.banners.BannerUseCase
import callbacks.OrderCheckCallback
import callbacks.ProductsCheckCallback
import callbacks.ValidationCallback
import pl.com.ralmetra.centauros.product.AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.BasketHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import inpost.InpostDataSource
import pl.com.ralmetra.centauros.basic.utils.Logger
import logging.ErrorFormatter
import logs.AppLog
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.PaymentModule
import pl.com.ralmetra.centauros.checkout.modules.ProductModule
import pl.com.ralmetra.centauros.checkoutV6.modules.ShippingModule
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import snowplow.CourierSelectedEvent
import snowplow.InpostSelectedEvent
import snowplow.ShopSelectedEvent
import snowplow.SnowPlowHelper
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.AppConstants
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.Event
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.basket.model.CartSummary
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.checkoutV6.enums.ModuleResponseType
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.BodyCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutDialogModel
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutListElement
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessagesType
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryUpdateModel
import pl.com.ralmetra.centauros.checkoutV6.model.LastOrder
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.OrderCartItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDetails
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDiscounts
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.checkoutV6.model.PaymentAddress
import pl.com.ralmetra.centauros.checkoutV6.model.ProductsAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.Promotions
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.TextByDateType
import pl.com.ralmetra.centauros.checkoutV6.model.UpdateOrderTokenBody
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.DeliveryTileV2
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import retrofit2.Call
import retrofit2.Response

/**
 * Holds all checkout state for one session. Apart from the constructor dependencies, this state is
 * filled by initialize or by later callbacks, so touching the lateinit modules, cartSummary or
 * orderToken before initialize throws UninitializedPropertyAccessException.
 */
class CheckoutOldViewModel(
    private val orderDao: OrderDao,
    val orderDaoAsync: OrderDaoAsync,
    val basketDao: BasketDao,
    private val shoppingDao: ShoppingV5Dao,
    private val userDao: UserDaoV5,
    val deliveryHelper: DeliveryHelper,
    val paymentHelper: PaymentHelper,
    val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper,
    private val snowPlowHelper: SnowPlowHelper,
    private val inpostDataSource: InpostDataSource,
    val productAddingActionManager: ProductAddingActionManager,
    val availabilityHelper: AvailabilityHelper,
    private val deliveryUseCase: DeliveryUseCase,
    private val loadShopsUseCase: LoadShopsUseCase,
    private val shippingUseCase: ShippingUseCase,
    private val paymentUseCase: PaymentUseCase,
    val bannerUseCase: BannerUseCase,
    private val shoppingV5Dao: ShoppingV5Dao,
    val customerBasketAvailabilityDao: CustomerBasketAvailabilityDao,
    val basketHelper: BasketHelper,
    val shoppingUseCase: ShoppingUseCase,
    private val dhlPointsDao: DhlPointsDao,
    val context: Context
) : BaseViewModel(), DeliveryModule.Listener, PaymentModule.Listener,
    ShippingModule.Listener {
    companion object

    /**
     * Set by each successful loadLastOrdered fetch, including to null when the response carries no
     * value; read there to prefill delivery, the shipping form and payment.
     */
    var lastOrder: LastOrder? = null
    /**
     * Built in initialize; the delivery, shipping and payment modules call back into this class
     * through the Listener methods below.
     */
    lateinit var deliveryModule: DeliveryModule
    lateinit var shippingModule: ShippingModule
    lateinit var paymentModule: PaymentModule
    lateinit var productModule: ProductModule
    /**
     * Copied into the checked flag of every non-mandatory agreement each time getAgreement reloads
     * them; this class only reads it, so callers set it.
     */
    var agreementsChecked: Boolean = false
    /**
     * Written only by getTotalWithPackages, so it holds the tile of the latest total computation,
     * possibly null; sendShippingInfo reads it for the delivery name text.
     */
    var deliveryTileV2: DeliveryTileV2? = null
        private set
    /**
     * Holds the mandatory agreements (ids 15 and 18 in getAgreement), or, after a failed
     * checkAgreements, only the unchecked ones. The setter mirrors each assignment into
     * checkedAgreementsLiveData with setValue, so it must be assigned on the main thread.
     */
    var agreements: List<OrderAgreement>? = null
        set(value) {
            field = value
            checkedAgreementsLiveData.value = value
        }
    /**
     * Set when an availability load starts and cleared when it ends; together with
     * lastDeliveryTypeId it lets loadDeliveryInfo skip a non-user reload for the same delivery
     * type while one is running.
     */
    private var deliveryUpdatePending: Boolean = false
    /**
     * Shop whose basket availability was last requested; loadDeliveryInfo skips a non-user InShop
     * reload when the shop is unchanged. It starts at 0, so the first InShop load always runs
     * unless the shop number is itself 0.
     */
    private var lastShopNumber: Int = 0
    private var lastDeliveryTypeId: Int = 0
    lateinit var orderToken: String
    lateinit var cartSummary: CartSummary
    /**
     * Current checkout step, starting at 1; nextStep dispatches on 1, 2 and 3. Step 2 is set by
     * onPaymentTilesLoaded and step 3 by checkStep2.
     */
    private val checkoutStepLiveData: MutableLiveData<Int> = MutableLiveData(1)
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    private val orderSavedEvent: Event<Boolean> = Event()
    private val dialogEvent: Event<CheckoutDialogModel> = Event()
    /**
     * Cleared once loadLastOrdered has done its one-time prefill; for logged-in users that only
     * happens when a non-null last order comes back, so it stays true until then.
     */
    var firstLoad: Boolean = true
    /**
     * Posted together with basketItemsEvent in checkProductsAvailability: this one gets the
     * problem items, the event gets the whole cart.
     */
    private var basketItemsLiveData: MutableLiveData<List<BasketItemDetails>> = MutableLiveData()
    private var basketItemsEvent: Event<List<BasketItemDetails>> = Event()
    private var agreementEvent: Event<Boolean> = Event()
    private var textByDateLiveData: MutableLiveData<String> = MutableLiveData()
    private val bannerLiveData: MutableLiveData<DashboardBannerInfoModel?> = MutableLiveData()
    private val deliveryTextLiveData: MutableLiveData<String?> = MutableLiveData()
    private val deliveryText: LiveData<String?> = deliveryTextLiveData
    /**
     * Names of work in progress; the shared progress flag is true while this list is non-empty.
     * Duplicates are allowed, and each setProgress(false, name) removes one copy.
     */
    private val progressNames: MutableList<String> = mutableListOf()
    private val agreementsLiveData: MutableLiveData<List<OrderAgreement>> = MutableLiveData()
    /**
     * Written only through the agreements setter, so it always shows the current mandatory or
     * still-unchecked list.
     */
    private var checkedAgreementsLiveData: MutableLiveData<List<OrderAgreement>?> = MutableLiveData()
    /**
     * Posted by updateBasketItems with quantities capped at stock.
     */
    private val basketItemsUpdate: Event<List<BasketItem>> = Event()
    /**
     * Filled either from the availability endpoint for InShop or from counts computed locally from
     * a cart summary for other delivery types; see loadDeliveryInfo.
     */
    private val mutableAvailability: MutableLiveData<ResponseCustomerBasketAvailability> = MutableLiveData()
    private val availabilityData: LiveData<ResponseCustomerBasketAvailability> = mutableAvailability
    private val messageLiveData: MutableLiveData<DialogMessage> = MutableLiveData()
    /**
     * Replaced with the sent details only after a successful save in saveWithStep2; saveOrder
     * builds a fresh local instance each time.
     */
    var orderDetails: OrderDetails = OrderDetails()
    /**
     * Accumulates selection context (change effect, store and locker selection method, payment
     * type and details) that later analytics events read as one object.
     */
    private val analyticsInfo: AnalyticsInfoCheckout = AnalyticsInfoCheckout()

    /**
     * Outcome message for address removal: Positive after a successful server call, Negative
     * otherwise.
     */
    sealed class DialogMessage {
        data class Positive(val msg: String) : DialogMessage()
        data class Negative(val msg: String) : DialogMessage()
    }

    fun getAnalyticsInfo(): AnalyticsInfoCheckout {
        return analyticsInfo
    }

    /**
     * Writes straight into the shipping module's shipping object; loadLastOrdered resets the same
     * field to 0 when it prefills from the last order.
     */
    fun setInvoiceType(groupType: GroupType) {
        shippingModule.getShipping().invoiceTypeId = groupType.invoiceId
    }

    fun getDialogEvent(): Event<CheckoutDialogModel> {
        return dialogEvent
    }

    fun getOrderSavedEvent(): Event<Boolean> {
        return orderSavedEvent
    }

    fun getSaveEnabledLiveData(): MutableLiveData<Boolean> {
        return saveEnabled
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingFlag
    }

    fun getStepLiveData(): MutableLiveData<Int> {
        return checkoutStepLiveData
    }

    fun getTextByDateLiveData(): MutableLiveData<String> {
        return textByDateLiveData
    }

    fun getMessageLiveData(): LiveData<DialogMessage> {
        return messageLiveData
    }

    fun getAgreementsLiveData(): MutableLiveData<List<OrderAgreement>> {
        return agreementsLiveData
    }

    fun getCheckedAgreementsLiveData(): MutableLiveData<List<OrderAgreement>?> {
        return checkedAgreementsLiveData
    }

    fun getBasketItemsLiveData(): MutableLiveData<List<BasketItemDetails>> {
        return basketItemsLiveData
    }

    fun getBasketItemsEvent(): Event<List<BasketItemDetails>> {
        return basketItemsEvent
    }

    fun getAvailabilityData(): LiveData<ResponseCustomerBasketAvailability> {
        return availabilityData
    }

    fun getBannerLiveData(): MutableLiveData<DashboardBannerInfoModel?> {
        return bannerLiveData
    }

    fun getAgreementEvent(): Event<Boolean> {
        return agreementEvent
    }

    fun getBasketItemsUpdate(): Event<List<BasketItem>> {
        return basketItemsUpdate
    }

    fun getDeliveryText(): LiveData<String?> {
        return deliveryText
    }

    /**
     * Must be the first call. It stores the summary and token, builds the modules with this object
     * as listener, then starts three independent loads: date text, delivery tiles and banner. The
     * delivery module gets an initial selection from deliveryHelper before tiles load, so the
     * first tile response already sees the stored type and shop.
     */
    fun initialize(cartSummary: CartSummary, orderToken: String) {
        this.cartSummary = cartSummary
        this.orderToken = orderToken
        deliveryModule =
            DeliveryModule(
                deliveryHelper,
                orderDao,
                inpostDataSource,
                orderToken,
                deliveryUseCase,
                loadShopsUseCase,
                dhlPointsDao
            )
        deliveryModule.setListener(this)
        shippingModule = ShippingModule(shippingUseCase)
        shippingModule.setListener(this)
        paymentModule = PaymentModule(paymentUseCase, loginHelper)
        productModule = ProductModule(shoppingUseCase)
        paymentModule.setListener(this)

        loadTextByDate()
        deliveryModule.setSelectedDelivery(
            OrderDelivery().apply {
                typeId = deliveryHelper.getSelectedDeliveryType().id
                targetPointNumber = deliveryHelper.getShopId()
            }
        )

        // Starts the chain in which tiles load, onDeliveryTilesLoaded fires and loadLastOrdered
        // does the first-load prefill.
        sendCartItemsToDelivery()
        loadBannerInformation()
    }

    /**
     * Re-fetches the cart summary for edited basket items, dropping zero-quantity lines. On a
     * non-null summary it replaces cartSummary, reloads delivery tiles and forces an availability
     * reload with fromUser true, so the skip checks in loadDeliveryInfo do not apply. It posts the
     * progress flag directly rather than through setProgress.
     */
    fun loadOrderDetailsItems(value: List<BasketItem>) {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            val request = CustomerBasketRequest(value.filter { it.quantity != 0 })
            shoppingUseCase.getCartSummary(
                deliveryHelper.getShopNumber(),
                deliveryHelper.getSelectedShop()?.shippingDestination,
                deliveryHelper.getSelectedDeliveryType().id,
                request
            )?.also {
                cartSummary = it
                sendCartItemsToDelivery()
                loadDeliveryInfo(true)
            }
            progressLiveData.postValue(false)
        }
    }

    /**
     * Returns the cart total plus the tile's package price, where a null tile or null price adds
     * 0; for example totalPrice 100.0 with packagesPrice 2.5 gives 102.5. As a side effect it
     * stores the tile in deliveryTileV2, so passing null also clears that field.
     */
    fun getTotalWithPackages(deliveryTile: DeliveryTileV2?): Double {
        val packagesPrice = deliveryTile?.packagesPrice ?: 0.0
        deliveryTileV2 = deliveryTile
        return cartSummary.totalPrice + packagesPrice
    }

    /**
     * Picks the tile message whose id matches the name message type of the tile's delivery type;
     * an unmapped type or a missing message yields an empty string. The result is the delivery
     * label in analytics.
     */
    private fun getDeliveryMessageText(deliveryTile: DeliveryTileV2): String {
        return when (deliveryTile.id) {
            DeliveryType.InShop.id -> deliveryTile.listMessages.find {
                it.id == DeliveryMessagesType.CLICKANDCOLLECT_NAME.type
            }?.value ?: ""
            DeliveryType.Inpost.id -> deliveryTile.listMessages.find {
                it.id == DeliveryMessagesType.INPOST_NAME.type
            }?.value ?: ""
            DeliveryType.DPD.id -> deliveryTile.listMessages.find {
                it.id == DeliveryMessagesType.COURIER_DPD_NAME.type
            }?.value ?: ""
            DeliveryType.FedEx.id -> deliveryTile.listMessages.find {
                it.id == DeliveryMessagesType.COURIER_FEDEX_NAME.type
            }?.value ?: ""
            DeliveryType.Courier.id -> deliveryTile.listMessages.find {
                it.id == DeliveryMessagesType.COURIER_GROUPED_NAME.type
            }?.value ?: ""
            DeliveryType.DhlPoints.id -> deliveryTile.listMessages.find {
                it.id == DeliveryMessagesType.COURIER_DHL_NAME.type
            }?.value ?: ""
            else -> ""
        }
    }

    /**
     * Looks up the loaded tile for the selected delivery type and returns its receive-order time
     * message. Only DPD, FedEx and Courier have one; any other type, a missing tile or a missing
     * message gives an empty string.
     */
    fun getDeliveryTimeMessage(): String {
        val deliveryTile = deliveryModule.getDeliveryTiles()?.find {
            it.id == deliveryModule.getSelectedDelivery()?.typeId
        }
        return when (deliveryModule.getSelectedDelivery()?.typeId) {
            DeliveryType.DPD.id -> deliveryTile?.listMessages?.find {
                it.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_TIME_RECEIVE_ORDER.type
            }?.value ?: ""
            DeliveryType.FedEx.id -> deliveryTile?.listMessages?.find {
                it.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_TIME_RECEIVE_ORDER.type
            }?.value ?: ""
            DeliveryType.Courier.id -> deliveryTile?.listMessages?.find {
                it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME_RECEIVE_ORDER.type
            }?.value ?: ""
            else -> ""
        }
    }

    /**
     * Same lookup as getDeliveryTimeMessage, but it returns the matching WHEN message of each of
     * the three courier types.
     */
    fun getDeliveryTimeWhenMessage(): String {
        val deliveryTile = deliveryModule.getDeliveryTiles()?.find {
            it.id == deliveryModule.getSelectedDelivery()?.typeId
        }
        return when (deliveryModule.getSelectedDelivery()?.typeId) {
            DeliveryType.DPD.id -> deliveryTile?.listMessages?.find {
                it.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type
            }?.value ?: ""
            DeliveryType.FedEx.id -> deliveryTile?.listMessages?.find {
                it.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type
            }?.value ?: ""
            DeliveryType.Courier.id -> deliveryTile?.listMessages?.find {
                it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type
            }?.value ?: ""
            else -> ""
        }
    }

    /**
     * Links the product check to shipping validation in step 1: a valid delivery selection
     * continues to checkShippingData. On failure, codes 4 and 5 also log STORE_SELECTION and
     * LOCKER_SELECTION errors; any failure shows the module's message in a standard dialog, and
     * the flow stops there.
     */
    private fun checkStoreAndLocker() {
        deliveryModule.validate(object : ValidationCallback {
            override fun onSuccess() {
                checkShippingData()
            }

            override fun onError(message: String, code: Int) {
                if (code == 4) {
                    sendCheckoutError(CheckoutErrorType.STORE_SELECTION)
                } else if (code == 5) {
                    sendCheckoutError(CheckoutErrorType.LOCKER_SELECTION)
                }
                dialogEvent.postValue(
                    CheckoutDialogModel(CheckoutDialogModel.MessageType.STANDARD, message)
                )
            }
        })
    }

    /**
     * Pushes one delivery change to the modules in a fixed order: delivery first, then the
     * shipping notice, then payment. It then re-validates delivery with callbacks that ignore the
     * result.
     */
    private fun updateDelivery(deliveryUpdateModel: DeliveryUpdateModel) {
        Logger.log("changeDelivery", deliveryUpdateModel.toString())
        deliveryModule.updateDelivery(deliveryUpdateModel)
        shippingModule.onDeliveryChanged()
        paymentModule.updateDelivery(deliveryUpdateModel)
        refreshDelivery()
    }

    /**
     * Ends the deliveryTileResponse progress started in sendCartItemsToDelivery; only a SUCCESS
     * response goes on to loadLastOrdered, which looks up the selected tile among the loaded ones.
     */
    override fun onDeliveryTilesLoaded(moduleResponseType: ModuleResponseType) {
        setProgress(false, "deliveryTileResponse")
        if (moduleResponseType == ModuleResponseType.SUCCESS) {
            loadLastOrdered()
        }
    }

    /**
     * Ends the loadShipping progress that selectDelivery opens before shippingModule.loadShipping;
     * the response type is not checked.
     */
    override fun onShippingLoaded(moduleResponseType: ModuleResponseType) {
        setProgress(false, "loadShipping")
    }

    /**
     * Completion of loadPaymentTiles, reached whatever the response type. loadLastOrdered(true)
     * re-selects the last payment and logs it. The step then moves to 2 via setValue, so this
     * callback must arrive on the main thread, and shipping info analytics are sent.
     */
    override fun onPaymentTilesLoaded(
        moduleResponseType: ModuleResponseType,
        payList: PaymentTile.List?,
        payment: OrderPayment?
    ) {
        loadLastOrdered(true)
        setProgress(false, "loadPaymentTile")
        checkoutStepLiveData.value = 2
        sendShippingInfo()
    }

    /**
     * Reloads product availability for the current delivery. Non-user calls are skipped when a
     * load for the same type is pending, or when InShop is selected and the shop equals
     * lastShopNumber; fromUser true bypasses both checks. The shop is the module's selected shop,
     * falling back to deliveryHelper.getShopId().
     */
    fun loadDeliveryInfo(fromUser: Boolean = false) {
        val shopNumber = deliveryModule.getSelectedShop()?.shopNumber ?: deliveryHelper.getShopId()
        if (!fromUser) {
            if (deliveryUpdatePending && deliveryModule.getSelectedDelivery()?.typeId == lastDeliveryTypeId) {
                return
            }
            if (lastShopNumber == shopNumber &&
                deliveryModule.getSelectedDelivery()?.typeId == DeliveryType.InShop.id
            ) {
                return
            }
        }
        deliveryUpdatePending = true
        // A null selected type stores -1, and -1 never equals a null type later, so with no
        // selection the pending check never skips.
        lastDeliveryTypeId = deliveryModule.getSelectedDelivery()?.typeId ?: -1
        // InShop asks the server per shop; every other type derives counts from a fresh cart
        // summary.
        if (deliveryModule.getSelectedDelivery()?.typeId == DeliveryType.InShop.id) {
            loadAvailabilityByBasket(shopNumber)
        } else {
            loadAvailabilityByCartSummaryDetails()
        }
    }

    /**
     * Fetches a cart summary from the basket helper's items, with zero quantities dropped, and
     * posts availability computed locally by getAvailabilityByCartDetails; a null summary posts
     * nothing. The pending flag is cleared afterwards so later non-user reloads can run.
     */
    private fun loadAvailabilityByCartSummaryDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            val request = CustomerBasketRequest(basketHelper.getBasketItems().filter { it.quantity != 0 })
            val summary = shoppingUseCase.getCartSummary(
                deliveryHelper.getShopNumber(),
                deliveryHelper.getSelectedShop()?.shippingDestination,
                deliveryHelper.getSelectedDeliveryType().id,
                request
            )
            if (summary != null) {
                mutableAvailability.postValue(getAvailabilityByCartDetails(summary.cartItems))
            }
            progressLiveData.postValue(false)
            deliveryUpdatePending = false
        }
    }

    /**
     * Asks the availability endpoint about one shop: logged-in users by shop number only, guests
     * by sending each cart item's id and quantity. Only a successful response with a body is
     * posted; errors and exceptions leave the previous value. The finally block always clears
     * progress and deliveryUpdatePending.
     */
    private fun loadAvailabilityByBasket(shopNumber: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                progressLiveData.postValue(true)
                // Recorded before the request, so a failed request still counts as loaded for the
                // InShop skip in loadDeliveryInfo.
                lastShopNumber = shopNumber
                val response = if (loginHelper.isLoged) {
                    customerBasketAvailabilityDao.getCustomerBasketAvailability(shopNumber)
                } else {
                    val items = cartSummary.cartItems.map {
                        CustomerBasketAvailability(it.id, it.quantity)
                    }
                    customerBasketAvailabilityDao.getCustomerBasketAvailability(
                        BodyCustomerBasketAvailability(items),
                        shopNumber
                    )
                }
                if (response.isSuccessful) {
                    response.body()?.let {
                        mutableAvailability.postValue(it)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                progressLiveData.postValue(false)
                deliveryUpdatePending = false
            }
        }
    }

    /**
     * Reloads agreements for the selected payment and delivery type ids, using -1 when one is
     * unselected, through the logged-in or guest endpoint. It runs on viewModelScope's default
     * main dispatcher, which the agreements setter needs. A failed response or any exception
     * clears agreements and posts an empty list.
     */
    private fun getAgreement() {
        viewModelScope.launch {
            try {
                val response = if (loginHelper.isLoged) {
                    orderDaoAsync.getAgreements(
                        paymentTypeId = paymentModule.getSelectedPayment()?.typeId ?: -1,
                        deliveryTypeId = deliveryModule.getSelectedDelivery()?.typeId ?: -1
                    )
                } else {
                    orderDaoAsync.getAgreementsUnlogged(
                        paymentTypeId = paymentModule.getSelectedPayment()?.typeId ?: -1,
                        deliveryTypeId = deliveryModule.getSelectedDelivery()?.typeId ?: -1
                    )
                }
                if (response.isSuccess) {
                    val value = response.value
                    val mandatoryAgreements: MutableList<OrderAgreement> = ArrayList()
                    val otherAgreements: MutableList<OrderAgreement> = ArrayList()
                    if (value != null) {
                        for (agreement in value) {
                            val orderAgreement = agreements?.find { it.id == agreement.id }
                            agreement.checked = orderAgreement?.checked ?: false
                            // Example: ids 15, 18 and 3 with agreementsChecked true give
                            // agreements [15, 18], keeping the checked flags of same-id entries
                            // already held, and a live list of [3] marked checked.
                            if (agreement.id != 15 && agreement.id != 18) {
                                agreement.checked = agreementsChecked
                                otherAgreements.add(agreement)
                            } else {
                                mandatoryAgreements.add(agreement)
                            }
                        }
                    }
                    agreements = mandatoryAgreements
                    agreementsLiveData.postValue(otherAgreements)
                } else {
                    agreements = null
                    agreementsLiveData.postValue(emptyList())
                }
            } catch (exception: Exception) {
                agreements = null
                agreementsLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * Last link of step 1, reached after shipping validates. For guests, every agreement in
     * agreementsLiveData must be checked. Then agreements are reloaded for the current choices and
     * payment tiles are requested with the total including packages. The loadPaymentTile progress
     * opened here is closed in onPaymentTilesLoaded.
     */
    private fun loadPaymentTiles() {
        checkAgreementsLive(object : OrderCheckCallback {
            override fun onSuccess() {
                getAgreement()
                setProgress(true, "loadPaymentTile")
                // Uses the type stored in deliveryHelper, not the module's selection, to find the
                // tile for the total.
                val deliveryTile = deliveryModule.getDeliveryTiles()?.find {
                    it.id == deliveryHelper.getSelectedDeliveryType().id
                }
                paymentModule.setTotalPrice(getTotalWithPackages(deliveryTile))
                paymentModule.loadPaymentTiles()
            }

            override fun onError(
                messageType: Int,
                checkoutElementType: CheckoutListElement.CheckoutElementType
            ) {
                dialogEvent.postValue(
                    CheckoutDialogModel(
                        CheckoutDialogModel.MessageType.STANDARD,
                        "Zaznacz wszystkie zgody"
                    )
                )
            }
        })
    }

    /**
     * Fetches the banner for BannerInfoPlace.BASKET once, during initialize.
     */
    private fun loadBannerInformation() {
        viewModelScope.launch {
            bannerLiveData.postValue(bannerUseCase.getBanner(BannerInfoPlace.BASKET))
        }
    }

    /**
     * Loads the delivery-and-payment text once, during initialize; only a successful response with
     * a non-null inner value is posted, and failures are only printed.
     */
    private fun loadTextByDate() {
        viewModelScope.launch {
            try {
                val response = orderDaoAsync.getTextsByDate(TextByDateType.DeliveryAndPayment.type)
                if (response.isSuccess) {
                    val value = response.value.value
                    if (value != null) {
                        textByDateLiveData.postValue(value)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Launches the suspend lookup so selectDelivery can request the delivery text without
     * suspending.
     */
    private fun getInfoByDelivery(deliveryTypeId: Int) {
        viewModelScope.launch {
            getInfoByDeliveryAsync(deliveryTypeId)
        }
    }

    /**
     * Joins the text values of all returned entries with the default comma-and-space separator,
     * turning null values into empty text, and trims the result; values A and null give "A,". A
     * failed response, an exception or a null list posts null.
     */
    private suspend fun getInfoByDeliveryAsync(deliveryTypeId: Int) {
        withContext(Dispatchers.IO) {
            try {
                val response = orderDaoAsync.getTextsByDelivery(orderToken, deliveryTypeId)
                if (response.isSuccess) {
                    deliveryTextLiveData.postValue(
                        response.value?.joinToString(transform = { it.value.orEmpty() })?.trim()
                    )
                } else {
                    deliveryTextLiveData.postValue(null)
                }
            } catch (exception: Exception) {
                deliveryTextLiveData.postValue(null)
            }
        }
    }

    /**
     * Prefills the checkout from the last order, using the tile for deliveryHelper's type found
     * before launch. Guests have no last order: on the first call only, the stored delivery is
     * selected and payment validated under firstLoad progress. Logged-in users fetch the last
     * order with the cart total. On the first call its delivery point and shipping form are
     * applied; on every call its payment is priced, selected and validated.
     */
    private fun loadLastOrdered(allowChanges: Boolean = false) {
        val deliveryTile =
            deliveryModule.getDeliveryTiles()?.find { it.id == deliveryHelper.getSelectedDeliveryType().id }
        viewModelScope.launch {
            if (!loginHelper.isLoged) {
                if (firstLoad) {
                    setProgress(true, "firstLoad")
                    // Cleared before selectDelivery, which calls back into loadLastOrdered; the
                    // nested call then skips this one-time branch.
                    firstLoad = false
                    deliveryTile?.also {
                        selectDelivery(
                            it,
                            deliveryHelper.getSelectedShop()?.shippingDestination ?: -1,
                            null,
                            null,
                            true
                        )
                    }
                    paymentModule.validate(object : ValidationCallback {
                        override fun onSuccess() {
                            setProgress(false, "firstLoad")
                        }

                        // Either validation outcome closes the firstLoad progress, so it cannot
                        // stay open.
                        override fun onError(message: String, code: Int) {
                            setProgress(false, "firstLoad")
                        }
                    })
                }
                return@launch
            }
            // Closed on each of the three outcomes of the response below.
            setProgress(true, "getLastOrdered")
            val response = orderDaoAsync.getLastOrder(
                true,
                true,
                true,
                true,
                deliveryHelper.getSelectedDeliveryType().id,
                getTotalWithPackages(deliveryTile)
            )
            if (response.isSuccess) {
                val lastOrderData = response.value
                lastOrder = lastOrderData
                if (lastOrderData != null) {
                    var priceText = ""
                    if (firstLoad) {
                        // Cleared before selectDelivery for the same reason as in the guest
                        // branch: the nested loadLastOrdered must not repeat the prefill.
                        firstLoad = false
                        if (deliveryTile != null) {
                            // Passes the last order's point name and point type, so a point chosen
                            // last time is selected again; both selection methods are then marked
                            // DEFAULT for analytics.
                            selectDelivery(
                                deliveryTile,
                                deliveryHelper.getSelectedShop()?.shippingDestination ?: 0,
                                lastOrderData.lastDelivery?.targetPointNameId,
                                lastOrderData.lastDelivery?.inpostPointType,
                                true
                            )
                            analyticsInfo.lockerSelectionMethod = LockerSelectionMethod.DEFAULT
                            analyticsInfo.storeSelectionMethod = StoreSelectionMethod.DEFAULT
                        }
                        // Applies the last shipping form with the other fields blanked, resets the
                        // invoice type to 0 and restores the save flag and selected saved-form id,
                        // then refreshes the form.
                        lastOrder?.lastShipping?.let { lastShipping ->
                            val form = lastShipping.form
                            // only the phone and delivery address fields are taken over from the last order
                            for (field in form) {
                                if (field.groupType != GroupType.ONLYMOBILE && field.groupType != GroupType.SEND) {
                                    field.value = ""
                                }
                            }
                            shippingModule.getShipping().form = form
                            shippingModule.getShipping().invoiceTypeId = 0
                            shippingModule.getShipping().isSaveShipping = lastShipping.isSaveShipping
                            shippingModule.getShipping().selectedShippingId = lastShipping.selectedShippingId
                            shippingModule.refreshForm()
                        }
                    }
                    // Builds the price label of the last payment. PERSONAL uses the selected
                    // delivery tile's offline payment charge. Other types use the matching payment
                    // tile's price for the selected delivery type, left empty when nothing
                    // matches, and record that tile's name and id in analyticsInfo.
                    val lastPayment = lastOrder?.lastPayment
                    if (lastPayment != null) {
                        if (lastOrder?.lastPayment?.typeId == PaymentType.PERSONAL.paymentTypeId) {
                            priceText = deliveryModule.getDeliveryTilesLiveData().value?.find {
                                it.id == deliveryModule.getSelectedDelivery()?.typeId
                            }?.offlinePaymentCharge.toString()
                        } else {
                            val paymentTile = paymentModule.getPaymentTiles()?.find {
                                it.typeId == lastOrder?.lastPayment?.typeId
                            }
                            analyticsInfo.paymentType = paymentTile?.name ?: ""
                            analyticsInfo.paymentTypeId = paymentTile?.typeId ?: 0
                            paymentTile?.deliveries?.find {
                                it.deliveryTypeId == deliveryModule.getSelectedDelivery()?.typeId
                            }?.price?.toString()?.let {
                                priceText = it
                            }
                        }
                        lastPayment.priceStr = priceText
                    }
                    // Runs whether or not the last order had a payment.
                    paymentModule.setSelectedPayment(lastOrder?.lastPayment)
                    // Only onPaymentTilesLoaded passes true, at a point where payment tiles exist
                    // to name the payment in analytics.
                    if (allowChanges) {
                        val paymentTiles = paymentModule.getPaymentTiles()
                        if (paymentTiles != null) {
                            val paymentTile = paymentTiles.find { it.typeId == lastOrder?.lastPayment?.typeId }
                            paymentTile?.name?.let { name ->
                                analyticsHelper.logEvent(
                                    SelectPaymentEvent(
                                        loginHelper.userId,
                                        name,
                                        lastOrder?.lastPayment?.typeId ?: 0
                                    )
                                )
                                IxleraHelper.checkoutSelectPayment(loginHelper.userId, name)
                            }
                        }
                    }
                    paymentModule.validate(object : ValidationCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(message: String, code: Int) {
                        }
                    })
                    setProgress(false, "getLastOrdered")
                } else {
                    setProgress(false, "getLastOrdered")
                }
            } else {
                setProgress(false, "getLastOrdered")
            }
        }
    }

    /**
     * Converts every cart summary item to an OrderCartItem and asks the delivery module for tiles
     * with the cart total and shop number. saveOrder repeats this field mapping, so changes belong
     * in both places. It opens deliveryTileResponse progress, closed in onDeliveryTilesLoaded.
     */
    private fun sendCartItemsToDelivery() {
        val orderCartItems = ArrayList<OrderCartItem>()
        cartSummary.cartItems.forEach {
            orderCartItems.add(OrderCartItem().apply {
                productId = it.rossnetId
                danNumber = it.danNumber
                evoId = it.id.toString()
                quantity = it.quantity
                pricetStr = it.price.toString()
                oldPricetStr = it.oldPrice.toString()
                height = it.height.toDouble()
                width = it.width.toDouble()
                depth = it.depth
                vat = it.vat.toInt()
                name = it.name
                price = it.price
                displayPrice = it.displayPrice.price
                weight = it.weight
                oldPrice = it.oldPrice
            })
        }
        setProgress(true, "deliveryTileResponse")
        deliveryModule.loadDeliveryTiles(
            orderCartItems,
            cartSummary.totalPrice,
            deliveryHelper.getShopNumber()
        )
    }

    /**
     * Counts items in stock and items short without a server call. An item whose stock is below
     * its quantity counts once as negative and adds its shortfall to the negative quantity;
     * otherwise it counts once as positive with its full quantity. Example: (quantity 3, stock 1)
     * and (quantity 2, stock 5) give positive amount 1 and quantity 2, negative amount 1 and
     * quantity 2. Product lists stay empty and the second field is null.
     */
    private fun getAvailabilityByCartDetails(cartDetails: List<BasketItemDetails>): ResponseCustomerBasketAvailability {
        val currentDate = formatCurrentDate()
        var positiveProductsAmount = 0
        var negativeProductsAmount = 0
        var positiveProductsQuantity = 0
        var negativeProductsQuantity = 0
        cartDetails.forEach { cartItemDetails ->
            if (cartItemDetails.stockQuantity < cartItemDetails.quantity) {
                negativeProductsAmount += 1
                negativeProductsQuantity += (cartItemDetails.quantity - cartItemDetails.stockQuantity)
            } else {
                positiveProductsAmount += 1
                positiveProductsQuantity += cartItemDetails.quantity
            }
        }
        return ResponseCustomerBasketAvailability(
            currentDate,
            null,
            ProductsAvailability(
                emptyList(),
                emptyList(),
                positiveProductsAmount,
                negativeProductsAmount,
                positiveProductsQuantity,
                negativeProductsQuantity
            )
        )
    }

    /**
     * Formats the current time in the device's default locale and time zone: two-digit day and
     * month, four-digit year, the quoted literal word, then 24-hour hours and minutes.
     */
    private fun formatCurrentDate(): String {
        val calendar = Calendar.getInstance()
        // Pattern describing the date and time format
        val pattern = "dd.MM.yyyy 'godz.' HH:mm"
        val dateFormat = SimpleDateFormat(pattern)

        return dateFormat.format(calendar.time)
    }

    /**
     * Sends shipping-info analytics only when a delivery is selected. The delivery name comes from
     * deliveryTileV2, so it reflects the tile of the last getTotalWithPackages call, or is empty
     * when that was null.
     */
    private fun sendShippingInfo() {
        val delivery = deliveryModule.getSelectedDelivery()
        if (delivery != null) {
            analyticsHelper.logEvent(
                ShippingInfoEvent(
                    loginHelper.userId,
                    delivery,
                    analyticsInfo.changeEffect,
                    analyticsInfo.storeSelectionMethod,
                    analyticsInfo.lockerSelectionMethod,
                    analyticsInfo.previousStoreId,
                    analyticsInfo.positionOnList,
                    analyticsInfo.storeChange,
                    cartSummary.cartItems,
                    deliveryTileV2?.let { getDeliveryMessageText(it) } ?: ""
                )
            )
            IxleraHelper.addShippingInfo(
                loginHelper.userId,
                delivery,
                analyticsInfo.changeEffect,
                analyticsInfo.storeSelectionMethod,
                analyticsInfo.lockerSelectionMethod,
                analyticsInfo.previousStoreId,
                analyticsInfo.positionOnList,
                analyticsInfo.storeChange,
                deliveryTileV2?.let { getDeliveryMessageText(it) } ?: ""
            )
        }
    }

    /**
     * Re-runs delivery validation and discards the outcome.
     */
    private fun refreshDelivery() {
        deliveryModule.validate(object : ValidationCallback {
            override fun onSuccess() {
            }

            override fun onError(message: String, code: Int) {
            }
        })
    }

    fun setSavedForm(savedForm: SavedForm) {
        shippingModule.selectSavedForm(savedForm)
    }

    /**
     * Selects a new card holder copied from the given one's name, token value and crypted flag
     * only, clearing the selected bank first.
     */
    fun setLocalCard(localCardHelperHolder: CardHelperHolder) {
        val newCard = CardHelperHolder()
        paymentModule.setSelectedBank(null)
        newCard.cardName = localCardHelperHolder.cardName
        newCard.cardTokenValue = localCardHelperHolder.cardTokenValue
        newCard.isCardCrypted = localCardHelperHolder.isCardCrypted
        paymentModule.setSelectedCard(newCard)
    }

    /**
     * Keeps the shared progress flag true while any named task is open. It is called from IO
     * coroutines and from callbacks, so the list is guarded and the flag posted with postValue.
     * Example: opening a and b, then closing a, leaves [b] and posts true; closing b posts false.
     * Direct progressLiveData posts elsewhere bypass this list and are overwritten by the next
     * call here.
     */
    private fun setProgress(showProgress: Boolean, progressName: String) {
        synchronized(progressNames) {
            if (showProgress) {
                progressNames.add(progressName)
            } else {
                progressNames.remove(progressName)
            }
            AppLog.debug("paymentModule.paymentProgress progressName=$progressName showProgress $showProgress")

            AppLog.trace("paymentModule.paymentProgress $progressNames")
            progressLiveData.postValue(progressNames.isNotEmpty())
        }
    }

    /**
     * Advances the flow for the current step, though each check may show a dialog instead. Step 1
     * ends when onPaymentTilesLoaded sets step 2, step 2 ends when checkStep2 posts 3, and step 3
     * saves. Other values, including a null step read as 0, do nothing.
     */
    fun nextStep() {
        when (checkoutStepLiveData.value ?: 0) {
            1 -> checkStep1()
            2 -> checkStep2()
            3 -> saveOrder()
        }
    }

    /**
     * Builds basket items with quantity capped at stock: quantity 3 with stock 5 keeps 3, quantity
     * 3 with stock 1 becomes 1, and stock 0 always gives 0.
     */
    fun updateBasketItems(basketItems: List<BasketItemDetails>) {
        val items = ArrayList<BasketItem>()
        for (details in basketItems) {
            val item = BasketItem(details.rossnetId, details.id, 0)
            if (details.quantity <= details.stockQuantity && details.stockQuantity != 0) {
                item.quantity = details.quantity
            } else {
                item.quantity = details.stockQuantity
            }
            items.add(item)
        }
        basketItemsUpdate.postValue(items)
    }

    /**
     * Switches to InShop pickup at the given shop: it registers a new update model holding the
     * shop, clears any point, updates all modules, then reloads tiles for the cart.
     */
    fun selectShop(shop: ShopInformationV5) {
        snowPlowHelper.trackEvent(ShopSelectedEvent(shop.shopNumber))
        val deliveryModel = DeliveryUpdateModel()
        deliveryModule.setDeliveryUpdateModel(deliveryModel)
        deliveryModel.deliveryId = DeliveryType.InShop.id
        deliveryModel.shopId = shop.shopNumber
        deliveryModel.selectedShop = shop
        deliveryModule.setSelectedPoint(null)
        updateDelivery(deliveryModule.getDeliveryUpdateModel())
        sendCartItemsToDelivery()
    }

    /**
     * Selects the point through selectDelivery with the Inpost tile, the helper's shipping
     * destination, and the point's name and type. It expects the loaded tiles to contain an Inpost
     * tile, since first throws NoSuchElementException otherwise; a null tile list skips the
     * selection.
     */
    fun selectInpostPoint(deliveryPoint: DeliveryPoint) {
        val deliveryTile = deliveryModule.getDeliveryTiles()?.first { it.id == DeliveryType.Inpost.id }
        deliveryTile?.also {
            selectDelivery(
                deliveryTile = it,
                shopNumber = deliveryHelper.getShippingDestination(),
                name = deliveryPoint.name,
                integer = deliveryPoint.pointType
            )
        }
    }

    /**
     * Same as selectInpostPoint for DhlPoints, passing the point id as text and no point type.
     */
    fun selectDhlPoint(point: DhlPoint) {
        val deliveryTile = deliveryModule.getDeliveryTiles()?.first { it.id == DeliveryType.DhlPoints.id }
        deliveryTile?.also {
            selectDelivery(it, deliveryHelper.getShippingDestination(), point.id.toString(), null)
        }
    }

    /**
     * Central delivery switch; only calls with fromUser true log the shipment selection. DPD,
     * FedEx and Courier load the delivery text, hand off to changeCourierDelivery and return
     * early. InShop, Inpost and DhlPoints continue: the selected delivery is rebuilt from the
     * tile, shopNumber and point type, shipping reloads with the new total, last-order data is
     * applied again and delivery re-validated.
     */
    fun selectDelivery(
        deliveryTile: DeliveryTileV2,
        shopNumber: Int,
        name: String?,
        integer: Int?,
        fromUser: Boolean = false
    ) {

        if (fromUser) {
            analyticsHelper.logEvent(
                SelectShipmentEvent(
                    loginHelper.userId,
                    getDeliveryMessageText(deliveryTile),
                    deliveryTile.id
                )
            )
            IxleraHelper.checkoutSelectShipment(
                loginHelper.userId,
                getDeliveryMessageText(deliveryTile)
            )
        }
        when {
            // An id matching none of the listed types gets no delivery text and no module update,
            // but still reaches the common steps below.
            DeliveryType.getById(deliveryTile.id) in arrayOf(
                DeliveryType.DPD,
                DeliveryType.FedEx,
                DeliveryType.Courier
            ) -> {
                getInfoByDelivery(deliveryTile.id)
                changeCourierDelivery(deliveryTile, DeliveryType.getById(deliveryTile.id))
                return
            }

            DeliveryType.getById(deliveryTile.id) == DeliveryType.InShop -> {
                getInfoByDelivery(deliveryTile.id)
            }

            DeliveryType.getById(deliveryTile.id) == DeliveryType.Inpost -> {
                getInfoByDelivery(deliveryTile.id)
                changeInpostDelivery(name, deliveryTile)
            }
            DeliveryType.getById(deliveryTile.id) == DeliveryType.DhlPoints -> {
                getInfoByDelivery(deliveryTile.id)
                changeDhlPointDelivery(name, deliveryTile)
            }
        }
        // name is not part of this selection; Inpost and DhlPoints carry it through the update
        // model in their change methods.
        deliveryModule.setSelectedDelivery(
            OrderDelivery.prepareOrderDelivery(
                deliveryTile,
                shopNumber,
                null,
                integer
            )
        )
        // Closed by onShippingLoaded.
        setProgress(true, "loadShipping")
        shippingModule.loadShipping(deliveryTile.id, getTotalWithPackages(deliveryTile))

        loadLastOrdered()
        refreshDelivery()
    }

    /**
     * Clears the shop and point, registers a new update model with the courier type and the
     * helper's shop id, then updates all modules and reloads shipping. This is the only shipping
     * load for courier types, since selectDelivery returns before its own. The setSelectedCourier
     * progress opens and closes around synchronous calls.
     */
    private fun changeCourierDelivery(deliveryTile: DeliveryTileV2, deliveryType: DeliveryType) {
        setProgress(true, "setSelectedCourier")
        snowPlowHelper.trackEvent(CourierSelectedEvent())
        val deliveryModel = DeliveryUpdateModel()
        deliveryModule.setDeliveryUpdateModel(deliveryModel)
        deliveryModule.setSelectedShop(null)
        deliveryModule.setSelectedPoint(null)
        deliveryModel.deliveryId = deliveryType.id
        deliveryModel.shopId = deliveryHelper.getShopId()
        updateDelivery(deliveryModel)
        shippingModule.loadShipping(deliveryType.id, getTotalWithPackages(deliveryTile))
        setProgress(false, "setSelectedCourier")
    }

    /**
     * Like changeCourierDelivery but for Inpost: it keeps the selected point and stores the point
     * name as targetPointNameId. It shares the setSelectedCourier progress name, and each close
     * removes one entry.
     */
    private fun changeInpostDelivery(name: String?, deliveryTile: DeliveryTileV2) {
        setProgress(true, "setSelectedCourier")
        snowPlowHelper.trackEvent(InpostSelectedEvent())
        val deliveryModel = DeliveryUpdateModel()
        deliveryModule.setDeliveryUpdateModel(deliveryModel)
        deliveryModule.setSelectedShop(null)
        val deliveryType = DeliveryType.Inpost
        deliveryModel.deliveryId = deliveryType.id
        deliveryModel.shopId = deliveryHelper.getShopId()
        deliveryModel.targetPointNameId = name
        updateDelivery(deliveryModel)
        shippingModule.loadShipping(deliveryType.id, getTotalWithPackages(deliveryTile))
        setProgress(false, "setSelectedCourier")
    }

    /**
     * Same as changeInpostDelivery for DhlPoints, with its own progress name and no tracking
     * event.
     */
    private fun changeDhlPointDelivery(name: String?, deliveryTile: DeliveryTileV2) {
        setProgress(true, "setSelectedDhlPoint")
        val deliveryModel = DeliveryUpdateModel()
        deliveryModule.setDeliveryUpdateModel(deliveryModel)
        deliveryModule.setSelectedShop(null)
        val deliveryType = DeliveryType.DhlPoints
        deliveryModel.deliveryId = deliveryType.id
        deliveryModel.shopId = deliveryHelper.getShopId()
        deliveryModel.targetPointNameId = name
        updateDelivery(deliveryModel)
        shippingModule.loadShipping(deliveryType.id, getTotalWithPackages(deliveryTile))
        setProgress(false, "setSelectedDhlPoint")
    }

    /**
     * Records the tile in analytics, then builds a new OrderPayment. Its price label is the
     * delivery tile's offline charge for PERSONAL, otherwise the tile's price for the selected
     * delivery type. Bank fields are cleared, and agreements are reloaded because their query uses
     * the payment type id.
     */
    fun selectPayment(paymentTile: PaymentTile) {
        analyticsInfo.paymentType = paymentTile.name
        analyticsInfo.paymentTypeId = paymentTile.typeId

        analyticsHelper.logEvent(
            SelectPaymentEvent(
                loginHelper.userId,
                paymentTile.name,
                paymentTile.typeId
            )
        )
        IxleraHelper.checkoutSelectPayment(loginHelper.userId, paymentTile.name)
        val orderPayment = OrderPayment()
        orderPayment.priceStr =
            if (paymentTile.typeId == PaymentType.PERSONAL.paymentTypeId) {
                deliveryModule.getDeliveryTilesLiveData().value?.find {
                    it.id == deliveryModule.getSelectedDelivery()?.typeId
                }?.offlinePaymentCharge.toString()
            } else {
                paymentTile.deliveries?.find {
                    it.deliveryTypeId == deliveryModule.getSelectedDelivery()?.typeId
                }?.price?.toString()
            }

        // BLIK_ONE_CLICK is stored as BLIK when paymentHelper.isRegisterTokenBlik is true; every
        // other tile keeps its own type id.
        orderPayment.typeId =
            if (paymentTile.typeId == PaymentType.BLIK_ONE_CLICK.paymentTypeId) {
                if (paymentHelper.isRegisterTokenBlik) {
                    PaymentType.BLIK.paymentTypeId
                } else {
                    paymentTile.typeId
                }
            } else {
                paymentTile.typeId
            }

        orderPayment.paymentBankId = null
        orderPayment.bankId = 0
        paymentModule.setSelectedBank(null)
        paymentModule.setSelectedPayment(orderPayment)
        getAgreement()
    }

    /**
     * Always stores the bank, even a null one. The payment is replaced only when both bank and
     * tile are given, using the tile's price and type and the paymentBankId of the first pay
     * method flagged selected, or null if none is. Agreements are reloaded in every case.
     */
    fun selectBankPayment(bank: Bank?, paymentTile: PaymentTile?) {
        paymentModule.setSelectedBank(bank)
        if (bank != null && paymentTile != null) {
            val orderPayment = OrderPayment()
            orderPayment.priceStr = paymentTile.price.toString()
            orderPayment.typeId = paymentTile.typeId
            orderPayment.paymentBankId = bank.payMethods.find { it.selected }?.paymentBankId
            orderPayment.bankId = bank.id
            paymentModule.setSelectedPayment(orderPayment)
        }
        getAgreement()
    }

    /**
     * Logs the store selection with the current analytics context, and only when a delivery is
     * selected.
     */
    fun selectStore() {
        deliveryModule.getSelectedDelivery()?.also {
            analyticsHelper.logEvent(
                SelectStoreEvent(
                    loginHelper.userId, it, analyticsInfo
                )
            )
            IxleraHelper.checkoutSelectStore(
                loginHelper.userId, it, analyticsInfo
            )
        }
    }

    fun acceptTerms(type: TermsType) {
        analyticsHelper.logEvent(
            TermsAcceptEvent(
                loginHelper.userId,
                type
            )
        )
        IxleraHelper.checkoutTermsAccept(loginHelper.userId, type)
    }

    /**
     * Logs the store decision with the helper's selected shop number, or 0 when no shop is
     * selected.
     */
    fun confirmStoreDecision(decision: String) {
        analyticsHelper.logEvent(
            StoreConfirmEvent(
                loginHelper.userId,
                analyticsInfo,
                decision,
                deliveryHelper.getSelectedShop()?.shopNumber ?: 0
            )
        )
        IxleraHelper.checkoutStoreConfirm(
            loginHelper.userId,
            analyticsInfo,
            decision,
            deliveryHelper.getSelectedShop()?.shopNumber ?: 0
        )
    }

    /**
     * Each checkout analytics event goes both to analyticsHelper and to IxleraHelper.
     */
    fun sendCheckoutError(errorType: CheckoutErrorType) {
        analyticsHelper.logEvent(
            CheckoutErrorEvent(
                loginHelper.userId,
                errorType
            )
        )
        IxleraHelper.checkoutError(loginHelper.userId, errorType)
    }

    /**
     * Step 1 begins with the product check; the rest of the chain runs from its success callback.
     */
    private fun checkStep1() {
        checkProductsAvailability()
    }

    /**
     * Checks the cart for stock and price at the current shop and delivery; success continues to
     * checkStoreAndLocker. On error, messageType 1, 2 and 3 set change effect QUANTITY, PRICE and
     * PRICE_QUANTITY, and any other non-zero value also PRICE_QUANTITY. Those cases post the bad
     * items and the full cart with a STOCK_PRICE_ERROR dialog; messageType 0 shows a standard
     * dialog. Both paths close checkProductsOk.
     */
    private fun checkProductsAvailability() {
        setProgress(true, "checkProductsOk")

        productModule.checkProducts(
            deliveryHelper.getShopNumber(),
            deliveryModule.getSelectedShop()?.shippingDestination,
            deliveryHelper.getSelectedDeliveryType().id, cartSummary, false,
            object : ProductsCheckCallback {
                override fun onSuccess() {
                    checkStoreAndLocker()
                    setProgress(false, "checkProductsOk")
                }

                override fun onError(
                    message: String,
                    messageType: Int,
                    badItems: List<BasketItemDetails>
                ) {
                    val dialogModel = if (messageType != 0) {
                        analyticsInfo.changeEffect =
                            when (messageType) {
                                1 -> ChangeEffect.QUANTITY
                                2 -> ChangeEffect.PRICE
                                3 -> ChangeEffect.PRICE_QUANTITY
                                else -> ChangeEffect.PRICE_QUANTITY
                            }
                        basketItemsLiveData.postValue(badItems)
                        basketItemsEvent.postValue(cartSummary.cartItems)
                        CheckoutDialogModel(CheckoutDialogModel.MessageType.STOCK_PRICE_ERROR, message)
                    } else {
                        CheckoutDialogModel(CheckoutDialogModel.MessageType.STANDARD, message)
                    }
                    dialogEvent.postValue(dialogModel)
                    setProgress(false, "checkProductsOk")
                }
            })
    }

    /**
     * Validates the shipping form; success goes on to loadPaymentTiles. On failure the code is
     * read as a GroupType: NONE, ONLYMOBILE, REPLYING_ONLYMOBILE and unknown groups point to
     * contact data, SEND to the address, and the two invoice groups to invoice data. Each case
     * logs its error type and shows a fixed message; for example the SEND code logs
     * ADD_ADDRESS_FORM.
     */
    private fun checkShippingData() {
        shippingModule.validate(object : ValidationCallback {
            override fun onSuccess() {
                loadPaymentTiles()
            }

            override fun onError(message: String, code: Int) {
                val elementType = when (GroupType.getById(code)) {
                    GroupType.NONE,
                    GroupType.ONLYMOBILE,
                    GroupType.REPLYING_ONLYMOBILE -> CheckoutListElement.CheckoutElementType.SHIPPING_CONTACT
                    GroupType.SEND -> CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY
                    GroupType.INVOICE_COMPANY -> CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY
                    GroupType.INVOICE_PERSON -> CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL
                    else -> CheckoutListElement.CheckoutElementType.SHIPPING_CONTACT
                }
                val text = when (elementType) {
                    CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY -> {
                        sendCheckoutError(CheckoutErrorType.ADD_ADDRESS_FORM)
                        "Sprawdź dane adresowe"
                    }
                    CheckoutListElement.CheckoutElementType.SHIPPING_CONTACT -> {
                        sendCheckoutError(CheckoutErrorType.CHANGE_CONTACT_FORM)
                        "Sprawdź dane kontaktowe"
                    }
                    CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL,
                    CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY -> {
                        sendCheckoutError(CheckoutErrorType.INVOICE_FORM)
                        "Uzupełnij dane do faktury VAT!"
                    }
                    else -> ""
                }
                dialogEvent.postValue(
                    CheckoutDialogModel(CheckoutDialogModel.MessageType.STANDARD, text)
                )
            }
        })
    }

    /**
     * Validates payment, then the mandatory agreements through checkAgreements; only both passing
     * posts step 3. Every path closes check_step_2. Payment errors show the module's message,
     * agreement errors a fixed one.
     */
    private fun checkStep2() {
        setProgress(true, "check_step_2")
        paymentModule.validate(object : ValidationCallback {
            override fun onSuccess() {
                checkAgreements(object : OrderCheckCallback {
                    override fun onSuccess() {
                        setProgress(false, "check_step_2")
                        checkoutStepLiveData.postValue(3)
                    }

                    override fun onError(
                        messageType: Int,
                        checkoutElementType: CheckoutListElement.CheckoutElementType
                    ) {
                        setProgress(false, "check_step_2")
                        dialogEvent.postValue(
                            CheckoutDialogModel(
                                CheckoutDialogModel.MessageType.STANDARD,
                                "Zaznacz wszystkie zgody"
                            )
                        )
                    }
                })
            }

            override fun onError(message: String, code: Int) {
                setProgress(false, "check_step_2")
                dialogEvent.postValue(
                    CheckoutDialogModel(
                        CheckoutDialogModel.MessageType.STANDARD,
                        message
                    )
                )
            }
        })
    }

    /**
     * Guest-only check of the non-mandatory list in agreementsLiveData; logged-in users pass at
     * once. Error flags are reset, then set again on unchecked entries. If some remain unchecked,
     * only those entries are posted back, replacing the displayed list, and onError reports
     * AGREEMENT.
     */
    private fun checkAgreementsLive(callback: OrderCheckCallback) {
        if (loginHelper.isLoged) {
            callback.onSuccess()
            return
        }

        val checked = agreementsLiveData.value?.also {
            it.forEach { agreement ->
                agreement.showError = false
            }
        }
        val notChecked = checked?.filterNot { it.checked }
        notChecked?.forEach { agreement ->
            agreement.showError = true
        }
        // != false is true for both null and true, so a missing list passes just as an empty one
        // does.
        if (notChecked?.isEmpty() != false) {
            callback.onSuccess()
        } else {
            agreementsLiveData.postValue(notChecked)
            callback.onError(
                0,
                CheckoutListElement.CheckoutElementType.AGREEMENT
            )
        }
    }

    /**
     * Same check on the mandatory agreements, with a null list passing. On failure the field
     * itself is replaced by the unchecked subset, which the setter mirrors to
     * checkedAgreementsLiveData; for example 15 checked and 18 unchecked leave agreements as [18]
     * with showError true.
     */
    private fun checkAgreements(callback: OrderCheckCallback) {
        if (loginHelper.isLoged) {
            callback.onSuccess()
            return
        }

        val checked = agreements?.also {
            it.forEach { agreement ->
                agreement.showError = false
            }
        }
        val notChecked = checked?.filterNot { it.checked }
        notChecked?.forEach { agreement ->
            agreement.showError = true
        }
        if (notChecked.isNullOrEmpty()) {
            callback.onSuccess()
        } else {
            agreements = notChecked
            callback.onError(
                0,
                CheckoutListElement.CheckoutElementType.AGREEMENT
            )
        }
    }

    /**
     * Runs the final checks in order: delivery, then payment with errors shown, then mandatory
     * agreements. Delivery code 1 maps to DELIVERY_SHOP, code 4 to DELIVERY plus a STORE_SELECTION
     * error event, and any other code to DELIVERY; a payment failure maps to PAYMENT_SELECT. The
     * messageType passed on is 1 for each of these, and 0 from checkAgreements.
     */
    private fun checkOrderBeforeSave(callback: OrderCheckCallback) {
        Logger.log("checkOrderDataBeforeSaveOrder", "1")
        deliveryModule.validate(object : ValidationCallback {
            override fun onSuccess() {
                Logger.log("checkOrderDataBeforeSaveOrder", "3")
                paymentModule.setShowErrors(true)
                paymentModule.validate(object : ValidationCallback {
                    override fun onSuccess() {
                        checkAgreements(callback)
                    }

                    override fun onError(message: String, code: Int) {
                        callback.onError(1, CheckoutListElement.CheckoutElementType.PAYMENT_SELECT)
                    }
                })
            }

            override fun onError(message: String, code: Int) {
                Logger.log("checkOrderDataBeforeSaveOrder", "8")
                when (code) {
                    1 -> callback.onError(
                        1,
                        CheckoutListElement.CheckoutElementType.DELIVERY_SHOP
                    )
                    2 -> callback.onError(
                        1,
                        CheckoutListElement.CheckoutElementType.DELIVERY
                    )
                    4 -> {
                        callback.onError(
                            1,
                            CheckoutListElement.CheckoutElementType.DELIVERY
                        )
                        sendCheckoutError(CheckoutErrorType.STORE_SELECTION)
                    }
                    else -> callback.onError(
                        1,
                        CheckoutListElement.CheckoutElementType.DELIVERY
                    )
                }
            }
        })
    }

    /**
     * Step 3 opens saveOrder progress, which the error path or the finally block of saveWithStep2
     * closes. On success it assembles order details from the cart, the modules' delivery, payment
     * and shipping, the shop number and promotions. It saves the card or BLIK code for those
     * payment types, then sends the order.
     */
    private fun saveOrder() {
        setProgress(true, "saveOrder")
        checkOrderBeforeSave(object : OrderCheckCallback {
            override fun onSuccess() {
                Logger.log("saveorder", "selectedPayment " + paymentModule.getSelectedPayment())
                Logger.log(
                    "saveorder",
                    "selectedShipping " + shippingModule.getShipping().form?.map {
                        " " + it.fieldType + " " + it.groupType + " " + it.value + " \n"
                    }
                )
                Logger.log("saveorder", "selectedPayment " + paymentModule.getSelectedPayment())
                Logger.log(
                    "saveorder",
                    "selectedDelivery " + deliveryModule.getDeliveryHelper().getShopId() + " " +
                            deliveryModule.getSelectedDelivery()
                )

                // A local instance that shadows the property, which changes only after a
                // successful save.
                val orderDetails = OrderDetails()
                val orderCartItems = ArrayList<OrderCartItem>()
                cartSummary.cartItems.forEach {
                    orderCartItems.add(OrderCartItem().apply {
                        productId = it.rossnetId
                        danNumber = it.danNumber
                        evoId = it.id.toString()
                        quantity = it.quantity
                        pricetStr = it.price.toString()
                        oldPricetStr = it.oldPrice.toString()
                        height = it.height.toDouble()
                        width = it.width.toDouble()
                        depth = it.depth
                        vat = it.vat.toInt()
                        name = it.name
                        price = it.price
                        displayPrice = it.displayPrice.price
                        weight = it.weight
                        oldPrice = it.oldPrice
                    })
                }
                orderDetails.cartItems = orderCartItems
                orderDetails.delivery = deliveryModule.getSelectedDelivery()
                orderDetails.orderToken = orderToken
                orderDetails.payment = paymentModule.getSelectedPayment()
                orderDetails.shipping = shippingModule.getShipping()
                // Posts false to clear the agreement error state before sending; the error path
                // posts true for AGREEMENT.
                agreementEvent.postValue(false)
                orderDetails.shopNumber = deliveryModule.getDeliveryHelper().getShopNumber()

                val liveAgreements = agreementsLiveData.value?.map {
                    OrderAgreement(it.name, null, it.id)
                }
                val storedAgreements = agreements?.map {
                    OrderAgreement(it.name, null, it.id)
                }
                val allAgreements = liveAgreements?.toMutableList()
                if (storedAgreements != null && allAgreements != null) {
                    allAgreements.addAll(storedAgreements)
                }

                orderDetails.acceptance = true

                if (paymentModule.getSelectedPayment()?.typeId == PaymentType.CARD.paymentTypeId) {
                    paymentHelper.saveCard(paymentModule.getSelectedCard())
                }

                if (paymentModule.getSelectedPayment()?.typeId == PaymentType.BLIK.paymentTypeId) {
                    paymentHelper.saveBlikCode(paymentModule.getBlikCode())
                }

                if (!loginHelper.isLoged) {
                    orderDetails.captchaResponse = "CAPTCHA_RESPONSE"
                }

                orderDetails.bundleVersion = AppConstants.BUNDLE_VERSION

                // Payment address data is attached only when the selected bank is BankId.PayPo.
                if (paymentModule.getSelectedBank()?.id == BankId.PayPo.id) {
                    orderDetails.paymentAddress =
                        PaymentAddress(paymentModule.getPaymentAddressData())
                }

                // Copies each cart promotion with its product ids as strings; missing discount
                // data gives an empty list.
                val promotions: ArrayList<Promotions> = ArrayList()
                cartSummary.discountData?.promotions?.forEach {
                    promotions.add(
                        Promotions(
                            it.name,
                            it.value,
                            it.products.map { id -> id.toString() })
                    )
                }
                orderDetails.discounts = OrderDiscounts(promotions.toList())

                AppLog.info("shopNumber= ${orderDetails.shopNumber} targetPointNumber= ${orderDetails.delivery?.targetPointNumber}")

                orderDetails.version = AppConstants.VERSION_SAVE_WITH_STEP
                saveWithStep2(orderDetails)
            }

            override fun onError(
                messageType: Int,
                checkoutElementType: CheckoutListElement.CheckoutElementType
            ) {
                AppLog.debug(checkoutElementType.name)
                if (checkoutElementType == CheckoutListElement.CheckoutElementType.AGREEMENT) {
                    agreementEvent.postValue(true)
                }
                // This when has no else branch, so adding a CheckoutElementType value requires a
                // message here.
                val message = when (checkoutElementType) {
                    CheckoutListElement.CheckoutElementType.AGREEMENT -> {
                        //at least one agreement not checked
                        "Zaznacz wszystkie zgody"
                    }

                    CheckoutListElement.CheckoutElementType.DELIVERY,
                    CheckoutListElement.CheckoutElementType.DELIVERY_SHOP,
                    CheckoutListElement.CheckoutElementType.DELIVERY_DPD,
                    CheckoutListElement.CheckoutElementType.DELIVERY_COURIER,
                    CheckoutListElement.CheckoutElementType.DELIVERY_FEDEX,
                    CheckoutListElement.CheckoutElementType.DELIVERY_INPOST
                    -> "Sprawdź dostawę"

                    CheckoutListElement.CheckoutElementType.PAYMENT_SELECT -> {
                        "Sprawdź płatność"
                    }

                    CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL,
                    CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY
                    -> "Sprawdź dane vat"

                    CheckoutListElement.CheckoutElementType.SHIPPING_CONTACT -> {
                        AppLog.debug(shippingModule.getContactData().toString())
                        "Sprawdź dane kontaktowe"
                    }

                    CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY -> {
                        "Sprawdź dane adresowe"
                    }

                    CheckoutListElement.CheckoutElementType.BLIK_INPUT -> "Wpisz kod blik"

                    CheckoutListElement.CheckoutElementType.COST_DETAILS,
                    CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY_SAVE_SPINNER,
                    CheckoutListElement.CheckoutElementType.LABEL,
                    CheckoutListElement.CheckoutElementType.PRODUCT,
                    CheckoutListElement.CheckoutElementType.TEXT_BY_DATE,
                    CheckoutListElement.CheckoutElementType.PRODUCTS_TITLE -> ""
                }

                dialogEvent.postValue(
                    CheckoutDialogModel(CheckoutDialogModel.MessageType.STANDARD, message)
                )
                setProgress(false, "saveOrder")
            }
        })
    }

    /**
     * Sends the order on IO. Success stores the details and records the bank name. For logged-in
     * users with a non-null token other than the fixed zero-UUID string, it updates the basket
     * token, firing orderSavedEvent only if that update succeeds. Added products are then cleared
     * and ORDER_SUCCESS shows the order id. Exceptions are only printed, and the finally block
     * always closes saveOrder.
     */
    private fun saveWithStep2(details: OrderDetails) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = orderDaoAsync.saveOrder(orderToken, details)
                if (response.isSuccess) {
                    orderDetails = details
                    paymentModule.getSelectedBank()?.name?.also {
                        analyticsInfo.paymentDetails = it
                    }
                    if (loginHelper.isLoged &&
                        response.value?.token != null &&
                        response.value?.token != "00000000-0000-0000-0000-000000000000"
                    ) {
                        val tokenResponse =
                            basketDao.updateToken(UpdateOrderTokenBody(response.value?.token ?: ""))
                        if (tokenResponse.isSuccessful) {
                            orderSavedEvent.postValue(true)
                        }
                    }
                    Logger.log("saveWithStep2", response.toString())
                    productAddingActionManager.clearAddedProducts()
                    dialogEvent.postValue(
                        CheckoutDialogModel(
                            CheckoutDialogModel.MessageType.ORDER_SUCCESS,
                            response.value?.orderId.toString()
                        )
                    )
                } else if (response.isError) {
                    if (loginHelper.isLoged &&
                        response.value?.token != null &&
                        response.value?.token != "00000000-0000-0000-0000-000000000000"
                    ) {
                        basketDao.updateToken(UpdateOrderTokenBody(response.value?.token ?: ""))
                    }
                    dialogEvent.postValue(
                        CheckoutDialogModel(
                            CheckoutDialogModel.MessageType.BACK_TO_DELIVERY,
                            ErrorFormatter.format(response.errors)
                        )
                    )
                } else if (!response.isWarning) {
                    dialogEvent.postValue(
                        CheckoutDialogModel(
                            CheckoutDialogModel.MessageType.BACK_TO_DELIVERY,
                            context.getString(R.string.network_error)
                        )
                    )
                } else {
                    if (loginHelper.isLoged &&
                        response.value?.token != null &&
                        response.value?.token != "00000000-0000-0000-0000-000000000000"
                    ) {
                        basketDao.updateToken(UpdateOrderTokenBody(response.value?.token ?: ""))
                    }
                    dialogEvent.postValue(
                        CheckoutDialogModel(
                            CheckoutDialogModel.MessageType.BACK_TO_DELIVERY,
                            ErrorFormatter.format(response.warnings)
                        )
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                setProgress(false, "saveOrder")
            }
        }
    }

    /**
     * Removes the form from the module's local list and resets the selection to a new form with id
     * -1. Only ids above 0 are also deleted on the server, where success reloads the saved forms.
     * Both server outcomes post a DialogMessage and close removeAddress.
     */
    fun removeSavedAddress(savedForm: SavedForm) {
        val savedForms = shippingModule.getSavedForms()
        if (savedForms?.contains(savedForm) == true) {
            shippingModule.getSavedForms()?.remove(savedForm)
        }
        shippingModule.selectSavedForm(SavedForm(-1, true, true, null))
        if (savedForm.id > 0) {
            setProgress(true, "removeAddress")
            userDao.removeAddressById(savedForm.id).enqueue(object : BaseWebApiCallbackV5<Void>(
                webApiViewProvider
            ) {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        shippingModule.loadSavedForms()
                    }
                    messageLiveData.value =
                        if (response.isSuccessful) {
                            DialogMessage.Positive("Pomyślnie usunięto adres")
                        } else {
                            DialogMessage.Negative("Spróbuj ponownie później")
                        }

                    setProgress(false, "removeAddress")
                }
            })
        }
    }

    /**
     * Deletes the card through the payment module. Either callback closes deleteCard; only success
     * clears the selected card and logs RemoveCardEvent.
     */
    fun deleteCard(cardHelperHolder: CardHelperHolder) {
        setProgress(true, "deleteCard")
        paymentModule.deleteCard(
            cardHelperHolder,
            object : PaymentModule.CardCallback {
                override fun onSuccess() {
                    paymentModule.setSelectedCard(null)
                    setProgress(false, "deleteCard")
                    analyticsHelper.logEvent(RemoveCardEvent(loginHelper.userId))
                    IxleraHelper.checkoutRemoveCard(loginHelper.userId)
                }

                override fun onFailure() {
                    setProgress(false, "deleteCard")
                }
            })
    }
}
