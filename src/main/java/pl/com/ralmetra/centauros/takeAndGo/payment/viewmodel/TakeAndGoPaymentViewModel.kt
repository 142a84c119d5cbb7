/*
 * Backs a checkout payment screen. It loads the payment methods, saved cards, BLIK tokens and
 * e-invoice data from the server, lets the UI choose among them, and posts the final order.
 * Results reach the UI through MutableLiveData fields, written either from enqueued Retrofit calls
 * via WebApiCallback or from blocking execute() calls on Dispatchers.IO coroutines that post their
 * values. Card state is shared between cardList and selectedCardHolder, and
 * cardListChangedLiveData merges the two into display rows whenever either changes. saveOrder
 * reads paymentType, registerTokenBlik, takeAndGoInformation, eInvoiceList and shopInformation at
 * call time, so these must be filled before an order is sent. The e-invoice methods keep
 * selectedEInvoice across reloads by matching fields.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.modules.PaymentModule
import pl.com.ralmetra.centauros.checkoutV6.enums.CardViewType
import pl.com.ralmetra.centauros.checkoutV6.interfaces.DeleteCardListener
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.checkoutV6.modules.ShippingModule
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.CardToDeleteToken
import pl.com.ralmetra.centauros.payU.model.DeleteCardResponse
import pl.com.ralmetra.centauros.payU.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.OrderTypeName
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.CartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderBody
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderProduct
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoicePaymentViewType
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPayment
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

/**
 * Every constructor argument comes from injection; ralmetraGoHelper is the one member injected as
 * a field, so it is set only after construction.
 */
