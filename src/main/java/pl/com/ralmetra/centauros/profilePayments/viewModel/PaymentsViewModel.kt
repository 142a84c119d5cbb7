/*
 * Loads the user's saved payment cards and, when BuildConfig.paymentEkp is set, their gift cards,
 * and exposes each result through LiveData for the screen to observe. Each request runs in
 * viewModelScope and reports back with postValue, so results reach observers asynchronously. Most
 * loaders add a name to a shared progress list before they start and remove it in finally, so the
 * list is non-empty while any of them is running. Deleting depends on openView and on cardToRemove
 * or selectedGiftCard being set first; loadMoreData also needs selectedGiftCard.
 */
package pl.com.ralmetra.centauros.profilePayments.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.checkout.model.AddGiftCardStatus
import pl.com.ralmetra.centauros.checkout.model.AddUserGiftCardBody
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.CardToDeleteToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.model.CardBody
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentAddNewCardViewModel.AddCardStatus
import pl.com.ralmetra.centauros.profilePayments.model.FaqsResponse
import pl.com.ralmetra.centauros.profilePayments.model.GiftCardDetails
import timber.log.Timber

class PaymentsViewModel @Inject constructor(
    val paymentDaoAsync: PaymentDaoAsync,
    val preferencesHelper: PreferencesHelper,
    val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper,
    private val giftCardDao: GiftCardDao,
    private val giftCardMessageHelper: GiftCardMessageHelper


) : RalmetraViewModel() {

    private val cardListMutable = MutableLiveData<List<CardToken>>()
    val cardListObserver: LiveData<List<CardToken>> = cardListMutable

    /**
     * Must be set before deleteCard when openView is 2003; if it is null, orEmpty still sends a
     * deletion request, with an empty token.
     */
    var cardToRemove: CardToken? = null

    private val removeCardMutable = MutableLiveData<Boolean>()
    /**
     * Shared by payment-card and gift-card removal, so an observer cannot tell from the value
     * alone which removal it reports.
     */
    val removeCardObserver: LiveData<Boolean> = removeCardMutable

    private val addCardStatus = MutableLiveData<AddCardStatus>()
    val addCardStatusObserver: LiveData<AddCardStatus> = addCardStatus

    private val giftCardDetails = MutableLiveData<GiftCardDetails?>()
    val giftCardDetailsObserver: LiveData<GiftCardDetails?> = giftCardDetails

    private val faqsData = MutableLiveData<FaqsResponse?>()
    val faqsDataObserver: LiveData<FaqsResponse?> = faqsData


    /**
     * deleteCard reads the current value of this event: 2003 removes a payment card, 2004 goes to
     * gift-card removal, and any other value does nothing.
     */
    val openView = SingleLiveEvent<Int>()

    var selectedGiftCard: GiftCardItem? = null

    private val _giftCardList = MutableLiveData<List<GiftCardItem>>()
    var giftCardList: LiveData<List<GiftCardItem>> = _giftCardList

    private val addGiftCardMutable = MutableLiveData<AddGiftCardStatus>()
    val addGiftCardObserver: LiveData<AddGiftCardStatus> = addGiftCardMutable


    private val agreementGiftCardMutable = MutableLiveData<OrderAgreement>()
    val agreementGiftCardObserver: LiveData<OrderAgreement> = agreementGiftCardMutable

    /**
     * progressList holds the names of running loaders. Every change to it happens inside
     * progressLock, so each contains check and the add or remove that follows it act as one step
     * across threads.
     */
    private val progressList = Collections.synchronizedList(ArrayList<String>())
    private val _progress = MutableLiveData<List<String>>()
    val progress: LiveData<List<String>> = _progress
    private val progressLock = Any()

    /**
     * A name that is already present is ignored. If the same loader starts twice, it adds only one
     * entry, and the first hideProgress for that name clears it.
     */
    fun showProgress(name: String) {
        synchronized(progressLock) {
            if (!progressList.contains(name)) {
                progressList.add(name)
                _progress.postValue(progressList)
            }
        }
    }

    fun hideProgress(name: String) {
        synchronized(progressLock) {
            if (progressList.contains(name)) {
                progressList.remove(name)
                _progress.postValue(progressList)
            }
        }
    }

    /**
     * Clears every name at once, whether or not its request has finished.
     */
    fun hideAllProgress() {
        synchronized(progressLock) {
            progressList.clear()
            _progress.postValue(progressList)
        }
    }


    /**
     * Gift cards are requested only when the build flag is on; otherwise only payment cards load.
     */
    fun loadData() {
        loadCards()
        if (BuildConfig.paymentEkp) {
            loadGiftCards()
        }
    }

    private fun loadCards() {

        showProgress("loadCards")

        this.viewModelScope.launch {
            try {

                // Named arguments are not used here, so the meaning of 5 and true is defined by
                // PaymentDaoAsync.
                val transactionAvailablePayMethods = paymentDaoAsync.getPaymentMethods(
                    5,
                    true
                )
                if (transactionAvailablePayMethods.isSuccess()) {
                    val cardTokens = transactionAvailablePayMethods.getValue().cardTokens
                    // Each returned token is flagged crypted before it is posted. A null token
                    // list becomes an empty list, so observers always receive a list.
                    cardTokens?.forEach {
                        it.crypted = true
                    }
                    cardListMutable.postValue(cardTokens?.toMutableList() ?: ArrayList())
                } else {
                    // A failed response and an exception both post an empty list, which replaces
                    // any previously shown cards.
                    cardListMutable.postValue(ArrayList())
                }


            } catch (e: Exception) {
                cardListMutable.postValue(ArrayList())
                Timber.w(e)
            } finally {
                hideProgress("loadCards")
            }
        }
    }

    fun deleteCard() {
        when (openView.value) {
            2003 -> removedPaymentsCard()
            2004 -> removedGiftCard()
        }


    }


    private fun removedPaymentsCard() {

        showProgress("removedPaymentsCard")
        this.viewModelScope.launch {

            try {
                // Sends a one-element deletion request built from cardToRemove. Only isSuccess
                // maps to true; any other response or exception posts false.
                val with3dsDeleteAllFutureResponse =
                    paymentDaoAsync.deleteCardAsync(CardDeletionRequest(listOf(CardToDeleteToken(cardToRemove?.value.orEmpty()))))
                if (with3dsDeleteAllFutureResponse.isSuccess()) {
                    removeCardMutable.postValue(true)

                } else {
                    removeCardMutable.postValue(false)

                }

            } catch (e: Exception) {
                removeCardMutable.postValue(false)
                Timber.w(e)
            } finally {
                hideProgress("removedPaymentsCard")
            }
        }


    }


    /**
     * Uses no progress name; it reports Loading through addCardStatus instead.
     */
    fun addCard(token: String) {


        this.viewModelScope.launch {



            addCardStatus.postValue(AddCardStatus.Loading)

            try {

                // await waits for the asynchronous add call. The body pairs the token with the
                // stored uuid from preferencesHelper.
                val addNewCard = paymentDaoAsync.addCardAsync((CardBody(token, preferencesHelper.uuid))).await()
                when {
                    addNewCard.isSuccess() -> {
                        addCardStatus.postValue(AddCardStatus.Success)
                    }

                    // A warning becomes Warning3DS, carrying the response content, only when the
                    // status code is exactly WARNING_CONTINUE_3DS; every other warning is treated
                    // as Fail.
                    addNewCard.isWarning() -> {
                        if (addNewCard.value?.status?.statusCode == "WARNING_CONTINUE_3DS") {
                            addCardStatus.postValue(AddCardStatus.Warning3DS(addNewCard.value.content))
                        } else {
                            addCardStatus.postValue(AddCardStatus.Fail)
                        }
                    }

                    else -> {
                        addCardStatus.postValue(AddCardStatus.Fail)
                    }
                }


            } catch (e: Exception) {
                addCardStatus.postValue(AddCardStatus.Fail)
            }

        }
    }

    /**
     * Posts Success directly, without any network call.
     */
    fun setSuccessAddCard() {
        addCardStatus.postValue(AddCardStatus.Success)

    }

    private fun loadGiftCards() {
        showProgress("loadGiftCards")
        this.viewModelScope.launch {
            try {
                val response = giftCardDao.getUserCards()
                // An unsuccessful response posts nothing, so observers keep whatever gift-card
                // list they had before.
                if (response.isSuccessful()) {
                    val body = response.body()
                    val list = body?.userCards?.toMutableList() ?: ArrayList()
                    _giftCardList.postValue(list)
                }
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                hideProgress("loadGiftCards")
            }
        }
    }

    fun removedGiftCard() {
        if (selectedGiftCard == null) {
            removeCardMutable.postValue(false)
        }
    }


    fun addGiftCard(cardNumber: String, pinNumber: String) {
        showProgress("addGiftCard")
        this.viewModelScope.launch {
            try {
                // The body is built from the entered number and pin, with the third argument fixed
                // to false.
                val addUserGiftCardBody = AddUserGiftCardBody(cardNumber, pinNumber, false)
                val response = giftCardDao.addUserCard(addUserGiftCardBody)
                val item = response.body()
                if (item != null) {

                    // Any non-null body counts as success, whatever the HTTP status.
                    addGiftCardMutable.postValue(
                        AddGiftCardStatus.Success(
                            item,
                            false
                        )
                    )
                } else {
                    // Otherwise the error body is parsed as ServerError JSON and its message is
                    // passed on. If there is no error body, Gson returns null for the null string,
                    // and Fail receives a null message.
                    addGiftCardMutable.postValue(
                        AddGiftCardStatus.Fail(
                            Gson().fromJson(
                                response.errorBody()?.string(),
                                ServerError::class.java
                            )?.message
                        )
                    )

                }
            } catch (e: Exception) {
                Timber.w(e)
                // An exception, including a JSON parse failure, posts Fail with no message.
                addGiftCardMutable.postValue(AddGiftCardStatus.Fail())
            } finally {
                hideProgress("addGiftCard")
            }
        }

    }


    fun getGiftCardAgreement() {
        this.viewModelScope.launch {
            try {
                // Messages are refreshed first, and the agreement text is then looked up by the
                // EKP_FORM_AGREEMENT type.
                giftCardMessageHelper.getGiftCardMessages()
                val firstOrNull = giftCardMessageHelper.giftCardMessages
                    ?.firstOrNull { it.id == GiftCardMessageType.EKP_FORM_AGREEMENT.type }
                // This is posted even when no matching message exists; the agreement then carries
                // a null value.
                agreementGiftCardMutable.postValue(
                    OrderAgreement(
                        "",
                        firstOrNull?.value,
                        1
                    )
                )
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }


    /**
     * Sets showError to true only when the current agreement is explicitly unchecked, changing the
     * held object in place without posting it. Observers are therefore not notified, and the
     * result is null if no agreement was ever loaded.
     */
    fun isCheckAgreement(): OrderAgreement? {
        agreementGiftCardMutable.value?.showError =
            (agreementGiftCardMutable.value?.checked == false)
        return agreementGiftCardMutable.value
    }


    /**
     * Resets the status to None, so an old Success or Fail is not what observers see next.
     */
    fun setDefaultStatusForGiftCard() {
        addGiftCardMutable.postValue(AddGiftCardStatus.None)
    }

    /**
     * Does nothing when no gift card is selected. Otherwise it starts the details and FAQ requests
     * in parallel, each under its own progress name.
     */
    fun loadMoreData() {
        selectedGiftCard?.let {
            loadDetailsCard(it.cardId, )
            loadFaqs(it.cardAddTypeId)
        }
    }

    private fun loadDetailsCard(cardId: Int,) {
        showProgress("loadDetailsCard")
        this.viewModelScope.launch {
            try {
                val response = giftCardDao.getUserCardDetails(cardId)
                if (response.isSuccessful()) {
                    giftCardDetails.postValue(response.body())
                } else {
                    // Posting null on failure clears any details left over from a previously
                    // selected card.
                    giftCardDetails.postValue(null)
                }
            } catch (e: Exception) {
                giftCardDetails.postValue(null)
                Timber.w(e)
            } finally {
                hideProgress("loadDetailsCard")
            }
        }
    }

    private fun loadFaqs(cardAddTypeId: Int) {
        showProgress("loadFaqs")
        this.viewModelScope.launch {
            try {
                val response = giftCardDao.getUserCardFaqs(cardAddTypeId)
                if (response.isSuccessful()) {
                    faqsData.postValue(response.body())
                } else {
                    // As with details, a failed or thrown request posts null rather than keeping
                    // the FAQs of an earlier card.
                    faqsData.postValue(null)
                }
            } catch (e: Exception) {
                faqsData.postValue(null)
                Timber.w(e)
            } finally {
                hideProgress("loadFaqs")
            }
        }
    }


}
