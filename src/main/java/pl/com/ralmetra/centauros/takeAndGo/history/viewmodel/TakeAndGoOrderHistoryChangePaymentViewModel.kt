/*
 * Backs the screen for changing how a past Take and Go order is paid. Creating the view model at
 * once asks for the BLIK one-click group's payment methods and publishes the first saved token
 * through blikTokenData. getPaymentList loads the payment items in the background, raising
 * progressLiveData while it runs. changePaymentMethod sends the chosen method for an order id and
 * reports through two channels: Loading and Error go to stateLiveData, and the outcome goes to
 * loadingData. The selected item and the card helper are kept in their own LiveData for the UI to
 * read back.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.giftcard.model.ChangePaymentMethod
import pl.com.ralmetra.centauros.payU.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback

class TakeAndGoOrderHistoryChangePaymentViewModel @Inject constructor(
    private val takeAndGoDao: TakeAndGoDao,
    private val paymentDao: PaymentDao,
    private val loginHelper: LoginHelper,
    val availabilityHelper: AvailabilityHelper
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<ChangePaymentState>()
    private val stateResult: LiveData<ChangePaymentState> = stateLiveData

    private val selectedPaymentItemData = MutableLiveData<TakeAndGoPaymentItem>()
    private val selectedPaymentItemResult: LiveData<TakeAndGoPaymentItem> = selectedPaymentItemData

    private val loadingData = MutableLiveData<Boolean>()
    private val loadingResult: LiveData<Boolean> = loadingData

    var paymentTitle: String = ""
    // The BLIK code typed on the code screen; the change request for BLIK waits for it.
    var blikCode: String? = null
    fun getStateLiveData() = stateResult

    private fun loadBlikTokens() {
        paymentDao.getPaymentMethods(
            TakeAndGoPaymentGroup.BLIK_ONE_CLICK.paymentGroupId,
            true
        ).enqueue(object : ApiCallback<BaseServerResponse<TransactionAvailablePayMethods>>(
            webApiViewProvider,
            false,
            false
        ) {
            override fun onSuccess(
                response: BaseServerResponse<TransactionAvailablePayMethods>?,
                httpResponse: Response<BaseServerResponse<TransactionAvailablePayMethods>>,
                webApi: Call<BaseServerResponse<TransactionAvailablePayMethods>>
            ) {
                // Only the first saved BLIK token is offered
                val blikTokens = response?.getValue()?.blikTokens
                val blikToken = blikTokens?.firstOrNull()
                // postValue hands the value to the main thread, and firstOrNull gives null when
                // the list is empty or the response is missing, so observers then receive null.
                blikTokenData.postValue(blikToken)
            }
        })
    }

    fun changePaymentMethod(
        id: Int,
        method: ChangePaymentMethod
    ) {
        // A method with a null groupId is dropped silently: no state is posted and no request is
        // made.
        method.groupId?.let { groupId ->
            stateLiveData.postValue(ChangePaymentState.Loading)

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = takeAndGoDao.changeMethodPayment(
                        id,
                        method
                    )

                    // Success is reported only as loadingData = true, so stateLiveData is left at
                    // Loading. Observers of success must watch getLoadingLiveData.
                    if (response.isSuccessful) {
                        loadingData.postValue(true)
                    } else {
                        stateLiveData.postValue(ChangePaymentState.Error("Spróbuj ponownie później"))
                        loadingData.postValue(false)
                    }
                } catch (e: Exception) {
                    stateLiveData.postValue(ChangePaymentState.Error("Spróbuj ponownie później"))
                    loadingData.postValue(false)
                }
            }
        }
    }

    sealed class ChangePaymentState {
        object Loading : ChangePaymentState()

        data class Error(val message: String?) : ChangePaymentState()

        data class Success(val takeAndGoPayments: List<TakeAndGoPaymentItem>) : ChangePaymentState()
    }

    fun getLoadingLiveData() = loadingResult

    fun getSelectedPaymentLiveData() = selectedPaymentItemResult

    /**
     * Each call returns a new LiveData, so the caller must observe the instance it gets back.
     * loadingData is reset to false first, which clears an earlier success signal.
     */
    fun getPaymentList(): MutableLiveData<List<TakeAndGoPaymentItem>> {
        val data = MutableLiveData<List<TakeAndGoPaymentItem>>()
        loadingData.postValue(false)
        // progressLiveData is reset to false once the request finishes, whatever its outcome.
        progressLiveData.postValue(true)

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // execute() blocks, which is why this runs on the IO dispatcher. takeIf turns a
                // non-successful response into null, and then nothing is posted to data.
                val request = takeAndGoDao.getPaymentList().execute().takeIf { it.isSuccessful }
                if (request?.body() != null) {
                    val response = request.body()
                    // The list inside the body may itself be null, and it is posted as it is.
                    data.postValue(response?.data)
                    progressLiveData.postValue(false)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                progressLiveData.postValue(false)
            }
        }
        return data
    }

    private val cardHelperData: MutableLiveData<CardHelperHolder> = MutableLiveData()
    private var blikTokenData: MutableLiveData<BlikToken> = MutableLiveData()

    /**
     * Kotlin runs property initializers and init blocks in source order. Placing init here means
     * cardHelperData and blikTokenData already exist when the request is sent.
     */
    init {
        loadBlikTokens()
    }

    fun getCardHelperLiveData() = cardHelperData

    fun getTakeAndGoDao(): TakeAndGoDao {
        return takeAndGoDao
    }

    fun getBlikTokenLiveData(): MutableLiveData<BlikToken> {
        return blikTokenData
    }


    /**
     * postValue delivers the item to observers on a later main-thread pass, not at once.
     */
    fun selectPaymentItem(takeAndGoPaymentItem: TakeAndGoPaymentItem) {
        selectedPaymentItemData.postValue(takeAndGoPaymentItem)
    }

    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun setCardHelper(cardHelperHolder: CardHelperHolder) {
        cardHelperData.value = cardHelperHolder
    }
}