class TakeAndGoPaymentViewModel @Inject
constructor(
    val takeAndGoDao: TakeAndGoDao,
    val paymentDao: PaymentDao,
    val paymentsDaoV5: PaymentsDaoV5,
    val paymentsDaoAsync: PaymentDaoAsync,
    val loginHelper: LoginHelper,
    val userDaoV5: UserDaoV5,
    val analyticsHelper: AnalyticsHelper,
    val availabilityHelper: ProvidersAvailabilityHelper,
    val productAddingActionManager: ProductAddingActionManager,
    val shippingUseCase: ShippingUseCase,
    val deliveryDaoAsync: DeliveryDao,
    val shippingDao: ShippingDao
) : RalmetraViewModel() {

    // Read only inside saveOrder, and only when the chosen payment has a name; reading it before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    // Private writable side of zipCode; only getCityFromZipCode posts to it, with a ZipCode,
    // Warning or Error state.
    private val mutableZipCode = MutableLiveData<FormsViewModel.FormsViewState>()
    val zipCode: LiveData<FormsViewModel.FormsViewState> = mutableZipCode

    // Cart summary supplied from outside. saveOrder takes the ordered items, discounts and sngId
    // from it. When it holds nothing, the order goes out with no products, no discounts and an
    // empty sngId.
    var takeAndGoInformation = MutableLiveData<CartItemsSummaryResponse>()
    // Filled by selectPayment with postValue, so a read on the main thread right after that call
    // still sees the previous choice. saveOrder and getOperatorId both branch on its id.
    var paymentType = MutableLiveData<TakeAndGoPaymentItem>()
    var formFields = MutableLiveData<ArrayList<FormField>>()
    var eInvoiceList = MutableLiveData<List<TakeAndGoEInvoiceHolder>>()
    var orderResponse = MutableLiveData<TakeAndGoOrderResponse>()
    // The invoice the user picked. Reloads create new objects, so getEInvoice and
    // getInitialInvoices find it again by comparing fields, then replace it with the server's
    // copy.
    var selectedEInvoice: TakeAndGoEInvoice? = null
    // Matters only when the chosen payment is BLIK_ONE_CLICK: when true, saveOrder sends
    // PaymentGroup.BLIK.id instead of the one-click id.
    var registerTokenBlik = false
    // Declared above the init block, so it already exists when init calls loadShipping; Kotlin
    // runs property initializers and init blocks in source order.
    val shippingModule = ShippingModule(shippingUseCase)

    // Busy flag for the e-invoice methods and getSummaryRGOReloadDiscount. getPaymentList reports
    // through progressLiveData instead, so a screen that shows both kinds of work must observe
    // both.
    var progress = MutableLiveData<Boolean>()
    // Receives the same fixed retry text from each failing request in this class that reports
    // errors.
    var errorMessage = MutableLiveData<String>()
    var paymentListLiveData = MutableLiveData<List<TakeAndGoPaymentItem>>()
    // Set only by getLastPayment, and only when the last server-side payment matches an entry of
    // paymentListLiveData that is not PaymentType.PERSONAL.
    var lastPaymentLiveData = MutableLiveData<TakeAndGoPaymentItem>()
    // The card tokens the screen works from. loadCards replaces it with the server's tokens, all
    // flagged crypted. addCard and deleteCard write new list copies, so observers get a fresh list
    // object each time.
    var cardList = MutableLiveData<List<CardToken>>()
    var tokenBlik = MutableLiveData<BlikToken>()
    var selectedCardHolderLiveData = MutableLiveData<CardHelperHolder>()
    // The setter mirrors every assignment into selectedCardHolderLiveData with setValue, so it
    // must be assigned on the main thread. While cardListChangedLiveData is observed, each
    // assignment also triggers a rebuild of its rows.
    var selectedCardHolder: CardHelperHolder? = null
        set(value) {
            field = value
            selectedCardHolderLiveData.value = value
            Timber.i("set selectedCardHolder " + value?.cardName)
        }

    var showDiscounts: Boolean = false
    lateinit var paymentModule: PaymentModule
    // saveOrder sends its shopNumber, or 0 when it is null.
    var shopInformation: ShopInformationV5? = null
    var blikCode: String? = null

    init {
        // Starts the shipping module's load once for each view model instance.
        shippingModule.loadShipping(1)
    }

    // Created on first access, so its two sources are attached only then. Each source change
    // rebuilds the rows from that source's new value plus the other source's current value. In
    // loadCards, setting selectedCardHolder first builds rows from the old token list; the
    // cardList assignment right after rebuilds them with both new values.
    val cardListChangedLiveData: MediatorLiveData<List<CardHolder>> by lazy {
        MediatorLiveData<List<CardHolder>>().apply {
            addSource(selectedCardHolderLiveData) { selectedCard ->
                value = getCardHelperList(cardList.value, selectedCard)
            }
            addSource(cardList) { tokenList ->
                value = getCardHelperList(tokenList, selectedCardHolderLiveData.value)
            }
        }
    }

    // Loads the payment methods once. It fetches only while the list is missing or empty, drops
    // the APPLE_PAY group, publishes the rest and then asks getLastPayment for the user's previous
    // choice. Failures clear progressLiveData and post the retry text.
    fun getPaymentList() {

        // Checking if payments already fetched
        if (paymentListLiveData.value?.isEmpty() != false) {
            // The check above is true for null (null != false) and for an empty list. A call is
            // therefore skipped only once a non-empty list has been published, and an empty
            // filtered result is fetched again on the next call.
            progressLiveData.postValue(true)
            // execute() blocks, which is why the request runs on Dispatchers.IO.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val paymentList: Call<BaseServerResponseV5<List<TakeAndGoPaymentItem>>> =
                        takeAndGoDao.getPaymentList()

                    val httpResponse: Response<BaseServerResponseV5<List<TakeAndGoPaymentItem>>>? =
                        paymentList.execute()
                    if (httpResponse != null) {
                        if (httpResponse.isSuccessful && httpResponse.body() != null) {
                            val filteredData = httpResponse.body()
                                ?.data
                                ?.filter {
                                    // Removes every item whose id equals
                                    // PaymentGroup.APPLE_PAY.id; orEmpty turns a missing data
                                    // field into an empty list rather than null.
                                    it.id != PaymentGroup.APPLE_PAY.id
                                }.orEmpty()

                            withContext(Dispatchers.Main) { paymentListLiveData.value = filteredData }
                            progressLiveData.postValue(false)
                            // getLastPayment matches against paymentListLiveData.value, which is
                            // set just above (a postValue could still be pending when it looks).
                            getLastPayment()
                        } else {
                            progressLiveData.postValue(false)
                            errorMessage.postValue("Spróbuj ponownie później")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, from the network or from parsing, ends in the same state as a
                    // failed response: progress off and the retry text shown.
                    Timber.w(e)
                    progressLiveData.postValue(false)
                    errorMessage.postValue("Spróbuj ponownie później")
                }
            }
        }

    }

    // postValue may be called from any thread, but it delivers the value only on a later main-loop
    // pass.
    fun selectPayment(item: TakeAndGoPaymentItem) {
        paymentType.postValue(item)
    }

    // Collects the invoice form fields, person fields first and company fields after them, and
    // posts the combined list. Fields of any other group type are dropped, and on an exception
    // nothing is posted.
    fun loadFormFields() {
        CoroutineScope(Dispatchers.IO).launch {
            val formFieldList = ArrayList<FormField>()
            try {
                val parameters =
                    shippingUseCase.shippingForm(1000)

                // The two separate filters order the fields by group rather than keeping the
                // server's order: fields [company A, person B] come out as [B, A].
                parameters?.filter {
                    it.groupType == GroupType.INVOICE_PERSON
                }?.let {
                    formFieldList.addAll(it)
                }
                parameters?.filter {
                    it.groupType == GroupType.INVOICE_COMPANY
                }?.let {
                    formFieldList.addAll(it)
                }
                formFields.postValue(formFieldList)
            } catch (e: Exception) {
                Timber.w(e)
            }

        }
    }

    // Requests the available pay methods for the given payment and turns its card tokens into
    // cardList, preselecting the token the server marks preferred. Only the success path is
    // overridden in this callback.
    fun loadCards(payment: TakeAndGoPaymentItem) {
        val paymentMethods = paymentDao.getPaymentMethods(
            payment.id,
            true
        )
        paymentMethods.enqueue(object :
            WebApiCallback<BaseServerResponse<TransactionAvailablePayMethods>>(webApiViewProvider, false, false) {
            override fun onSuccess(
                t: BaseServerResponse<TransactionAvailablePayMethods>?,
                response: Response<BaseServerResponse<TransactionAvailablePayMethods>>,
                call: Call<BaseServerResponse<TransactionAvailablePayMethods>>
            ) {
                // Every server token is flagged crypted before the search, so the preferred one
                // and the later cardList share that flag. Only the first preferred token becomes
                // selectedCardHolder; when none is preferred, the previous selection stays.
                t?.value?.cardTokens?.onEach {
                    it.crypted = true
                }?.find {
                    it.preferred
                }?.also {
                    selectedCardHolder = CardHelperHolder().apply {
                        cardName = it.cardNumberMasked
                        cardBrandUrl = it.brandImageUrl
                        cardTokenValue = it.value
                        cardToken = it
                        isCardCrypted = it.crypted
                    }
                }
                // Assigned after the selection, so the last mediator rebuild sees both the new
                // tokens and the new selection. A missing token list sets cardList to null, which
                // getCardHelperList turns into just the add-card row.
                cardList.value = t?.value?.cardTokens?.toMutableList()

            }
        })
    }

    fun loadBlikToken(payment: TakeAndGoPaymentItem) {
        val paymentMethods = paymentDao.getPaymentMethods(
            payment.id,
            true
        )
        // Same pay-methods request as loadCards, but only the BLIK tokens are read and the first
        // one is kept.
        paymentMethods.enqueue(object :
            WebApiCallback<BaseServerResponse<TransactionAvailablePayMethods>>(webApiViewProvider, false, false) {
            override fun onSuccess(
                t: BaseServerResponse<TransactionAvailablePayMethods>?,
                response: Response<BaseServerResponse<TransactionAvailablePayMethods>>,
                call: Call<BaseServerResponse<TransactionAvailablePayMethods>>
            ) {

                // A null or empty token list leaves tokenBlik null.
                tokenBlik.value = t?.value?.blikTokens?.firstOrNull()

            }
        })
    }

    // Handles only holders with isCardCrypted false; a crypted holder leaves cardList unchanged.
    fun addCard(localCardHelperHolder: CardHelperHolder) {

        // Copies the current list, or starts an empty one, so the value held by cardList is never
        // changed in place.
        val newCardTokens = cardList.value?.toMutableList() ?: ArrayList()
        if (!localCardHelperHolder.isCardCrypted) {
            // Removes the first token with crypted false before appending the new one, so the new
            // card takes that token's place: [server1, local1] plus local2 becomes [server1,
            // local2]. A holder without a cardToken still removes local1.
            val cardTokenToRemove = newCardTokens.find { !it.crypted }
            if (cardTokenToRemove != null) newCardTokens.remove(cardTokenToRemove)
            localCardHelperHolder.cardToken?.let { newCardTokens.add(it) }
            cardList.value = newCardTokens

        }
    }

    // Builds the rows of the card picker: one CARD_RALMETRA_GO row for each token whose status is
    // ACTIVE, then always a trailing ADD_CARD_RALMETRA_GO row. For example, tokens [A active, B
    // not ACTIVE, C active] give [A, C, add], and a null list gives only [add]. As a side effect,
    // it rewrites the selected flag on every token passed in, inactive ones included.
    fun getCardHelperList(
        cardList: List<CardToken>?,
        selectedCard: CardHelperHolder?
    ): List<CardHolder> {
        val cardHolderList = ArrayList<CardHolder>()
        cardList?.forEach { cardToken ->
            val cardTokenHelper = CardHelperHolder().apply {
                cardName = cardToken.cardNumberMasked
                cardBrandUrl = cardToken.brandImageUrl
                cardTokenValue = cardToken.value
                this.cardToken = cardToken
                isCardCrypted = cardToken.crypted
            }
            cardToken.selected = false
            // Matching is by token value, because selectCard stores a new holder rather than the
            // token object itself.
            if (selectedCard?.cardTokenValue == cardTokenHelper.cardTokenValue) {
                cardToken.selected = true
            }
            if (cardTokenHelper.cardToken?.status == CardStatus.ACTIVE) {
                cardHolderList.add(CardHolder(cardTokenHelper, CardViewType.CARD_RALMETRA_GO))
            }

            Timber.e(cardTokenHelper.toString())
        }
        cardHolderList.add(CardHolder(null, CardViewType.ADD_CARD_RALMETRA_GO))
        return cardHolderList
    }

    // Stores a fresh holder with only the name, token value and crypted flag; the brand URL and
    // cardToken stay unset. That is enough for getCardHelperList, which matches rows by token
    // value.
    fun selectCard(localCardHelperHolder: CardHelperHolder) {
        selectedCardHolder = CardHelperHolder().apply {
            cardName = localCardHelperHolder.cardName
            cardTokenValue = localCardHelperHolder.cardTokenValue
            isCardCrypted = localCardHelperHolder.isCardCrypted
        }
    }

    // Clears the selection after any successful deletion, whether or not the deleted card was the
    // selected one; failures are ignored.
    fun deleteCard(cardHelperHolder: CardHelperHolder) {
        deleteCard(cardHelperHolder, object : DeleteCardListener {
            override fun cardDeleted() {
                selectedCardHolder = null
            }

            override fun error() {}

        })
    }

    // Chooses between a local deletion and a server deletion. For a logged-in user with a crypted
    // card, the request goes through paymentDao.deleteCard, and cardList changes only after the
    // server reports success. Uncrypted cards, and every card of a user who is not logged in, are
    // removed from cardList at once. The removal drops all tokens whose value equals the holder's
    // cardTokenValue.
    private fun deleteCard(
        cardHelperHolder: CardHelperHolder,
        deleteCardListener: DeleteCardListener
    ) {
        if (loginHelper.isLoged) {
            if (!cardHelperHolder.isCardCrypted) {
                val newCardList = cardList.value?.toMutableList()
                    ?: ArrayList()
                newCardList.removeAll {
                    it.value == cardHelperHolder.cardTokenValue
                }
                cardList.value = newCardList
                deleteCardListener.cardDeleted()
            } else {
                val cardToDelete =
                    cardHelperHolder.cardToken?.value.orEmpty()
                // The request names a single token, built from the value of the holder's
                // cardToken.
                val listToDelete = listOf(CardToDeleteToken(cardToDelete))
                val deleteCard =
                    paymentDao.deleteCard(CardDeletionRequest(listToDelete))
                deleteCard.enqueue(object :
                    WebApiCallback<BaseServerResponse<List<DeleteCardResponse>>>(
                        webApiViewProvider
                    ) {
                    override fun onSuccess(
                        t: BaseServerResponse<List<DeleteCardResponse>>?,
                        response: Response<BaseServerResponse<List<DeleteCardResponse>>>,
                        call: Call<BaseServerResponse<List<DeleteCardResponse>>>
                    ) {
                        // Only the first response entry decides. isSuccess removes the card
                        // locally; false, an empty list or a missing body reports error.
                        t?.value?.firstOrNull()?.let {
                            if (it.isSuccess) {
                                val newCardList = cardList.value?.toMutableList()
                                    ?: ArrayList()
                                newCardList.removeAll {
                                    it.value == cardHelperHolder.cardTokenValue
                                }
                                cardList.value = newCardList
                                deleteCardListener.cardDeleted()
                            } else deleteCardListener.error()
                        } ?: deleteCardListener.error()
                    }

                    // This override and the two below keep the base callback's handling via super
                    // and then call error, so warnings, server errors and transport failures all
                    // reach the listener as error.
                    override fun onWarning(
                        t: BaseServerResponse<List<DeleteCardResponse>>?,
                        errors: List<String>?
                    ) {
                        super.onWarning(t, errors)
                        deleteCardListener.error()
                    }

                    override fun onError(
                        t: BaseServerResponse<List<DeleteCardResponse>>?,
                        errors: List<String>?
                    ) {
                        super.onError(t, errors)
                        deleteCardListener.error()
                    }

                    override fun onFailure(
                        call: Call<BaseServerResponse<List<DeleteCardResponse>>>,
                        t: Throwable
                    ) {
                        super.onFailure(call, t)
                        deleteCardListener.error()
                    }
                })
            }
        } else {

            val newCardList = cardList.value?.toMutableList()
                ?: ArrayList()
            newCardList.removeAll {
                it.value == cardHelperHolder.cardTokenValue
            }
            cardList.value = newCardList
            deleteCardListener.cardDeleted()
        }
    }


    // Builds an order from the current selections and posts it. Each call returns a new LiveData
    // that goes from WORKING to either SUCCESS or FAILED. The operatorId argument is used only for
    // bank payments; see getOperatorId.
    fun saveOrder(isCashPayment: Boolean = false, operatorId: Int?): MutableLiveData<ProductOperation> {

        val state = MutableLiveData<ProductOperation>()
        // Set at once (the caller is on the main thread): a posted WORKING still pending when the answer came would
        // deliver SUCCESS before orderResponse's own post, and the payment would not open.
        state.value = ProductOperation(OperationState.WORKING)

        // The device's ANDROID_ID goes into the order body as the device token.
        val deviceToken = Settings.Secure.getString(
            CentaurosApp.context
                .getContentResolver(), Settings.Secure.ANDROID_ID
        )
        // Picks the payment part of the order. Cash uses fixed values. For BLIK_ONE_CLICK,
        // registerTokenBlik true sends PaymentGroup.BLIK.id and false keeps BLIK_ONE_CLICK.id. Any
        // other choice sends its own id, or 0 when nothing is selected. Every non-cash branch
        // resolves the operator through getOperatorId.
        var paymentOrder = if (!isCashPayment) {
            if (registerTokenBlik && paymentType.value != null && paymentType.value!!.id == PaymentGroup.BLIK_ONE_CLICK.id)
                TakeAndGoPayment(
                    "",
                    PaymentGroup.BLIK.id,
                    getOperatorId(operatorId),
                    true
                )
            else if (!registerTokenBlik && paymentType.value != null && paymentType.value!!.id == PaymentGroup.BLIK_ONE_CLICK.id)
                TakeAndGoPayment(
                    "",
                    PaymentGroup.BLIK_ONE_CLICK.id,
                    getOperatorId(operatorId),
                    true
                )
            else TakeAndGoPayment("", paymentType.value?.id ?: 0, getOperatorId(operatorId), true)

        } else TakeAndGoPayment("", 2, 0, true)


        // Add products to the list
        val products = ArrayList<TakeAndGoOrderProduct>()
        if (takeAndGoInformation.getValue() != null) {
            val itemsToOrder = takeAndGoInformation.getValue()!!.items
            itemsToOrder?.forEach {
                // Items with a quantity of 0 or less are left out, so a cart whose quantities are
                // all zero sends an empty product list.
                if (it.quantity > 0) {
                    products.add(
                        TakeAndGoOrderProduct(
                            it.id,
                            it.price.price,
                            it.price.oldPrice,
                            it.quantity
                        )
                    )
                }
            }
        }
        // The invoice is attached only to non-cash orders, and only the holder flagged selected is
        // used. The shop number falls back to 0 and sngId to an empty string.
        val orderModel = TakeAndGoOrderBody(
            "Android",
            "Android " + Const.DEVICE_INFO,
            "",
            deviceToken!!,
            takeAndGoInformation.value?.discounts ?: emptyList(),
            paymentOrder,
            products,
            if (!isCashPayment) eInvoiceList.value?.find { it.selected }?.eInvoice else null,
            shopInformation?.shopNumber ?: 0,
            takeAndGoInformation.value?.sngId ?: "",
            null,
            Const.BUNDLE_VERSION
        )

        // The analytics and IxleraHelper events fire before the request and only when the chosen
        // payment has a name. This includes cash orders when a payment type was set earlier.
        paymentType.value?.name?.let {
            analyticsHelper.logEvent(AnalyticsEvents.RGOSelectedPayment(it))
            IxleraHelper.ralmetraGoSelectedPayment(
                loginHelper.userId,
                it,
                ralmetraGoHelper.ralmetraGoUUID
            )
        }
        // Runs the blocking execute() off the main thread; results come back through postValue.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val postOrderResponse = takeAndGoDao.postOrder(orderModel)

                val httpResponse: Response<BaseServerResponseV5<TakeAndGoOrderResponse>?>? =
                    postOrderResponse.execute()

                if (httpResponse != null) {

                    if (httpResponse.isSuccessful) {
                        orderResponse.postValue(httpResponse.body()?.data)
                        state.postValue(ProductOperation(OperationState.SUCCESS))
                    } else {
                        // The error body of a failed response is parsed as ServerError. Its
                        // message is passed on when it is non-empty. An empty or missing message,
                        // or a body that Gson reads as null, yields FAILED with an empty message.
                        val response = Gson().fromJson(httpResponse.errorBody()?.string(), ServerError::class.java)

                        if (!response?.message.isNullOrEmpty() && response != null)
                            state.postValue(ProductOperation(OperationState.FAILED, response.message.orEmpty()))
                        else
                            state.postValue(ProductOperation(OperationState.FAILED, ""))
                    }
                }
            } catch (e: Exception) {
                // An exception yields FAILED built without a message argument.
                Timber.w(e)
                state.postValue(ProductOperation(OperationState.FAILED))
            }
        }
        return state
    }

    // Returns the operator to send. The operatorId argument is used only for BANK payments and
    // only when it is not 0; otherwise the result is the selected item's own operatorId, or 0. For
    // example, BANK with 17 gives 17, and BANK with 0 gives the item's operatorId. BANK with null
    // gives 0, because null != 0 passes the check. A card payment with 17 still gives the item's
    // operatorId.
    internal fun getOperatorId(operatorId: Int?): Int {
        return if (operatorId != 0 && paymentType.value != null && paymentType.value!!.id == PaymentGroup.BANK.id) {
            operatorId ?: 0
        } else {
            paymentType.value?.operatorId ?: 0
        }
    }

    // Reloads the user's e-invoices into eInvoiceList in server order, each as an INVOICE row,
    // followed by one ADD_INVOICE row, and marks the row that matches selectedEInvoice. It
    // switches to Dispatchers.IO itself, so callers may invoke it from any coroutine.
    suspend fun getEInvoice() {
        withContext(Dispatchers.IO) {
            progress.postValue(true)
            try {
                val eInvoiceData = userDaoV5.getEInvoiceData()

                val httpResponse: Response<BaseServerResponseV5<List<TakeAndGoEInvoice>>>? =
                    eInvoiceData.execute()

                if (httpResponse != null) {
                    if (httpResponse.isSuccessful) {
                        httpResponse.body()?.data?.let { eInvoiceList ->
                            val eInvoiceHolderList = eInvoiceList.map {
                                TakeAndGoEInvoiceHolder(
                                    TakeAndGoEInvoicePaymentViewType.INVOICE,
                                    it
                                )
                            }.toMutableList()
                            // The rows are fresh server objects, so the match compares data fields
                            // and leaves out id. On a match, the selection is replaced by the
                            // server's copy; with no match, the old selectedEInvoice stays set.
                            if (selectedEInvoice != null) {
                                eInvoiceHolderList.find {
                                    it.eInvoice.typeId == selectedEInvoice?.typeId &&
                                        it.eInvoice.city == selectedEInvoice?.city &&
                                        it.eInvoice.street == selectedEInvoice?.street &&
                                        it.eInvoice.companyName == selectedEInvoice?.companyName &&
                                        it.eInvoice.firstName == selectedEInvoice?.firstName &&
                                        it.eInvoice.lastName == selectedEInvoice?.lastName &&
                                        it.eInvoice.postalCode == selectedEInvoice?.postalCode &&
                                        it.eInvoice.nip == selectedEInvoice?.nip &&
                                        it.eInvoice.isDefaultInvoice == selectedEInvoice?.isDefaultInvoice
                                }?.let {
                                    it.selected = true
                                    selectedEInvoice = it.eInvoice
                                }
                            } else {
                                selectedEInvoice = null
                            }
                            // The list was built from INVOICE rows only, so this check always
                            // passes here and the add row is appended at the end.
                            if (eInvoiceHolderList.none { it.viewType == TakeAndGoEInvoicePaymentViewType.ADD_INVOICE }) {
                                eInvoiceHolderList.add(
                                    TakeAndGoEInvoiceHolder(
                                        TakeAndGoEInvoicePaymentViewType.ADD_INVOICE,
                                        TakeAndGoEInvoice()
                                    )
                                )
                            }
                            this@TakeAndGoPaymentViewModel.eInvoiceList.postValue(eInvoiceHolderList)
                            progress.postValue(false)
                        }
                    } else {
                        errorMessage.postValue("Spróbuj ponownie później")
                        progress.postValue(false)
                    }
                }
            } catch (e: Exception) {
                progress.postValue(false)
                Timber.w(e)
            }
        }
    }

    // Saves the invoice, then makes it the selection and reloads the list. getEInvoice matches the
    // saved object again by fields and swaps in the server's copy, so selectedEInvoice ends up
    // holding the server's object rather than the submitted one.
    suspend fun saveEInvoice(eInvoice: TakeAndGoEInvoice) {
        withContext(Dispatchers.IO) {
            progress.postValue(true)
            try {

                val saveEInvoice = userDaoV5.saveEInvoiceData(eInvoice)

                val httpResponse: Response<Void>? =
                    saveEInvoice.execute()

                if (httpResponse != null) {
                    if (!httpResponse.isSuccessful) {
                        progress.postValue(false)
                        errorMessage.postValue("Spróbuj ponownie później")
                    } else {
                        progress.postValue(false)
                        selectedEInvoice = eInvoice
                        getEInvoice()
                    }
                }
            } catch (e: Exception) {
                progress.postValue(false)
                Timber.w(e)
            }
        }
    }

    // On success, it only clears selectedEInvoice when the deleted id is the selected one.
    // eInvoiceList is left as it is, so reloading the list is up to the caller.
    suspend fun deleteEInvoice(id: Int) {
        withContext(Dispatchers.IO) {
            progress.postValue(true)
            try {
                val deleteEInvoiceData = userDaoV5.deleteEInvoiceData(id)
                val httpResponse: Response<Void>? =
                    deleteEInvoiceData.execute()
                if (httpResponse != null) {
                    if (httpResponse.isSuccessful) {
                        progress.postValue(false)
                        if (selectedEInvoice?.id == id) selectedEInvoice = null
                    } else {
                        progress.postValue(false)
                        errorMessage.postValue("Spróbuj ponownie później")
                    }
                }
            } catch (e: Exception) {
                progress.postValue(false)
                Timber.w(e)

            }
        }
    }

    // Sends the id of the first row of eInvoiceList as the new default. After getEInvoice, that is
    // the server's first invoice; with no invoices, it is the invoice of the ADD_INVOICE
    // placeholder; with no list at all, null is sent.
    suspend fun setDefaultAddedInvoice() {
        setDefaultEInvoice(eInvoiceList.value?.firstOrNull()?.eInvoice?.id)
    }

    // On success, it reloads through getInitialInvoices, so the new default moves to the top.
    // Unlike the other e-invoice methods, an exception here also posts the retry text.
    suspend fun setDefaultEInvoice(id: Int?) {
        withContext(Dispatchers.IO) {
            progress.postValue(true)
            try {

                val setDefaultEInvoiceData = userDaoV5.setDefaultEInvoiceData(id)

                val httpResponse: Response<Void>? =
                    setDefaultEInvoiceData.execute()

                if (httpResponse != null) {
                    if (!httpResponse.isSuccessful) {
                        progress.postValue(false)
                        errorMessage.postValue("Spróbuj ponownie później")
                    } else {
                        progress.postValue(false)
                        getInitialInvoices()
                    }
                }
            } catch (e: Exception) {
                progress.postValue(false)
                Timber.w(e)
                errorMessage.postValue("Spróbuj ponownie później")
            }
        }
    }

    // Loads and matches rows the same way as getEInvoice, then moves the default invoice to the
    // front. For example, server [A, B default] becomes [A, B, add] and then [B, A, add]. Only the
    // first default found is moved.
    suspend fun getInitialInvoices() {
        withContext(Dispatchers.IO) {
            progress.postValue(true)
            try {
                val eInvoiceData = userDaoV5.getEInvoiceData()

                val httpResponse: Response<BaseServerResponseV5<List<TakeAndGoEInvoice>>>? =
                    eInvoiceData.execute()

                if (httpResponse != null) {
                    if (httpResponse.isSuccessful) {
                        httpResponse.body()?.data?.let { eInvoiceList ->
                            val eInvoiceHolderList = eInvoiceList.map {
                                TakeAndGoEInvoiceHolder(
                                    TakeAndGoEInvoicePaymentViewType.INVOICE,
                                    it
                                )
                            }.toMutableList()
                            if (selectedEInvoice != null) {
                                eInvoiceHolderList.find {
                                    it.eInvoice.typeId == selectedEInvoice?.typeId &&
                                        it.eInvoice.city == selectedEInvoice?.city &&
                                        it.eInvoice.street == selectedEInvoice?.street &&
                                        it.eInvoice.companyName == selectedEInvoice?.companyName &&
                                        it.eInvoice.firstName == selectedEInvoice?.firstName &&
                                        it.eInvoice.lastName == selectedEInvoice?.lastName &&
                                        it.eInvoice.postalCode == selectedEInvoice?.postalCode &&
                                        it.eInvoice.nip == selectedEInvoice?.nip &&
                                        it.eInvoice.isDefaultInvoice == selectedEInvoice?.isDefaultInvoice
                                }?.let {
                                    it.selected = true
                                    selectedEInvoice = it.eInvoice
                                }
                            } else {
                                selectedEInvoice = null
                            }
                            if (eInvoiceHolderList.none { it.viewType == TakeAndGoEInvoicePaymentViewType.ADD_INVOICE }) {
                                eInvoiceHolderList.add(
                                    TakeAndGoEInvoiceHolder(
                                        TakeAndGoEInvoicePaymentViewType.ADD_INVOICE,
                                        TakeAndGoEInvoice()
                                    )
                                )
                            }
                            // The default invoice goes to the top of the list
                            eInvoiceHolderList.find { it.eInvoice.isDefaultInvoice }?.let {
                                eInvoiceHolderList.remove(it)
                                eInvoiceHolderList.add(0, it)
                            }
                            this@TakeAndGoPaymentViewModel.eInvoiceList.postValue(eInvoiceHolderList)
                            progress.postValue(false)
                        }
                    } else {
                        errorMessage.postValue("Spróbuj ponownie później")
                        progress.postValue(false)
                    }
                }
            } catch (e: Exception) {
                progress.postValue(false)
                Timber.w(e)
            }
        }
    }

    // Turns progress on, then runs summaryRgoReloadDiscount for the item on an IO coroutine;
    // nothing in this method turns progress off.
    fun getSummaryRGOReloadDiscount(paymentItem: TakeAndGoPaymentItem) {
        progress.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            summaryRgoReloadDiscount(
                paymentItem
            )
        }

    }

    // Looks up the user's last payment for RALMETRA_GO orders. If it matches an entry of the
    // loaded payment list by both group id and operator id, that entry is posted to
    // lastPaymentLiveData. A PERSONAL match, no match, an empty list or any exception leaves
    // lastPaymentLiveData unchanged.
    fun getLastPayment() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val userLastPayment =
                    paymentsDaoV5.getLastPayment(OrderTypeName.RALMETRA_GO.orderType)
                userLastPayment.await().data?.let { last ->

                    paymentListLiveData.value?.find {
                        it.id == last.groupId && it.operatorId == last.operatorId
                    }?.let {
                        if (it.id != PaymentType.PERSONAL.id)
                            lastPaymentLiveData.postValue(it)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    // Resolves a city for the given zip code. It posts ZipCode with the city on success, Warning
    // on a warning, and Error otherwise or on an exception. A success without a value posts an
    // empty city. viewModelScope cancels the request when the view model is cleared.
    fun getCityFromZipCode(zipCode: String) {
        viewModelScope.launch {
            try {
                val responseCityFromZipCode =
                    deliveryDaoAsync.getCityFromZipCodeAsync(
                        zipCode
                    )
                if (responseCityFromZipCode.isSuccess) {
                    mutableZipCode.postValue(FormsViewModel.FormsViewState.ZipCode(responseCityFromZipCode.value.orEmpty()))
                } else if (responseCityFromZipCode.isWarning) {
                    mutableZipCode.postValue(FormsViewModel.FormsViewState.Warning)
                } else {
                    mutableZipCode.postValue(FormsViewModel.FormsViewState.Error)
                }
            } catch (e: Exception) {
                Timber.w(e)
                mutableZipCode.postValue(FormsViewModel.FormsViewState.Error)
            }
        }
    }

    // Each call returns a new LiveData that receives the saved forms when the request succeeds. On
    // failure it never receives a value, and a success without a body sets null.
    fun getSavedForms(): MutableLiveData<List<SavedForm>> {
        val savedForms = MutableLiveData<List<SavedForm>>()
        shippingDao.shippingSaveList().also {
            it.enqueue(object : WebApiCallback<BaseServerResponse<List<SavedForm>>>(webApiViewProvider) {
                override fun onSuccess(
                    t: BaseServerResponse<List<SavedForm>>?,
                    response: Response<BaseServerResponse<List<SavedForm>>>,
                    call: Call<BaseServerResponse<List<SavedForm>>>
                ) {
                    savedForms.value = t?.value
                }
            })
        }
        return savedForms
    }
}
