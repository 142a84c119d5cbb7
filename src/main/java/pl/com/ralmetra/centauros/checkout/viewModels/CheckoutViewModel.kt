/*
 * Runs one checkout screen: it assembles a single OrderOnline from the user's choices and turns
 * that order's state into a sorted list of CheckoutItems cells, which it posts to LiveData for the
 * view. setupData must run first. It builds the checkout, delivery, payment and product modules
 * that do the remote work, then loadData restores the last delivery, point and payment. Each user
 * selection writes into orderToSave and then rebuilds the cells, reloads the form fields or
 * rechecks prices and availability. checkOrder runs a fixed chain: delivery, contact, payment,
 * agreements, products and then saving, and the first failing step marks its cell with an error.
 * Running work is tracked by named progress tokens, and every analytics event goes through a
 * shared AnalyticsInfoCheckout payload.
 */
package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import javax.inject.Inject
import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryAddressCheckoutViewHolder
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.PaymentModule
import pl.com.ralmetra.centauros.checkout.modules.ProductModule
import pl.com.ralmetra.centauros.checkout.useCase.CustomerBasketAvailabilityUseCase
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkout.viewHolders.ContactDetailsCheckoutViewHolder
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.model.DiscountsResponse
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import pl.com.ralmetra.centauros.checkout.forms.model.StateInvoiceForm
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.basic.analytics.ShipmentType
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.DeliveryDetails
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.PriceInfo
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkoutV6.interfaces.CheckProductListener
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import kotlinx.coroutines.GlobalScope
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.com.ralmetra.centauros.basic.analytics.CheckoutTermsType
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDiscounts
import pl.com.ralmetra.centauros.checkoutV6.model.Promotions
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.analytics.UseType
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

/**
 * The injected dependencies are mostly handed on to the modules built in setupData; loginHelper
 * and basketHelper stay public so the view can read them directly.
 */
class CheckoutViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    private val bannerUseCase: BannerUseCase,
    private val shoppingUseCase: ShoppingUseCase,
    private val customerBasketAvailabilityUseCase: CustomerBasketAvailabilityUseCase,
    private val deliveryHelper: DeliveryHelper,
    private val deliveryUseCase: DeliveryUseCase,
    private val shippingUseCase: ShippingUseCase,
    private val userDao: UserDaoV5,
    private val orderDaoAsync: OrderDaoAsync,
    private val paymentUseCase: PaymentUseCase,
    private val availabilityHelper: ProvidersAvailabilityHelper,
    private val paymentHelper: PaymentHelper,
    private val basketDao: BasketDao,
    private val inpostUseCase: InpostUseCase,
    private val dhlPointDao: DhlPointsDao,
    private val loadShopsUseCase: LoadShopsUseCase,
    val basketHelper: BasketRepository,
    private var firebaseAnalytics: AnalyticsHelper,
    private var giftCardDao: GiftCardDao,
    private var giftCardMessageHelper: GiftCardMessageHelper,
    private var orlenPointsDao: OrlenPointsDao
) : RalmetraViewModel() {

    /**
     * Filled by loadData when checkoutModule returns a banner; updateStateCell adds a Banner cell
     * only while this is non-null.
     */
    private var bannerInfo: BannerDashboardElement? = null

    /**
     * The cell list the screen renders. Every writer in this class posts a list passed through
     * sortList, so the final order comes from CheckoutItemsComparator and not from the order cells
     * are added in.
     */
    private val _itemListCheckout = MutableLiveData<List<CheckoutItems>>()
    /**
     * Saved delivery addresses. For a guest this is either empty or the single local entry built
     * by saveDeliveryAddress; for a logged-in user it is whatever the delivery module last
     * returned.
     */
    private val _saveDeliveryAddress = MutableLiveData<List<SavedForm>>()

    /**
     * Set in setupData and replaced after each price check and by loadOrderDetailsItems;
     * getTotalPrice and getProductList read it, so calling them before setupData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartSummary: CartSummaryDetails

    lateinit var paymentModule: PaymentModule
    private lateinit var checkoutModule: CheckoutModule
    lateinit var deliveryModule: DeliveryModule
    private lateinit var productModule: ProductModule

    private lateinit var listener: CheckoutActionListener

    /**
     * Given to PaymentModule at setup and copied into OrderDetails when the order is saved.
     */
    private lateinit var orderToken: String

    private var discountsResponse: DiscountsResponse? = null

    /**
     * Stays null until an availability response arrives. While it is null, getDelivery shows a
     * Valid placeholder instead of SelectedDelivery, the calendar is off and the add-shipping-info
     * event is held back.
     */
    private var customerBasketAvailability: ResponseCustomerBasketAvailability? = null
    /**
     * The delivery the user last picked, which may not be committed yet: for map-based types it
     * waits here until a point or shop comes back and a selected* method copies it into
     * orderToSave.delivery.
     */
    private var currentSelectedDeliveryTyp: DeliveryItem? = null
    private var currentSelectedPaymentTyp: PaymentTile? = null
    private var currentSelectedBank: Bank? = null
    /**
     * These three flags make their begin/shipping events fire once per step; the methods that
     * restart a step reset them to false.
     */
    var isSendEventAddShippingInfo: Boolean = false
    var isSendEventAddAddressBegin: Boolean = false
    var isSendEventChangeContactInfoBegin: Boolean = false

    val itemListCheckout: LiveData<List<CheckoutItems>> = _itemListCheckout

    val saveDeliveryAddress: LiveData<List<SavedForm>> = _saveDeliveryAddress


    /**
     * Each name stands for one running operation. A name already in the list is not added again,
     * so a single hideProgress with that name removes it even if showProgress ran twice.
     */
    private val progressList = Collections.synchronizedList(ArrayList<String>())
    private val _progress = MutableLiveData<List<String>>()
    val progress: LiveData<List<String>> = _progress
    /**
     * Guards the contains-then-add and contains-then-remove pairs. The synchronized list only
     * makes single calls atomic, so two threads could otherwise both pass the check.
     */
    private val progressLock = Object()
    fun showProgress(name: String) {
        synchronized(progressLock) {
            if (progressList.contains(name).not()) {
                progressList.add(name)
                // This posts a snapshot of the list, so later adds or removes do not change what
                // observers read. postValue lets this run off the main
                // thread, and quick successive posts may reach observers only as the last one.
                _progress.postValue(progressList.toList())
            }
        }
    }

    /**
     * A name that is not in the list is ignored and nothing is posted.
     */
    fun hideProgress(name: String) {
        synchronized(progressLock) {
            if (progressList.contains(name)) {
                progressList.remove(name)
                _progress.postValue(progressList.toList())
            }
        }
    }

    /**
     * Posts an empty list even when nothing was running.
     */
    fun hideAllProgress() {
        synchronized(progressLock) {
            progressList.clear()
            _progress.postValue(progressList.toList())
        }
    }

    /**
     * Lets the select-store event fire once; setPreviousStore sets it back to false when the
     * delivery is changed.
     */
    var isSendEventCheckoutSelectStore: Boolean = false
    /**
     * Starts collapsed; changeExpandProductList flips it and writes it into the Products cell.
     */
    private var visibilityProductsList = false

    /**
     * Posted by selectDelivery for the four delivery types that need a point or a shop; the choice
     * comes back through selectedClickAndCollect, selectedInpost, selectedDhl or selectedOrlen.
     */
    val openMap = SingleLiveEvent<DeliveryItem>()
    /**
     * Besides telling the view what to open, the last posted value is read back as state:
     * fieldList picks its fields by it, and saveOrEditAddressDelivery treats 6 as editing. This
     * class posts 6 and 10.
     */
    val openView = SingleLiveEvent<Int>()

    val cities = SingleLiveEvent<List<String>>()

    /**
     * The one order under construction: every selection writes into it, every cell builder reads
     * from it, and savedOrder turns it into OrderDetails.
     */
    private val orderToSave = OrderOnline()

    /**
     * Carries the stock-capped quantities from recalculate; a quantity of 0 marks an item that
     * loadOrderDetailsItems will drop.
     */
    val removeOrChangeStockProductsLiveData: SingleLiveEvent<MutableList<BasketItem>?> =
        SingleLiveEvent()


    /**
     * A shared payload that the send methods fill in before each event, so fields set for one
     * event are still present in later ones.
     */
    val analyticsInfoCheckout = AnalyticsInfoCheckout()

    /**
     * The user id is copied once at construction and this class does not refresh it afterwards.
     */
    init {
        analyticsInfoCheckout.userId = loginHelper.userId
    }


    fun getDiscountsResponse(): DiscountsResponse? {
        return discountsResponse
    }

    fun setDiscountsResponse(discountsResponse: DiscountsResponse?) {
        this.discountsResponse = discountsResponse
    }


    fun getCurrentSelectedDeliveryTyp(): DeliveryItem? {
        return currentSelectedDeliveryTyp
    }

    fun setCurrentSelectedDeliveryTyp(currentSelectedDeliveryTyp: DeliveryItem?) {
        this.currentSelectedDeliveryTyp = currentSelectedDeliveryTyp
    }

    fun getCurrentSelectedPaymentTyp(): PaymentTile? {
        return currentSelectedPaymentTyp
    }

    fun setCurrentSelectedPaymentTyp(currentSelectedPaymentTyp: PaymentTile?) {
        this.currentSelectedPaymentTyp = currentSelectedPaymentTyp
    }

    fun getCurrentSelectedBank(): Bank? {
        return currentSelectedBank
    }

    fun setCurrentSelectedBank(currentSelectedBank: Bank?) {
        this.currentSelectedBank = currentSelectedBank
    }

    /**
     * Written by loadAvailabilityProducts through this setter and directly by checkPriceProduct.
     */
    fun getCustomerBasketAvailability(): ResponseCustomerBasketAvailability? {
        return customerBasketAvailability
    }

    fun setCustomerBasketAvailability(customerBasketAvailability: ResponseCustomerBasketAvailability?) {
        this.customerBasketAvailability = customerBasketAvailability
    }

    fun getBannerInfo(): BannerDashboardElement? {
        return bannerInfo
    }

    fun setBannerInfo(bannerInfo: BannerDashboardElement?) {
        this.bannerInfo = bannerInfo
    }

    /**
     * The caller must call this before using the modules. deliveryModule, productModule and
     * checkoutModule stay unset until then.
     */
    fun setupData(
        orderToken: String,
        cartSummary: CartSummaryDetails,
        listener: CheckoutActionListener,
        discountsResponse: DiscountsResponse?
    ) {
        // These view-holder fields are reached through the class and not an instance, so they
        // outlive the screen; they are reset here to four and five null slots so values from an
        // earlier checkout are not reused.
        ContactDetailsCheckoutViewHolder.fields = listOf<FormField?>(null, null, null, null)
        DeliveryAddressCheckoutViewHolder.fields = listOf<FormField?>(null, null, null, null, null)
        // The modules built below capture orderToken and listener, so both have to be set before
        // any module is constructed.
        this.orderToken = orderToken
        this.cartSummary = cartSummary
        this.listener = listener
        this.discountsResponse = discountsResponse


        // All four modules get the same listener, which is how they report dialogs and results to
        // the screen.
        checkoutModule = CheckoutModule(
            loginHelper,
            listener,
            bannerUseCase,
            customerBasketAvailabilityUseCase,
            orderDaoAsync,
            basketDao
        )
        deliveryModule = DeliveryModule(
            loginHelper,
            listener,
            deliveryUseCase,
            shippingUseCase,
            userDao,
            orderDaoAsync,
            loadShopsUseCase,
            inpostUseCase,
            dhlPointDao,
            orlenPointsDao
        )


        paymentModule = PaymentModule(
            orderToken,
            listener,
            paymentUseCase,
            loginHelper,
            availabilityHelper,
            giftCardDao,
            giftCardMessageHelper
        )

        productModule = ProductModule(shoppingUseCase, listener)

        // A new checkout must be able to fire these once-only events again.
        isSendEventAddShippingInfo = false
        isSendEventAddAddressBegin = false

        // loadData is called last because it uses every module and cartSummary.
        loadData()
    }


    // Loads banner, deliveries, payments and agreements for the checkout,
    // then finishes on the main thread.
    private fun loadData() {
        // The whole load runs on the IO dispatcher, so LiveData is updated with postValue here,
        // and only finishLoadData is moved to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            showProgress("loadData")
            checkoutModule.loadBannerInformation()?.let {
                bannerInfo = it
            }
            checkoutModule.getAgreementRalmetra()

            // The delivery list is priced from each item's id, quantity and available total price,
            // together with the product total without delivery or payment.
            deliveryModule.loadDeliveryList(cartSummary.cartItems.map {
                DeliveriesItem(
                    it.id,
                    it.quantity,
                    it.price.displayPriceAvailable.totalPrice
                )
            }, getTotalPrice())
            // A guest gets an empty address list. For a logged-in user the address marked
            // isSelected becomes the order's address, or null if none is marked; a null result
            // leaves the address LiveData unset.
            if (!loginHelper.isLoged)
                _saveDeliveryAddress.postValue(emptyList())
            else
                deliveryModule.loadDeliveryAddress(null)?.let {
                    orderToSave.deliveryDetails.deliveryAddress =
                        it.firstOrNull { it.isSelected }
                    _saveDeliveryAddress.postValue(it)
                }

            // Restores the last used delivery. getDelivery maps the stored type id to a
            // DeliveryItem; deliveryPackages joins the package box ids of the matching delivery,
            // so ids 3 and 7 become "3,7", and it is null when nothing matches.
            deliveryModule.loadLastDelivery()?.let {
                orderToSave.delivery = deliveryModule.getDelivery(it.deliveryTypeId)

                val deliveryPackages = deliveryModule.deliveries.firstOrNull { dp ->
                    dp.id == orderToSave.delivery?.id
                }?.packageBoxIds?.joinToString(",")

                deliveryModule.getLastTargetPoint(it, deliveryPackages).also {
                    // When no shop and no point came back, the four point-based and in-shop types
                    // are dropped because they cannot go on without a target; any other type, such
                    // as courier, is kept. Otherwise the restored details replace the order's
                    // details and are marked DEFAULT for analytics.
                    if (it.shopInformation == null && it.inpostPoint == null && it.dhlPoint == null && it.orlenPoint == null)
                        when (orderToSave.delivery?.id) {
                            DeliveryType.Inpost.id -> orderToSave.delivery = null
                            DeliveryType.DhlPoints.id -> orderToSave.delivery = null
                            DeliveryType.Orlen.id -> orderToSave.delivery = null
                            DeliveryType.InShop.id -> orderToSave.delivery = null
                        }
                    else {
                        orderToSave.deliveryDetails = it
                        analyticsInfoCheckout.lockerSelectionMethod =
                            LockerSelectionMethod.DEFAULT
                        analyticsInfoCheckout.storeSelectionMethod =
                            StoreSelectionMethod.DEFAULT

                        it.shopInformation?.let {
                            analyticsInfoCheckout.selectedStoreId = it.shopNumber
                        }
                        // When more than one point is set, the later lets win, so the Orlen id
                        // overrides the DHL id, which overrides the Inpost name.
                        it.inpostPoint?.let {
                            it.name?.let { name ->
                                analyticsInfoCheckout.lockerId = name
                            }
                        }
                        it.dhlPoint?.let {
                            analyticsInfoCheckout.lockerId = it.id.toString()
                        }
                        it.orlenPoint?.let {
                            analyticsInfoCheckout.lockerId = it.id.toString()
                        }
                    }
                }
                // Mirrors the restored delivery, which is null if it was dropped above, so later
                // map results commit the same type.
                currentSelectedDeliveryTyp = orderToSave.delivery

                orderToSave.delivery?.let {
                    analyticsInfoCheckout.deliveryTypeName = it.messages.name
                    analyticsInfoCheckout.deliveryTypeId = it.id
                    analyticsInfoCheckout.deliveryCost = it.packagesPrice
                }
            }

            // Uses type 0 when there is no delivery; the callback pulls contact details from the
            // module once the fields have loaded, and keeps the empty default if the module
            // returns null.
            deliveryModule.loadFormField(orderToSave.delivery?.id ?: 0, getTotalPrice()) {
                deliveryModule.setContactDetails()?.let {
                    orderToSave.contactDetails = it
                }
            }

            // For in-shop delivery, prices are rechecked against the restored shop and its
            // shipping destination, and either one falls back to the virtual shop number. Only the
            // new summary is kept; the list of changed products is not shown here.
            if (orderToSave.delivery?.id == DeliveryType.InShop.id)
                productModule.suspendCheckProductPrice(
                    getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber),
                    getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination),
                    orderToSave.delivery?.id ?: 0,
                    getProductList(),
                    isCourierStockForClickAndCollect()
                ) { list, cardDetails ->
                    cartSummary = cardDetails
                }

            // Both calls use the product total alone, without delivery or payment costs.
            deliveryModule.loadInvoiceMessage(getTotalPrice())
            paymentModule.loadPaymentType(getTotalPrice())

            // Restores the last payment. A gift-card payment is recorded for analytics but left
            // out of the order. For the two bank types the last bank is restored, and the
            // payment's typeId becomes the operator's selected method, or 1 if none is selected.
            // With no last bank the payment is cleared so the user has to pick again.
            deliveryModule.lastPayment?.let { lastPayment ->
                paymentModule.getLastPayment(lastPayment, orderToSave.delivery)?.also {
                    orderToSave.payment =
                        if (it.typeId == PaymentType.GIFT_CARD.id) null else it
                    analyticsInfoCheckout.paymentType = it.name
                    analyticsInfoCheckout.paymentGroupId = it.groupId
                    analyticsInfoCheckout.paymentTypeId = it.typeId
                    analyticsInfoCheckout.paymentCost = it.price
                    if (orderToSave.payment?.typeId == PaymentType.BANK_P24.id || orderToSave.payment?.typeId == PaymentType.BANK_PAYU.id) {
                        paymentModule.getLastPaymentOnline(lastPayment)?.also { bank ->
                            paymentModule.randomOperator(bank).let {
                                orderToSave.payment?.typeId = it?.payMethods?.firstOrNull { it.selected }?.paymentTypeId ?: 1
                                orderToSave.paymentDetails.paymentOnline = it
                                // For BankId.PayPo the bank is kept as currentSelectedBank and the
                                // payment address is built from payPoForm's current group, type
                                // and value triples.
                                if (orderToSave.paymentDetails.paymentOnline?.id == BankId.PayPo.id) {
                                    currentSelectedBank = it
                                    orderToSave.paymentDetails.paymentAddress =
                                        PaymentAddress(paymentModule.payPoForm.map {
                                            FieldToFill(
                                                it.groupType,
                                                it.fieldType,
                                                it.value
                                            )
                                        })
                                }
                            }
                            analyticsInfoCheckout.paymentDetails = bank.displaysName ?: ""
                            analyticsInfoCheckout.paymentDetailsId = bank.id
                        }?: run {
                            orderToSave.payment = null
                        }
                    }
                }
            }

            // Agreements are loaded last because they depend on the final payment type and
            // delivery id.
            checkoutModule.getAgreement(
                orderToSave.payment?.typeId,
                orderToSave.delivery?.id
            )

            withContext(Dispatchers.Main) {
                finishLoadData()
            }
        }
    }


    // Copies of the form fields for the view that is currently opened
    val fieldList: List<FormField>
        get() {

            // Every branch returns copies, so editing the form does not change the stored fields.
            // 5 and 8 give the form with values cleared; 6 copies the address prepared by
            // editDeliveryAddress; 7 copies the contact details; anything else, including no
            // value, copies the form unchanged.
            return when (openView.value) {
                5 -> {
                    deliveryModule.formField.map { it.copy(value = "") }

                }
                6 -> {
                    deliveryModule.editDeliveryAddress.fields.map { it.copy() }
                }
                7 -> {
                    orderToSave.contactDetails.map { field -> field.copy() }
                }
                8 -> {
                    deliveryModule.formField.map { it.copy(value = "") }
                }
                // Each PayPo field takes the value of the saved entry with the same group and
                // field type, and fields without a match get a null value.
                11 -> {
                    val paymentAddress = orderToSave.paymentDetails.paymentAddress
                    if (paymentAddress?.form.isNullOrEmpty()) {
                        paymentModule.payPoForm.map { field -> field.copy() }
                    } else {
                        paymentModule.payPoForm.map { field ->
                            val fill = orderToSave.paymentDetails.paymentAddress?.form
                                ?.firstOrNull { it.groupType == field.groupType && it.fieldType == field.fieldType }
                            field.copy(value = fill?.value)
                        }
                    }
                }
                // Invoice fields take the saved invoice value when group and field type match, and
                // keep the form's own value otherwise.
                12 -> {
                    return deliveryModule.formField.map { field ->
                        val invoiceField = orderToSave.invoice
                            .firstOrNull { it.groupType == field.groupType && it.fieldType == field.fieldType }
                        field.copy(value = invoiceField?.value ?: field.value)

                    }
                }
                else -> {
                    deliveryModule.formField.map { it.copy() }
                }
            }
        }


    val invoiceType
        get() = StateInvoiceForm.getById(orderToSave.invoiceTypeId)


    /**
     * Changes the SavedForm objects in place and reposts the same list. If no entry has the given
     * id, every entry ends up unselected while the order still holds savedForm; with no list yet,
     * an empty list is posted.
     */
    fun selectAddressDelivery(savedForm: SavedForm) {
        orderToSave.deliveryDetails.deliveryAddress = savedForm

        val list = saveDeliveryAddress.value ?: listOf()
        list.forEach { form ->
            form.isSelected = false
        }
        list.firstOrNull { it.id == savedForm.id }?.isSelected = true

        _saveDeliveryAddress.postValue(list)
    }


    /**
     * The module prepares editDeliveryAddress, which fieldList copies for view 6; posting 6 also
     * sends the next save down the edit path.
     */
    fun editDeliveryAddress(savedForm: SavedForm) {
        deliveryModule.mapSelectedDeliveryAddress(savedForm)
        openView.postValue(6)
    }



    /**
     * Posts the module's result as it is, possibly null, to cities, whereas loadCityName writes it
     * into the address cell.
     */
    fun loadCity(zipCode: String) {
        viewModelScope.launch {
            val cityList = deliveryModule.loadCityName(zipCode)
            cities.postValue(cityList)
        }
    }


    /**
     * A null result is turned into an empty city list.
     */
    fun loadCityName(zipCode: String) {
        viewModelScope.launch {
            val cityList = deliveryModule.loadCityName(zipCode)
            setCityName(cityList ?: listOf())
        }
    }


    /**
     * The server gets both the selected address id and the one to delete. If the returned list no
     * longer holds the selected address, the selection is cleared; with no selection the
     * comparison yields null, not false, so nothing is cleared. A null result changes nothing
     * apart from hiding progress.
     */
    fun deleteAddressDelivery(id: Int) {
        if (loginHelper.isLoged) {
            showProgress("deleteAddressDelivery")
            viewModelScope.launch {
                deliveryModule.deleteAddress(
                    orderToSave.deliveryDetails.deliveryAddress?.id,
                    id
                )
                    ?.let {
                        if (orderToSave.deliveryDetails.deliveryAddress?.let { address ->
                                it.any { it.id == address.id }
                            } == false
                        ) {
                            orderToSave.deliveryDetails.deliveryAddress = null
                        }
                        _saveDeliveryAddress.postValue(it)
                    }

                hideProgress("deleteAddressDelivery")
            }
        } else {
            orderToSave.deliveryDetails.deliveryAddress = null
            _saveDeliveryAddress.postValue(listOf())
        }
    }


    /**
     * Only AddressDelivery cells are copied with the new cities and every other cell is passed on
     * unchanged; with no list yet an empty list is posted.
     */
    private fun setCityName(cityList: List<String>) {
        val list = _itemListCheckout.value?.map {
            return@map if (it is CheckoutItems.AddressDelivery) {
                it.copy(cityList = cityList)
            } else {
                it
            }
        } ?: listOf()

        _itemListCheckout.postValue(sortList(list))
    }


    /**
     * Returns without toggling when there is no cell list. The flag flips even if no Products cell
     * exists, and the cell is changed in place and the same list reposted.
     */
    fun changeExpandProductList() {
        val itemList = _itemListCheckout.value ?: return
        val item = itemList.firstOrNull { it is CheckoutItems.Products }
        visibilityProductsList = !visibilityProductsList
        val visibilityProductsList = visibilityProductsList

        if (item is CheckoutItems.Products) {
            item.isVisibility = visibilityProductsList
            _itemListCheckout.postValue(itemList)
        }
    }


    /**
     * Only the Invoice cell is replaced, through addItem, instead of rebuilding every cell.
     */
    fun saveInvoice(newForm: List<FormField>, invoiceTypeId: Int) {
        orderToSave.invoiceTypeId = invoiceTypeId
        orderToSave.invoice = newForm
        setSendInvoice(true)
        addItem(getInvoice())
    }


    fun deleteInvoice() {
        orderToSave.invoice = listOf()
        orderToSave.invoiceTypeId = null
        setSendInvoice(false)
        addItem(getInvoice())
    }


    /**
     * Spaces are removed from the mobile phone field in place on the passed objects, so "600 100
     * 200" becomes "600100200". Resetting the begin flag lets the next opening of the form send
     * its begin event again.
     */
    fun saveContactDetails(newForm: List<FormField>){
        newForm.forEach {
            if(it.groupType==GroupType.ONLYMOBILE && it.fieldType == FieldType.PHONE_MOBILE){
                it.value = it.value?.replace(" ", "")
            }
        }
        orderToSave.contactDetails = newForm
        isSendEventChangeContactInfoBegin = false
        sendEventCheckoutChangeContactInfo()
        updateStateCell()
    }

    /**
     * Empty contact details make getContactDetails show the form again, and because the flag is
     * reset that rebuild sends the begin event once more.
     */
    fun deleteContactDetails(){
        isSendEventChangeContactInfoBegin = false
        ContactDetailsCheckoutViewHolder.fields = listOf(null,null,null,null)

        orderToSave.contactDetails = (emptyList())
        updateStateCell()
    }


    // Rebuilds the whole checkout item list (banner, discount info, products and all checkout steps)
    internal  fun updateStateCell() {
        showProgress("updateStateCell")
        val list = mutableListOf<CheckoutItems>()
        bannerInfo?.let{ list.add(CheckoutItems.Banner(it))}
        // A discount matches only the chosen delivery type; with no delivery nothing matches and
        // the default description is used. Empty texts add no cell, and a null hasDiscount counts
        // as false.
        discountsResponse?.let { res ->
            val discount = res.discounts.find { orderToSave.delivery != null && it.deliveryType==orderToSave.delivery?.id }
            if (discount != null) {
                discount.discountText?.let {text ->
                    if(text.isNotEmpty()){
                        list.add(CheckoutItems.InformationFreeDelivery(text, isCheck = discount.hasDiscount ?: false))
                    }
                }
            } else {
                res.default.defaultDiscountProductDescription?.let{ text ->
                    if(text.isNotEmpty()){
                        list.add(CheckoutItems.InformationFreeDelivery(text, isCheck = res.default.isSuccessDiscountProductDescription ?: false))
                    }
                }
            }
        }

        list.add(CheckoutItems.Products(cartSummary.cartItems))

        list.add(getDelivery())
        // At most one extra step is added: the address for courier, or the calendar for in-shop
        // delivery with dates. getOffsetNumberStep follows the same rule.
        if(isCourierDelivery()){
            list.add(getAddressDelivery())
        } else if(isCalendarClickAndCollectActive()){
            list.add(getCalendarList())

        }
        list.add(getContactDetails())
        list.add(getInvoice())
        // addAll is used because getPayment returns one or two cells.
        list.addAll(getPayment())
        list.add(getAgreements())
        _itemListCheckout.postValue(sortList(list))
    }


    /**
     * Three states: Disable with no delivery, List when saved addresses exist, and otherwise Form,
     * which also clears the order's address and sends the once-only add-address-begin event on
     * every such rebuild.
     */
    private  fun getAddressDelivery(): CheckoutItems {
        return if(orderToSave.delivery == null){
            CheckoutItems.AddressDelivery(saveDeliveryAddress.value,deliveryModule.formField, null, StateCell.Disable, loginHelper.isLoged, getOffsetNumberStep())
        } else if(saveDeliveryAddress.value?.isNotEmpty() == true){
            CheckoutItems.AddressDelivery(saveDeliveryAddress.value,deliveryModule.formField, null, StateCell.List, loginHelper.isLoged, getOffsetNumberStep())
        }else{
            orderToSave.deliveryDetails.deliveryAddress = null
            sendEventCheckoutAddAddressBegin()
            CheckoutItems.AddressDelivery(saveDeliveryAddress.value,deliveryModule.formField, null, StateCell.Form, loginHelper.isLoged, getOffsetNumberStep())
        }
    }


    /**
     * A Valid placeholder while availability or delivery is missing, CalendarList while neither a
     * date nor the default has been chosen, and CalendarSelected otherwise, whose date is null
     * when the default was chosen. The non-null assertions rely on the first branch having
     * excluded null.
     */
    private  fun getCalendarList(): CheckoutItems {
        return if(customerBasketAvailability==null || orderToSave.delivery==null){
            CheckoutItems.Valid()
        } else if(orderToSave.deliveryDate==null && orderToSave.deliveryDefaultDate == false){
            CheckoutItems.CalendarList(customerBasketAvailability?.deliveryDates ?: listOf(),customerBasketAvailability!!,getPriceDelivery(),orderToSave.delivery!!)
        }else{
            CheckoutItems.CalendarSelected(orderToSave.deliveryDate,customerBasketAvailability!!,getPriceDelivery(),orderToSave.delivery!!)
        }
    }


    /**
     * With a delivery chosen but no availability yet, this starts checkPriceProduct, which loads
     * availability, and shows a Valid placeholder meanwhile; each rebuild in that state starts
     * another check.
     */
    private  fun getDelivery(): CheckoutItems = if (orderToSave.delivery == null) {
        CheckoutItems.Deliveries(deliveryModule.deliveries)
    } else if(customerBasketAvailability==null){
        checkPriceProduct()
        CheckoutItems.Valid()
    } else {
        CheckoutItems.SelectedDelivery(orderToSave.delivery!!,
                customerBasketAvailability!!,
                orderToSave.deliveryDetails,
            isFoodProduct(),
            customerBasketAvailability?.deliveryDates.isNullOrEmpty().not())
    }


    /**
     * The contact cell opens only with a delivery, with either a selected address that has fields
     * or a non-courier type, and with no calendar waiting for a choice. Example: in-shop delivery
     * with dates and no date picked gives Disable.
     */
    private  fun getContactDetails(): CheckoutItems {
        val showCalendar = isCalendarClickAndCollectActive() && orderToSave.deliveryDate == null && orderToSave.deliveryDefaultDate == false

        if(orderToSave.delivery != null && ((orderToSave.deliveryDetails.deliveryAddress!=null && orderToSave.deliveryDetails.deliveryAddress?.fields?.isNotEmpty() ?: false) || !isCourierDelivery()) &&  !showCalendar){
            if(orderToSave.contactDetails.isNotEmpty()){
                return CheckoutItems.ContactDetails(orderToSave.contactDetails
                    ,StateCell.List,getOffsetNumberStep(),loginHelper)
            }else{
                sendEventCheckoutChangeContactInfoBegin()
                return CheckoutItems.ContactDetails(deliveryModule.formField, StateCell.Form,getOffsetNumberStep(),loginHelper)
            }

        }
        return CheckoutItems.ContactDetails(listOf(), StateCell.Disable,getOffsetNumberStep(),loginHelper)
    }


    /**
     * Saved invoice data is shown only with a delivery; otherwise the cell is disabled and carries
     * the blank form fields.
     */
    private  fun getInvoice(): CheckoutItems {
        if (orderToSave.delivery != null && orderToSave.invoice.isNotEmpty()) {
            return CheckoutItems.Invoice(orderToSave.invoice,StateCell.List,orderToSave)
        } else {
            return CheckoutItems.Invoice(deliveryModule.formField, StateCell.Disable)
        }
    }


    /**
     * Chooses the payment cells. Despite its name, deliveryValid means a payment is chosen, and
     * addAddressValid is true only for a selected address whose field list is empty. Example:
     * in-shop delivery without dates, contact filled, no payment yet: the first two branches fail
     * on payment, and the third passes because the address is null, giving an enabled Payments
     * list.
     */
    private  fun getPayment(): MutableList<CheckoutItems> {
        val listPayment = mutableListOf<CheckoutItems>()
        val contactDetailsValid = orderToSave.contactDetails.isNotEmpty()
        val deliveryValid = (orderToSave.payment != null)
        val addDeliveryValid = (orderToSave.delivery != null)
        val addAddressValid =
            (orderToSave.deliveryDetails.deliveryAddress?.fields?.isEmpty() == true)
        val isCourierDelivery = isCourierDelivery()
        val form = orderToSave.deliveryDate != null || orderToSave.deliveryDefaultDate
        // With multi-payment active, the chosen payment and the full list are shown together, so
        // gift cards can be combined with it.
        if (contactDetailsValid && deliveryValid && addDeliveryValid && (addAddressValid && isCourierDelivery || !isCalendarClickAndCollectActive() || form) && paymentModule.isActiveMultiPayment) {
            sendEventAddShippingInfo()
            listPayment.add(CheckoutItems.SelectedPayment(
                    orderToSave.payment!!,
                    this.getOffsetNumberStep(),
                    paymentModule.paymentCardList.value,
                    orderToSave.paymentDetails,
                    loginHelper,
                paymentModule.isActiveMultiPayment
                )
            )
            listPayment.add(
                CheckoutItems.Payments(
                    orderToSave.payment,
                    paymentModule.getPaymentList(orderToSave.delivery),
                    paymentModule.giftCardList.value,
                    paymentModule.isActiveMultiPayment,
                    StateCell.List,getOffsetNumberStep(), getTotalPriceWithDeliveryWithPayment()
                )
            )
        }
        else if (contactDetailsValid && deliveryValid && addDeliveryValid && (!addAddressValid && isCourierDelivery || !isCourierDelivery) && (form  || !isCalendarClickAndCollectActive())) {
            sendEventAddShippingInfo()
            listPayment.add(CheckoutItems.SelectedPayment(
                orderToSave.payment!!,
                getOffsetNumberStep(),
                paymentModule.paymentCardList.value,
                orderToSave.paymentDetails,
                loginHelper, paymentModule.isActiveMultiPayment
            )
            )
        }
        else if (contactDetailsValid && addDeliveryValid && !addAddressValid && (form  || !isCalendarClickAndCollectActive())) {
            sendEventAddShippingInfo()
            listPayment.add(
                CheckoutItems.Payments(
                    orderToSave.payment,
                    paymentModule.getPaymentList(orderToSave.delivery),
                    paymentModule.giftCardList.value,
                    paymentModule.isActiveMultiPayment,
                    StateCell.List,
                    getOffsetNumberStep(), getTotalPriceWithDeliveryWithPayment()
                )
            )
        } else {
            listPayment.add(
                CheckoutItems.Payments(
                    orderToSave.payment,
                    paymentModule.getPaymentList(orderToSave.delivery),
                    paymentModule.giftCardList.value,
                    paymentModule.isActiveMultiPayment,
                    StateCell.Disable,
                    getOffsetNumberStep(), getTotalPriceWithDeliveryWithPayment()
                )
            )
        }

        return listPayment
    }


    private fun getAgreements(): CheckoutItems {
        return  CheckoutItems.Agreements(checkoutModule.agreementsText,
            checkoutModule.agreements,loginHelper)
    }

    /**
     * Here the courier address only has to have a non-null field list, not a non-empty one.
     */
    fun canClickInvoice() :Boolean = orderToSave.contactDetails.isNotEmpty() && orderToSave.delivery!=null &&

            ((orderToSave.deliveryDetails.deliveryAddress?.fields !=null) || !isCourierDelivery())


    fun refreshData() {
        updateStateCell()
    }


    /**
     * Cells are replaced by class; a payment cell class missing from the new result stays in the
     * list as it was.
     */
    fun refreshPayment() {
        addItems(getPayment())
    }


    /**
     * 1 when an address or calendar step sits before contact details, matching the branch in
     * updateStateCell.
     */
    private fun getOffsetNumberStep(): Int {
        return if (isCourierDelivery() || isCalendarClickAndCollectActive()) 1 else 0;
    }


    private fun isCourierDelivery(): Boolean {
        return orderToSave.delivery != null && orderToSave.delivery?.id == DeliveryType.Courier.id
    }


    /**
     * Needs in-shop delivery and a non-empty list of dates; with no availability response it is
     * false.
     */
    private fun isCalendarClickAndCollectActive(): Boolean {
        return orderToSave.delivery != null &&
                orderToSave.delivery?.id == DeliveryType.InShop.id &&
                customerBasketAvailability?.deliveryDates?.isNotEmpty() ?: false
    }


    /**
     * Reads openView's last value, which stays 6 after an edit until another view number is
     * posted.
     */
    fun saveOrEditAddressDelivery(newFormFields: List<FormField>) {
        openView.value?.takeIf { it == 6 }?.also {
            saveEditAddressDelivery(newFormFields)
        } ?: kotlin.run {
            addAddressDelivery(newFormFields)
        }
    }


    /**
     * The edited address replaces the currently selected one on the server, and the entry marked
     * isSelected in the result becomes the order's address; a guest just replaces the local entry.
     */
    private fun saveEditAddressDelivery(newForm: List<FormField>) {
        if (loginHelper.isLoged) {
            viewModelScope.launch {
                deliveryModule.saveEditAddressDelivery(
                        orderToSave.deliveryDetails.deliveryAddress?.id,
                        newForm
                )?.also {
                    orderToSave.deliveryDetails.deliveryAddress = it.firstOrNull { it.isSelected }
                    _saveDeliveryAddress.postValue(it)
                }
            }
        } else {
            saveDeliveryAddress(newForm)
        }
    }


    /**
     * The add-address event is sent at once, before the coroutine finishes and also for guests.
     */
    fun addAddressDelivery(newForm: List<FormField>) {
        if (loginHelper.isLoged) {
            viewModelScope.launch {
                deliveryModule.addAddressDelivery(newForm)?.also {
                    orderToSave.deliveryDetails.deliveryAddress = it.firstOrNull { it.isSelected }
                    _saveDeliveryAddress.postValue(it)
                }
            }
        } else {
            saveDeliveryAddress(newForm)
        }
        sendEventCheckoutAddAddress()
    }


    // Without a login the address is kept locally as the only, selected entry
    private fun saveDeliveryAddress(newForm: List<FormField>) {
        // The fixed id 1 is what selectAddressDelivery matches on for a guest, and the new list
        // replaces any earlier entry.
        val newEntity = SavedForm(
                id = 1,
                isDefault = true,
                fields = newForm,
                isSelected = true
        )

        val newList = ArrayList<SavedForm>()
        newList.add(newEntity)
        orderToSave.deliveryDetails.deliveryAddress = newEntity
        _saveDeliveryAddress.postValue(newList)
    }


    /**
     * Delivery and details are cleared first so no point from the old type survives. Map types
     * wait for the map result, courier commits at once with the selected saved address, and any
     * other type commits and loads availability straight away.
     */
    fun selectDelivery(item: DeliveryItem) {
        orderToSave.delivery = null
        orderToSave.deliveryDetails = DeliveryDetails()
        currentSelectedDeliveryTyp = item
        sendEventCheckoutSelectShipment(item)
        when (item.id) {
            DeliveryType.InShop.id, DeliveryType.Inpost.id, DeliveryType.Orlen.id, DeliveryType.DhlPoints.id -> {
                openMap.postValue(item)
            }
            DeliveryType.Courier.id -> {
                selectedCourier()
            }
            else -> {
                orderToSave.delivery = item
                loadAvailabilityProducts()
            }
        }
    }


    /**
     * Unlike the point selections, choosing a shop also clears the chosen payment in the module
     * and the order. If no delivery type is pending, the delivery stays null and nothing reloads.
     */
    fun selectedClickAndCollect(shop: ShopInformation) {
        paymentModule.clearPayment()
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.payment = null
        orderToSave.paymentDetails.paymentOnline = null
        orderToSave.deliveryDetails.shopInformation = shop

        orderToSave.delivery?.also {
            reloadForm()
        }
    }


    /**
     * The locker selections commit the pending delivery type, store the point, record it for
     * analytics and reload the form; with no pending type only the point and the event are stored.
     */
    fun selectedInpost(point: InpostPoint) {
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.inpostPoint = point
        sendEventCheckoutSelectLocker(point.name, ShipmentType.INPOST)
        orderToSave.delivery?.also {
            reloadForm()
        }
    }


    fun selectedDhl(point: DhlPoint) {
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.dhlPoint = point
        sendEventCheckoutSelectLocker(point.id.toString(), ShipmentType.DHL)
        orderToSave.delivery?.also {
            reloadForm()
        }
    }


    fun selectedOrlen(point: OrlenPoint) {
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.orlenPoint = point
        sendEventCheckoutSelectLocker(point.id.toString(), ShipmentType.Orlen)
        orderToSave.delivery?.also {
            reloadForm()
        }
    }


    /**
     * Takes the address marked isSelected from the current list, or null if there is none or no
     * list.
     */
    private fun selectedCourier() {
        val deliveryAddress = saveDeliveryAddress.value?.firstOrNull { it.isSelected }
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.deliveryAddress = deliveryAddress
        orderToSave.delivery?.also {
            reloadForm()
        }
    }


    /**
     * The two bank types only open view 10 and stay pending in currentSelectedPaymentTyp until a
     * bank is chosen; every other type is committed at once.
     */
    fun selectPaymentType(payment: PaymentTile) {
        currentSelectedPaymentTyp = payment
        sendEventCheckoutSelectPayment(payment)
        when (payment.typeId) {
            PaymentType.BANK_P24.id,
            PaymentType.BANK_PAYU.id -> { openView.postValue(10) }
            else -> { selectedPayment(payment) }
        }

    }


    /**
     * The pending tile's typeId is overwritten in place with the operator's selected method, or 1
     * when none is selected, before the tile is committed.
     */
    fun selectedPaymentOnline(bank: Bank) {
        viewModelScope.launch {
            val bankSelect = paymentModule.randomOperator(bank)
            orderToSave.paymentDetails.paymentOnline = bankSelect

            currentSelectedPaymentTyp?.also { it.typeId = bankSelect?.payMethods?.firstOrNull { it.selected }?.paymentTypeId ?: 1 }
            sendEventCheckoutOnlinePaymentDetails(bank.displaysName ?: "", bank.id)

            currentSelectedPaymentTyp?.also {
                selectedPayment(it)
            }
        }
    }


    /**
     * Does nothing unless currentSelectedBank is set. Here the first pay method sets the typeId
     * rather than the selected one, and the given address is stored with the bank.
     */
    fun selectedPaymentPayPo(address: List<FieldToFill>) {
        this.currentSelectedBank?.also { bank ->
            orderToSave.paymentDetails.paymentOnline = bank

            currentSelectedPaymentTyp?.also { it.typeId = bank.payMethods.firstOrNull()?.paymentTypeId ?: 1}
            sendEventCheckoutOnlinePaymentDetails(bank.displaysName ?: "", bank.id)
            orderToSave.paymentDetails.paymentAddress = PaymentAddress(address)
            currentSelectedPaymentTyp?.also {
                selectedPayment(it)
            }
        }
    }


    /**
     * The payment is committed first because refreshAgreements reads orderToSave; the cells are
     * rebuilt in its callback.
     */
    fun selectedPayment(payment: PaymentTile) {
        orderToSave.payment = payment
        checkoutModule.refreshAgreements(orderToSave) { updateStateCell() }
    }


    /**
     * With no shop, availability is asked for the virtual shop, and the select-store event fires
     * only when the shop differs from it. A null response changes nothing and does not rebuild.
     */
    internal fun loadAvailabilityProducts() {
        val shopNumber = orderToSave.deliveryDetails.shopInformation?.shopNumber
        val shopId = getVirtualShopNumber(shopNumber)
        val itemsAvailable = getProductList().map { CustomerBasketAvailability(it.id, it.quantity) }

        viewModelScope.launch {
            val response = checkoutModule.loadAvailabilityProducts(shopId, itemsAvailable)
            response?.let {
                setCustomerBasketAvailability(it)
                analyticsInfoCheckout.productsAvailable = it.productsAvailability?.productsAvailableIn
                analyticsInfoCheckout.productsNotAvailable = it.productsAvailability?.productsNotAvailableIn

                if (shopId != getVirtualShopNumber()) {
                    sendEventCheckoutSelectStore(shopId)
                }

                updateStateCell()
            }
        }
    }


    /**
     * setPreviousStore must run before the details are replaced, or the old shop number would
     * already be gone. clearPayment then rebuilds the cells through the agreements refresh, and
     * refreshDeliveryList reprices with type 0 and the virtual shop.
     */
    fun changeDelivery() {
        orderToSave.delivery = null
        orderToSave.deliveryDate = null
        orderToSave.deliveryDefaultDate = false
        analyticsInfoCheckout.indexCcDate = null
        analyticsInfoCheckout.shippingCcDate = null
        setPreviousStore()

        orderToSave.deliveryDetails = DeliveryDetails()
        isSendEventAddShippingInfo = false
        isSendEventAddAddressBegin = false

        paymentModule.clearPayment()
        clearPayment()
        refreshDeliveryList()
    }


    /**
     * Records the shop of the old delivery and lets the select-store event fire again for the next
     * choice.
     */
    fun setPreviousStore() {
        isSendEventCheckoutSelectStore = false
        val storeNumber = orderToSave.deliveryDetails.shopInformation?.shopNumber
        if (storeNumber != null) {
            analyticsInfoCheckout.previousStoreId = storeNumber
        }
    }


    fun changePayment() {
        clearPayment()
    }


    /**
     * Matches on the exact runtime class, not on subtypes, and replaces only the first cell of
     * that class.
     */
    private fun addItem(item: CheckoutItems) {
        val list = _itemListCheckout.value?.toMutableList() ?: mutableListOf()
        val index = list.indexOfFirst { it::class.java == item::class.java }
        when (index) {
            -1 -> list.add(item)
            else -> list[index] = item
        }
        _itemListCheckout.postValue(sortList(list))
    }


    private fun addItems(items: List<CheckoutItems>) {
        val list = _itemListCheckout.value?.toMutableList() ?: mutableListOf()
        items.forEach { newItem ->
            val index = list.indexOfFirst { it::class.java == newItem::class.java }
            when (index) {
                -1 -> list.add(newItem)
                else -> list[index] = newItem
            }
        }
        _itemListCheckout.postValue(sortList(list))
    }


    /**
     * Every post in this class goes through here, so the comparator alone fixes the cell order.
     */
    private fun sortList(list: List<CheckoutItems>): List<CheckoutItems> {
        return list.sortedWith(CheckoutItemsComparator())
    }


    // Order Price
    fun getMoreInfo(): PriceInfo {
        val promotions = cartSummary.discountData?.promotions
        val productPrice = getTotalPrice()
        val productDiscount = cartSummary.totalDiscount
        return PriceInfo(promotions, false, productPrice, productDiscount)
    }


    /**
     * A chosen calendar date's price wins over the package price whenever it is non-null, even at
     * 0.0. Example: packagesPrice 9.99 with a date priced 0.0 gives 0.0; no delivery gives 0.0.
     */
    fun getPriceDelivery(): Double =

        orderToSave.delivery?.let { orderToSave.deliveryDate?.price ?: it.packagesPrice } ?: 0.0


    /**
     * With no delivery a fixed starting label is shown instead of a formatted price.
     */
    fun getPriceDeliveryString(): String = when (orderToSave.delivery) {
        null -> "od 0 z\u0142"
        else -> CurrencyUtils.getPrice(getPriceDelivery())
    }


    fun getPricePayment(): Double = orderToSave.payment?.price ?: 0.0


    fun getTotalPrice(): Double = cartSummary.totalPrice


    /**
     * Gives the same sum as getTotalPriceWithDeliveryPayment below.
     */
    fun getTotalPriceWithDeliveryWithPayment(): Double {
        return getTotalPrice() + getPriceDelivery() + getPricePayment()
    }


    /**
     * The part left for online payment. Example with multi-payment on and a total of 120: gift
     * card balance 50 gives 70, balance 150 gives 0. With multi-payment off it is the whole total.
     */
    fun getTotalPriceToPayByOnlinePayment(): Double {
        val totalPriceWithDeliveryWithPayment = getTotalPriceWithDeliveryWithPayment()
        if (!paymentModule.isActiveMultiPayment) return totalPriceWithDeliveryWithPayment

        val priceToPay = totalPriceWithDeliveryWithPayment - paymentModule.getTotalBalanceGiftCard()
        return if (priceToPay > 0) priceToPay else 0.0
    }


    /**
     * The part covered by gift cards, the complement of the method above. With a total of 120,
     * balance 50 gives 50 and balance 150 gives 120, so the two parts always add up to 120.
     */
    fun getAmountPayByGiftCard(): Double {
        val totalBalanceGiftCard = paymentModule.getTotalBalanceGiftCard()
        if (!paymentModule.isActiveMultiPayment || totalBalanceGiftCard == 0.0) return 0.0
        val totalPriceWithDeliveryWithPayment = getTotalPriceWithDeliveryWithPayment()
        val priceToPay =
            totalPriceWithDeliveryWithPayment - totalBalanceGiftCard
        return if (priceToPay > 0) {
            totalBalanceGiftCard
        } else {
            totalPriceWithDeliveryWithPayment
        }
    }


    fun getTotalPriceWithDelivery(): Double = getTotalPrice() + getPriceDelivery()


    fun getTotalPriceWithDeliveryPayment(): Double =

        getTotalPrice() + getPriceDelivery() + getPricePayment()


    // Control Data
    fun getInvoiceNotificationText(id: String): String? {
        // Returns null for an id the module does not know.
        return deliveryModule.invoiceMessage.find { it.id == id }?.value
    }


    fun getPaymentOnlineList(): List<Bank> = paymentModule.paymentOnlineList


    fun getPaymentOnlineMessages(): List<String> = paymentModule.paymentOnlineMessages


    /**
     * Only the payment and its online bank are cleared; card token, BLIK code and PayPo address
     * stay in paymentDetails.
     */
    private fun clearPayment() {
        orderToSave.payment = null
        orderToSave.paymentDetails.paymentOnline = null
        checkoutModule.refreshAgreements(orderToSave) { updateStateCell() }
    }


    /**
     * Starts the validation chain. Every failure hides the checkOrder progress, while the success
     * path goes on to savedOrder, which does not hide it here.
     */
    fun checkOrder() {
        showProgress("checkOrder")
        checkDelivery()
    }


    /**
     * Codes from the delivery check: 1 flags the address cell, 2 the calendar list, anything else
     * the Deliveries cell. Passing delivery with empty contact details flags the contact cell and
     * stops.
     */
    private fun checkDelivery() {
        deliveryModule.checkData(orderToSave, isCalendarClickAndCollectActive(),
            object : CheckDataListener {
                override fun onSuccess() {
                    if (orderToSave.contactDetails.isEmpty()) {
                        setValid(CheckoutItems.ContactDetails::class.java)
                        return
                    }

                    checkPayment()
                }

                override fun onError(message: String?, code: Int?) {
                    when (code) {
                        1 -> setValid(CheckoutItems.AddressDelivery::class.java)
                        2 -> setValid(CheckoutItems.CalendarList::class.java)
                        else -> setValid(CheckoutItems.Deliveries::class.java)
                    }
                }
            })
    }


    /**
     * The payment is checked against the total with delivery and payment. Codes 1 and 2 flag the
     * Payments cell, 2 with the module's message, and any other code flags SelectedPayment.
     */
    private fun checkPayment() {
        paymentModule.checkData(orderToSave, getTotalPriceWithDeliveryWithPayment(),
            object : CheckDataListener {
                override fun onSuccess() {
                    sendEventCheckoutAddPaymentInfo()
                    checkAgreement()
                }

                override fun onError(message: String?, code: Int?) {
                    when (code) {
                        1 -> setValid(CheckoutItems.Payments::class.java)
                        2 -> setValid(CheckoutItems.Payments::class.java, message)
                        else -> setValid(CheckoutItems.SelectedPayment::class.java)
                    }
                }
            })
    }


    /**
     * On failure an error event is sent for each unchecked required agreement before the
     * Agreements cell is flagged.
     */
    private fun checkAgreement() {
        checkoutModule.checkData(object : CheckDataListener {
            override fun onSuccess() {
                checkProducts()
            }

            override fun onError(message: String?, code: Int?) {
                sendEventCheckoutErrorTerm()
                setValid(CheckoutItems.Agreements::class.java)
            }
        })
    }


    /**
     * Products are checked once more against the shop and destination just before saving. On a
     * mismatch the effect is recorded, with NONE stored as null, the listener opens a dialog with
     * the bad items and the whole cart, and progress is hidden because saving does not happen.
     */
    fun checkProducts() {
        val shopIdTakingProduct = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber)
        val shopIdDelivery = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination)
        val typeDelivery = orderToSave.delivery?.id ?: 0
        productModule.checkProductsOk(
            shopIdTakingProduct,
            shopIdDelivery,
            typeDelivery,
            cartSummary,
            isCourierStockForClickAndCollect(),
            object : CheckProductListener {
                override fun dataOk() {
                    savedOrder()
                }

                override fun dataError(changeEffect: ChangeEffect, badItems: List<CartItem>) {
                    analyticsInfoCheckout.changeEffect =
                        if (changeEffect != ChangeEffect.NONE) changeEffect else null
                    listener.openChangeDialog(badItems, cartSummary.cartItems)
                    hideProgress("checkOrder")
                }

            }
        )
    }


    /**
     * Form fields depend on the delivery type, so they are reloaded before prices are checked
     * again.
     */
    private fun reloadForm(){
        viewModelScope.launch {
            deliveryModule.loadFormField(orderToSave.delivery?.id ?: 0, getTotalPrice()) {
                checkPriceProduct()
            }
        }
    }


    /**
     * Refreshes availability, where a null response keeps the old one, rechecks prices and shows a
     * dialog for changed products, reloads payment types for the new total, and drops an online
     * payment whose bank is no longer offered, all on IO before finishing on the main thread.
     */
    private fun checkPriceProduct() {
        val virtualShopSupplierNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber)
        val virtualShopDestinyNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination)

        showProgress("checkPriceProduct")

        val availabiltyList : List<CustomerBasketAvailability> = getProductList().map {
            CustomerBasketAvailability(it.id, it.quantity)
        }

        viewModelScope.launch(Dispatchers.IO) {
            checkoutModule.loadAvailabilityProducts(virtualShopSupplierNumber, availabiltyList)?.let {
                customerBasketAvailability = it
                analyticsInfoCheckout.productsAvailable =  it.productsAvailability?.productsAvailableIn
                analyticsInfoCheckout.productsNotAvailable =  it.productsAvailability?.productsNotAvailableIn

                if(virtualShopSupplierNumber!=getVirtualShopNumber()){
                    sendEventCheckoutSelectStore(virtualShopSupplierNumber)
                }
            }

            productModule.suspendCheckProductPrice(virtualShopSupplierNumber, virtualShopDestinyNumber, orderToSave.delivery?.id ?: 0, getProductList(), isCourierStockForClickAndCollect()){ productList, cartSummaryDetails->
                if(productList.isNotEmpty()){
                    listener.openChangePriceDialog(productList)
                }

                cartSummary = cartSummaryDetails
            }

            paymentModule.loadPaymentType(getTotalPrice())
            checkSelectedPayment()

            withContext(Dispatchers.Main){
                finishCheckPriceProduct()
            }
        }
    }


    /**
     * Only the two bank types are checked; with no bank stored, the module's answer for a null id
     * decides.
     */
    private fun checkSelectedPayment() {
        val isOnline = orderToSave.payment?.typeId == PaymentType.BANK_P24.id || orderToSave.payment?.typeId == PaymentType.BANK_PAYU.id
        val bankId = orderToSave.paymentDetails.paymentOnline?.id

        if (isOnline && !paymentModule.checkBank(bankId)) {
            orderToSave.payment = null
        }
    }


    /**
     * The callback form of the price check: it shows changed prices, replaces the summary and then
     * runs refreshDeliveryListTail on the main thread.
     */
    private fun refreshDeliveryList() {
        val virtualShopSupplierNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber)
        val virtualShopDestinyNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination)

        productModule.checkProductPrice(virtualShopSupplierNumber, virtualShopDestinyNumber, orderToSave.delivery?.id ?: 0, getProductList(), isCourierStockForClickAndCollect()){ productList, cartSummaryDetails->
            if(productList.isNotEmpty()){
                listener.openChangePriceDialog(productList)
            }
            cartSummary = cartSummaryDetails

            GlobalScope.launch(Dispatchers.Main) {
                refreshDeliveryListTail()
            }

        }
    }


    /**
     * True only for in-shop delivery with available dates when the default date was not chosen;
     * with no availability response it is false.
     */
    private fun isCourierStockForClickAndCollect(): Boolean{
        return customerBasketAvailability?.deliveryDates?.isNotEmpty() ?: false && !orderToSave.deliveryDefaultDate && orderToSave.delivery?.id==DeliveryType.InShop.id
    }


    private fun savedOrder() {
        // Builds the request from the order: shopNumber is the cart's first shop number or 0, and
        // the BLIK token is registered when a logged-in user has no one-click token selected or
        // chose to add a new one.
        val orderDetails = OrderDetails().apply {
            if (!loginHelper.isLoged)
                captchaResponse = "CAPTCHA_RESPONSE_PLACEHOLDER"
            orderToken = this@CheckoutViewModel.orderToken
            cartItems = cartSummary.cartItems.map { it.toOrderCartItem() }
            shopNumber = cartSummary.shopNumbers?.firstOrNull() ?: 0
            acceptance = true

            paymentHelper.isRegisterTokenBlik = (loginHelper.isLoged && paymentModule.selectedBankBlikOneClick == null) || orderToSave.paymentDetails.addNewBlikOneClick == true
            delivery = orderToSave.getOrderDeliver()

            // With multi-payment, payments holds every part, and if no regular payment is chosen
            // the last entry of payments becomes the main payment.
            if (paymentModule.isActiveMultiPayment) {
                payments = orderToSave.getOrderPayments(paymentHelper.isRegisterTokenBlik, paymentModule.selectedGiftCardList)
                payment = if (orderToSave.payment == null)
                    payments?.last()
                else
                    orderToSave.getOrderPayment(paymentHelper.isRegisterTokenBlik)
            } else {
                payment = orderToSave.getOrderPayment(paymentHelper.isRegisterTokenBlik)
            }

            shipping = orderToSave.getOrderShipping()

            paymentHelper.setOperatorGroupId(payment?.typeId)
            if (orderToSave.payment?.typeId == PaymentType.CARD.id) {
                paymentHelper.cardHelperHolder = orderToSave.paymentDetails.cardToken?.mapToCardHelperHolder()
            }
            if (orderToSave.payment?.typeId == PaymentType.BLIK.id) {
                paymentHelper.blikCode = orderToSave.paymentDetails.blikCode
            }
            // When registering, the one-click payment is sent as a plain BLIK code and
            // orderToSave's typeId is rewritten to BLIK, which saveOrder also receives; otherwise
            // the selected token is used.
            if (orderToSave.payment?.typeId == PaymentType.BLIK_ONE_CLICK.id) {
                if (paymentHelper.isRegisterTokenBlik) {
                    paymentHelper.blikCode = orderToSave.paymentDetails.blikCode
                    orderToSave.payment?.typeId = PaymentType.BLIK.id
                    paymentHelper.blikToken = null
                } else {
                    paymentHelper.blikToken = paymentModule.selectedBankBlikOneClick
                }
            }
            if (orderToSave.paymentDetails.paymentOnline?.id == BankId.PayPo.id) {
                paymentAddress = orderToSave.paymentDetails.paymentAddress
            }

            // Promotions are copied with a null product list turned into an empty one, and no
            // promotions give an empty list.
            discounts = OrderDiscounts(cartSummary.discountData?.promotions?.map {
                Promotions(
                    displayName = it.name,
                    value = it.value,
                    relatedProducts = it.products ?: emptyList()
                )
            } ?: emptyList())
        }

        viewModelScope.launch(Dispatchers.Main) {
            checkoutModule.saveOrder(orderDetails, orderToSave)
        }
    }


    /**
     * Flags every cell of the target type and clears the error on all others, changing cells in
     * place, so only one step shows an error. If no cell of that type exists, nothing is flagged.
     */
    private fun setValid(targetType: Class<out CheckoutItems>, msgError: String? = null) {
        (_itemListCheckout.value?.map { checkoutItem ->
            if (targetType.isInstance(checkoutItem)) {
                checkoutItem.apply {
                    this.showError = true
                    this.msgError = msgError
                }
            } else {
                checkoutItem.apply {
                    this.showError = false
                    this.msgError = null
                }
            }
        } ?: emptyList()).let {
            hideProgress("checkOrder")
            _itemListCheckout.postValue(sortList(it))
        }
    }


    /**
     * Clears only the target type's error and leaves other cells untouched.
     */
    private fun clearValid(targetType: Class<out CheckoutItems>) {
        (_itemListCheckout.value?.map { checkoutItem ->
            if (targetType.isInstance(checkoutItem)) {
                checkoutItem.apply {
                    this.showError = false
                    this.msgError = null
                }
            }
            checkoutItem
        } ?: emptyList()).let {
            hideProgress("checkOrder")
            _itemListCheckout.postValue(sortList(it))
        }
    }


    fun getProductList() = cartSummary.cartItems


    private fun isFoodProduct() = cartSummary.cartItems.any {
        it.isFood
    }


    /**
     * A new ArrayList of id and quantity pairs, in cart order.
     */
    fun getProductArrayList(): ArrayList<CustomerBasketAvailability> = ArrayList(cartSummary.cartItems.map { CustomerBasketAvailability(it.id, it.quantity) })


    /**
     * The error on SelectedPayment goes away once the code reaches exactly 6 characters: "12345"
     * keeps it and "123456" clears it.
     */
    fun setCodeBlik(code: String) {
        orderToSave.paymentDetails.blikCode = code
        val selectedPayment = _itemListCheckout.value?.find { it is CheckoutItems.SelectedPayment }
        if (orderToSave.paymentDetails.blikCode?.length == 6 && selectedPayment?.showError == true)
            clearValid(CheckoutItems.SelectedPayment::class.java)
    }


    fun setActionTypeBlikOneClick(isAddNew: Boolean) {
        orderToSave.paymentDetails.addNewBlikOneClick = isAddNew
    }


    fun setSelectedPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        orderToSave.paymentDetails.cardToken = cardToken
        paymentModule.selectedPaymentCard(cardToken)
    }


    fun setAddPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        orderToSave.paymentDetails.cardToken = cardToken
        paymentModule.addPaymentCard(cardToken)
    }


    /**
     * The order's card is cleared only if the deleted card was the selected one.
     */
    fun deletePaymentCard(cardToken: CardToken) {
        sendEventCheckoutRemoveCard()
        if (cardToken.selected)
            orderToSave.paymentDetails.cardToken = null
        paymentModule.deletePaymentCard(cardToken)
    }


    /**
     * Changes the module's agreement in place and clears its error; accept events are sent only
     * when a box becomes checked, never on unchecking.
     */
    fun setAgreement(agreement: OrderAgreement) {
        checkoutModule.agreements.firstOrNull { it.id == agreement.id }?.apply {
            checked = agreement.checked
            showError = false
            if ((id == 15 || id == 18) && checked) sendEventCheckoutTermsAccept(CheckoutTermsType.TRANSACTION_TERM)
            else if ((id == 14 || id == 17) && checked) sendEventCheckoutTermsAccept(CheckoutTermsType.STORE_TERM)
        }
    }


    fun setSendInvoice(isSend: Boolean) {
        orderToSave.sendInvoice = isSend
        analyticsInfoCheckout.isInvoice = isSend
    }


    /**
     * Switching the mode drops the chosen payment, because the payment cells differ between the
     * two modes.
     */
    fun setMultiPayment(isMultiPayment: Boolean) {
        paymentModule.setMultiPayment(isMultiPayment)
        clearPayment()
    }


    /**
     * A null date stands for the default choice. For the index, a date not found in the list gives
     * indexOf -1 and so 1, the same as the default, and with no availability it gives 2.
     */
    fun setCalendarDay(item: CalendarClickAndCollectItem) {
        orderToSave.deliveryDate = item.deliveryDate
        orderToSave.deliveryDefaultDate = item.deliveryDate == null
        analyticsInfoCheckout.shippingCcDate = extractDayMonthAndYear(item.deliveryDate?.date)
        // 1 for the default date, otherwise the date's position in the available dates shifted by 2
        analyticsInfoCheckout.indexCcDate = if (item.deliveryDate == null) 1 else 2 + (customerBasketAvailability?.deliveryDates?.indexOf(item.deliveryDate) ?: 0)
        item.deliveryDate?.let {
            analyticsInfoCheckout.deliveryCost = it.price
        }
        sendEventCheckoutSelectCcDate()
        checkPriceProduct()
    }


    /**
     * Reformats ISO local date-time text to day.month.year; null or empty input uses the current
     * time, and text that does not parse throws DateTimeParseException.
     */
    private fun extractDayMonthAndYear(dateTime: String?): String {
        val inputFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val localDateTime = if (!dateTime.isNullOrEmpty()) LocalDateTime.parse(dateTime, inputFormatter) else LocalDateTime.now()
        return localDateTime.format(outputFormatter)
    }


    /**
     * The shipping-info event may fire again, and the price check reruns for the date-less state.
     */
    fun clearCalendarDay() {
        isSendEventAddShippingInfo = false
        orderToSave.apply {
            deliveryDate = null
            deliveryDefaultDate = false
        }
        analyticsInfoCheckout.apply {
            indexCcDate = null
            shippingCcDate = null
        }
        checkPriceProduct()
    }


    /**
     * Each quantity is capped at stock, and a stock of 0 always gives 0. Example: quantity 5 with
     * stock 3 gives 3, quantity 2 with stock 3 gives 2, quantity 2 with stock 0 gives 0.
     */
    fun recalculate(basketItems: List<CartItem>) {
        val recalculate = arrayListOf<BasketItem>()
        basketItems.forEach {
            recalculate.add(BasketItem(it.rossnetId, it.id, 0).apply {
                quantity = if (it.quantity <= it.stockQuantity && it.stockQuantity != 0) it.quantity else it.stockQuantity
            })
        }
        removeOrChangeStockProductsLiveData.postValue(recalculate)
    }


    /**
     * Items with quantity 0, which recalculate produces for sold-out products, are dropped before
     * a new summary is requested for the current shop and type. An empty cart goes back to the
     * basket; a null summary changes nothing but still hides progress.
     */
    fun loadOrderDetailsItems(value: List<BasketItem>) {
        viewModelScope.launch(Dispatchers.Main) {
            showProgress(PROGRESS_LOAD_ORDER_DETAILS)

            val basketItems = value.filter { it.quantity != 0 }

            val customerBasket = CustomerBasketRequest(
                items = basketItems
            )

            val orderSummary = shoppingUseCase.getCartSummaryDetails(
                customerBasketRequest = customerBasket,
                courierStock = isCourierStockForClickAndCollect(),
                shopNumber = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber),
                shippingDestination = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination),
                deliveryTypeId = orderToSave.delivery?.id ?: 0
            )

            orderSummary?.let { summary ->
                cartSummary = summary

                if (cartSummary.cartItems.isEmpty()) {
                    listener.backToBasket()
                } else {
                    deliveryModule.loadDeliveryList(
                        products = cartSummary.cartItems.map {
                            DeliveriesItem(
                                id = it.id,
                                quantity = it.quantity,
                                displayTotalPrice = it.price.displayPriceAvailable.totalPrice
                            )
                        },
                        totalCost = getTotalPrice()
                    )
                    loadAvailabilityProducts()
                }
            }
            hideProgress(PROGRESS_LOAD_ORDER_DETAILS)
        }
    }


    // Falls back to the helper's virtual shop number when no number is given.
    fun getVirtualShopNumber(number: Int? = null): Int =

        number ?: deliveryHelper.getVirtualShopNumber()


    /**
     * The event is sent only when the module returns a result; the used value is the balance minus
     * what remains, so 100 and 30 give 70.
     */
    fun selectedPaymentGiftCard(card: GiftCardItem) {
        paymentModule.selectedPaymentGiftCard(
            card = card,
            totalPrice = getTotalPriceWithDeliveryWithPayment()
        )?.apply {
            sendEventCheckoutUseGitCard(
                giftCardId = cardId,
                giftCardValue = cardBalance,
                giftCardUseValue = cardBalance - cardBalanceRemaining,
            )
        }
    }



    /**
     * Every event is sent to both Ixlera and Firebase; keep the two calls in step when changing
     * one.
     */
    fun sendEventCheckoutBegin() {
        IxleraHelper.checkoutBegin(loginHelper.userId, getProductList())
        firebaseAnalytics.logEvent(
            AnalyticsEvents.BeginCheckout(
                userId = loginHelper.userId,
                products = getProductList(),
                value = getTotalPrice()
            )
        )
    }


    /**
     * Sent once until the flag is reset; getAddressDelivery may call it on every rebuild.
     */
    fun sendEventCheckoutAddAddressBegin() {
        if (isSendEventAddAddressBegin) {
            return
        }

        IxleraHelper.checkoutAddAddressBegin(loginHelper.userId)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddAddressBegin(
                data = analyticsInfoCheckout
            )
        )

        isSendEventAddAddressBegin = true
    }


    private fun sendEventCheckoutAddAddress() {
        IxleraHelper.checkoutAddAddress(loginHelper.userId)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddAddress(
                data = analyticsInfoCheckout
            )
        )
    }


    private fun sendEventCheckoutChangeContactInfo() {
        IxleraHelper.checkoutChangeContactInfo(loginHelper.userId)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutChangeContactInfo(
                data = analyticsInfoCheckout
            )
        )
    }


    /**
     * Held back until availability is known and then sent once per delivery choice; changeDelivery
     * and clearCalendarDay reset the flag.
     */
    private fun sendEventAddShippingInfo() {
        if (isSendEventAddShippingInfo || customerBasketAvailability == null) {
            return
        }

        IxleraHelper.addShippingInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.AddShippingInfo(
                data = analyticsInfoCheckout,
                products = getProductList(),
                totalPrice = getTotalPrice()
            )
        )

        isSendEventAddShippingInfo = true
    }


    /**
     * The locker fields stay in the shared payload, so later events still carry them.
     */
    private fun sendEventCheckoutSelectLocker(lockerId: String?, shipmentType: ShipmentType) {
        analyticsInfoCheckout.lockerId = lockerId
        analyticsInfoCheckout.shipmentType = shipmentType

        IxleraHelper.checkoutSelectLocker(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectLocker(
                data = analyticsInfoCheckout
            )
        )
    }


    private fun sendEventCheckoutSelectPayment(payment: PaymentTile) {
        analyticsInfoCheckout.paymentType = payment.name
        analyticsInfoCheckout.paymentTypeId = payment.typeId
        analyticsInfoCheckout.paymentGroupId = payment.groupId
        analyticsInfoCheckout.paymentCost = payment.price

        IxleraHelper.checkoutSelectPayment(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectPayment(
                data = analyticsInfoCheckout
            )
        )
    }


    private fun sendEventCheckoutOnlinePaymentDetails(
        paymentDetails: String,
        paymentDetailsId: Int
    ) {
        analyticsInfoCheckout.paymentDetails = paymentDetails
        analyticsInfoCheckout.paymentDetailsId = paymentDetailsId

        IxleraHelper.checkoutOnlinePaymentDetails(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutOnlinePaymentDetails(
                data = analyticsInfoCheckout
            )
        )
    }


    fun sendEventCheckoutAddCardInfo(useType: UseType) {
        analyticsInfoCheckout.useType = useType

        IxleraHelper.checkoutAddCardInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddCardInfo(
                data = analyticsInfoCheckout
            )
        )
    }


    private fun sendEventCheckoutRemoveCard() {
        IxleraHelper.checkoutRemoveCard(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutRemoveCard(
                data = analyticsInfoCheckout
            )
        )
    }


    private fun sendEventCheckoutAddPaymentInfo() {
        IxleraHelper.checkoutAddPaymentInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.AddPaymentInfo(
                data = analyticsInfoCheckout,
                products = getProductList(),
                totalCost = getTotalPrice()
            )
        )
    }


    private fun sendEventCheckoutSelectShipment(deliveryItem: DeliveryItem) {
        analyticsInfoCheckout.deliveryTypeName = deliveryItem.messages.name
        analyticsInfoCheckout.deliveryTypeId = deliveryItem.id
        analyticsInfoCheckout.deliveryCost = deliveryItem.packagesPrice

        IxleraHelper.checkoutSelectShipment(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectShipment(
                data = analyticsInfoCheckout
            )
        )
    }


    fun sendEventCheckoutChangeContactInfoBegin() {
        if (isSendEventChangeContactInfoBegin) {
            return
        }

        IxleraHelper.checkoutChangeContactInfoBegin(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutChangeContactInfoBegin(
                data = analyticsInfoCheckout
            )
        )

        isSendEventChangeContactInfoBegin = true
    }


    /**
     * Fires only when the store was not chosen by restoring the last delivery, and sets its flag
     * only when it actually sends.
     */
    private fun sendEventCheckoutSelectStore(shopNumber: Int) {
        if (isSendEventCheckoutSelectStore) {
            return
        }

        if (analyticsInfoCheckout.storeSelectionMethod != StoreSelectionMethod.DEFAULT) {
            analyticsInfoCheckout.selectedStoreId = shopNumber

            IxleraHelper.checkoutSelectStore(analyticsInfoCheckout)
            firebaseAnalytics.logEvent(
                AnalyticsEvents.CheckoutSelectStore(
                    data = analyticsInfoCheckout
                )
            )

            isSendEventCheckoutSelectStore = true
        }
    }


    fun sendEventCheckoutStoreConfirm(decision: String) {
        IxleraHelper.checkoutStoreConfirm(analyticsInfoCheckout, decision)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutStoreConfirm(
                data = analyticsInfoCheckout,
                decision = decision
            )
        )
    }


    fun sendEventCheckoutInvoice() {
        IxleraHelper.checkoutInvoice(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutInvoice(
                data = analyticsInfoCheckout
            )
        )
    }


    fun sendEventCheckoutInvoiceAddInfo() {
        IxleraHelper.checkoutInvoiceAddInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutInvoiceAddInfo(
                data = analyticsInfoCheckout
            )
        )
    }


    fun sendEventCheckoutShowNotAvailable() {
        IxleraHelper.checkoutShowNotAvailable(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutShowNotAvailable(
                data = analyticsInfoCheckout
            )
        )
    }


    private fun sendEventCheckoutTermsAccept(type: CheckoutTermsType) {
        IxleraHelper.checkoutTermsAccept(analyticsInfoCheckout, type)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutTermsAccept(
                data = analyticsInfoCheckout,
                termsType = type
            )
        )
    }


    // Agreements 15 and 18 are transaction terms, 14 and 17 store terms.
    fun sendEventCheckoutErrorTerm() {
        checkoutModule.agreements.forEach { agreement: OrderAgreement ->
            if ((agreement.id == 15 || agreement.id == 18) && !agreement.checked) {
                sendEventCheckoutError(type = CheckoutErrorType.TRANSACTION_TERM)
            }

            if ((agreement.id == 14 || agreement.id == 17) && !agreement.checked) {
                sendEventCheckoutError(type = CheckoutErrorType.STORE_TERM)
            }
        }
    }


    fun sendEventCheckoutError(type: CheckoutErrorType) {
        IxleraHelper.checkoutError(
            analyticsInfo = analyticsInfoCheckout,
            type = type
        )
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutError(
                data = analyticsInfoCheckout,
                errorType = type
            )
        )
    }


    fun sendEventCheckoutAddGitCard(giftCardId: Int, giftCardValue: Double) {
        IxleraHelper.checkoutAddGiftCard(analyticsInfoCheckout, giftCardId, giftCardValue)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddGitCard(
                data = analyticsInfoCheckout,
                giftCardId = giftCardId,
                giftCardValue = giftCardValue
            )
        )
    }


    fun sendEventCheckoutUseGitCard(
        giftCardId: Int,
        giftCardValue: Double,
        giftCardUseValue: Double
    ) {
        IxleraHelper.checkoutUseGiftCard(
            analyticsInfo = analyticsInfoCheckout,
            giftCardId = giftCardId,
            giftCardValue = giftCardValue,
            giftCardUseValue = giftCardUseValue
        )

        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutUseGitCard(
                data = analyticsInfoCheckout,
                giftCardId = giftCardId,
                giftCardValue = giftCardValue,
                giftCardUseValue = giftCardUseValue
            )
        )
    }


    fun sendEventCheckoutRemoveGitCard(giftCardId: Int) {
        IxleraHelper.checkoutRemoveGiftCard(analyticsInfoCheckout, giftCardId)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutRemoveGitCard(
                data = analyticsInfoCheckout,
                giftCardId = giftCardId
            )
        )
    }


    fun sendEventCheckoutSelectCcDate() {
        IxleraHelper.checkoutSelectCcDate(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectCcDate(
                data = analyticsInfoCheckout
            )
        )
    }
}




/**
 * The same name is passed to showProgress and hideProgress so both act on one token.
 */
internal const val PROGRESS_LOAD_ORDER_DETAILS = "loadOrderDetailsItems"
