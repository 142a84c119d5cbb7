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

    private var bannerInfo: BannerDashboardElement? = null

    private val _itemListCheckout = MutableLiveData<List<CheckoutItems>>()
    private val _saveDeliveryAddress = MutableLiveData<List<SavedForm>>()

    var cartSummary: CartSummaryDetails? = null

    /**
     * This is only assigned in setupData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentModule: PaymentModule
    private var checkoutModule: CheckoutModule? = null
    var deliveryModule: DeliveryModule? = null
    private var productModule: ProductModule? = null

    private var listener: CheckoutActionListener? = null

    private var orderToken: String? = null

    private var discountsResponse: DiscountsResponse? = null

    private var customerBasketAvailability: ResponseCustomerBasketAvailability? = null
    private var currentSelectedDeliveryTyp: DeliveryItem? = null
    private var currentSelectedPaymentTyp: PaymentTile? = null
    private var currentSelectedBank: Bank? = null
    var isSendEventAddShippingInfo: Boolean = false
    var isSendEventAddAddressBegin: Boolean = false
    var isSendEventChangeContactInfoBegin: Boolean = false

    val itemListCheckout: LiveData<List<CheckoutItems>> = _itemListCheckout

    val saveDeliveryAddress: LiveData<List<SavedForm>> = _saveDeliveryAddress


    /**
     * This holds the names of work still in progress. An empty list means nothing is loading.
     */
    private val progressList = Collections.synchronizedList(ArrayList<String>())
    private val _progress = MutableLiveData<List<String>>()
    val progress: LiveData<List<String>> = _progress
    /**
     * The check and the add or remove must run as one step under this lock. The synchronized list
     * only guards single calls, so two threads could otherwise both add the same name.
     */
    private val progressLock = Object()
    fun showProgress(name: String) {
        synchronized(progressLock) {
            // A duplicate name is ignored, so names are not counted. One hideProgress call clears
            // a name however many times it was shown.
            if (progressList.contains(name).not()) {
                progressList.add(name)
                // This posts the list object itself, not a snapshot, so observers read whatever
                // later calls have since added or removed. postValue lets this run off the main
                // thread, and quick successive posts may reach observers only as the last one.
                _progress.postValue(progressList)
            }
        }
    }

    fun hideProgress(name: String) {
        synchronized(progressLock) {
            // An unknown name posts nothing, so hiding twice is harmless.
            if (progressList.contains(name)) {
                progressList.remove(name)
                _progress.postValue(progressList)
            }
        }
    }

    fun hideAllProgress() {
        synchronized(progressLock) {
            // This posts even when the list was already empty, so observers always get an update.
            progressList.clear()
            _progress.postValue(progressList)
        }
    }

    var isSendEventCheckoutSelectStore: Boolean = false
    private var visibilityProductsList = false

    val openMap = SingleLiveEvent<DeliveryItem>()
    val openView = SingleLiveEvent<Int>()

    val cities = SingleLiveEvent<List<String>>()

    private val orderToSave = OrderOnline()

    val removeOrChangeStockProductsLiveData: SingleLiveEvent<MutableList<BasketItem>?> =
        SingleLiveEvent()


    val analyticsInfoCheckout = AnalyticsInfoCheckout()

    init {
        // The user id is read once, when the view model is created. A later login change is not
        // copied here.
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
     * checkoutModule stay null until then.
     */
    fun setupData(
        orderToken: String,
        cartSummary: CartSummaryDetails,
        listener: CheckoutActionListener,
        discountsResponse: DiscountsResponse?
    ) {
        // setFields is called on the class, so these fields are shared by every instance.
        // Refilling them with nulls (four contact, five address) keeps entries from an earlier
        // checkout out of this one.
        ContactDetailsCheckoutViewHolder.setFields(listOf<FormField?>(null, null, null, null))
        DeliveryAddressCheckoutViewHolder.setFields(listOf<FormField?>(null, null, null, null, null))
        this.orderToken = orderToken
        this.cartSummary = cartSummary
        this.listener = listener
        this.discountsResponse = discountsResponse


        // Every call builds fresh modules bound to this call's listener and token, dropping the
        // ones from any earlier call.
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

        // These flags are cleared so the shipping and address-begin analytics events can be sent
        // again for this checkout. The other event flags keep their values.
        isSendEventAddShippingInfo = false
        isSendEventAddAddressBegin = false

        // This runs last, after every field and module for this order token has been assigned.
        loadData()
    }

}
