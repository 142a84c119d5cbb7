/*
 * Loads an order's header, footer and available payment tiles for a change-of-payment screen, and
 * turns the user's tile choice into payment method events. loadOrderDetails starts three Retrofit
 * calls, and each result lands in its own LiveData field. A MediatorLiveData merges these into one
 * ChangePaymentData and emits Success once all three have arrived, while any failure drops the
 * state to Idle. selectPaymentTile maps a tile's typeId to a PaymentMethodType, and bank-type
 * tiles first fetch their group's pay-by-link banks in a coroutine. totalPrice is read when the
 * tiles and bank lists are requested, so it must be set before those calls.
 */
package pl.com.ralmetra.centauros.order.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.utils.Event as OneShotEvent
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.giftcard.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.PaymentMethodType
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankPayType
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

class ChangePaymentViewModel(
    private val loginHelper: LoginHelper,
    private val orderDao: OrderDao,
    private val paymentDao: PaymentDao,
    val paymentDaoAsync: PaymentDaoAsync,
    val paymentHelper: PaymentHelper
) : BaseViewModel() {
    /**
     * Snapshot of the three pieces the screen needs; the mediator replaces it with a copy each
     * time one piece arrives.
     */
    data class ChangePaymentData(
        val orderHistoryHeader: OrderHistoryHeader? = null,
        val orderHistoryFooter: OrderHistoryFooter? = null,
        val paymentTiles: List<PaymentTile>? = null
    ) {
        /**
         * True only when all three fields are non-null; an empty tile list still counts as
         * complete.
         */
        fun isComplete() = !(orderHistoryHeader == null
                || orderHistoryFooter == null
                || paymentTiles == null
            )
    }

    /**
     * Last chosen tile, returned by getSelectedTile; both selectPaymentTile and setSelectedTile
     * overwrite it.
     */
    private var selectedTile: PaymentTile? = null
    private val _observeSelectedPaymentMethodEvent: MutableLiveData<OneShotEvent<PaymentMethodType>> = MutableLiveData()

    val observeSelectedPaymentMethodEvent: LiveData<OneShotEvent<PaymentMethodType>>
        get() = _observeSelectedPaymentMethodEvent

    private val _observeBankPaymentMethodEvent: MutableLiveData<OneShotEvent<PaymentMethodType>> = MutableLiveData()
    val observeBankPaymentMethodEvent: LiveData<OneShotEvent<PaymentMethodType>>
        get() = _observeBankPaymentMethodEvent

    private val _observeSelectedTileEvent: MutableLiveData<OneShotEvent<PaymentTile>> = MutableLiveData()
    val observeSelectedTileEvent: LiveData<OneShotEvent<PaymentTile>>
        get() = _observeSelectedTileEvent

    /**
     * Sent as the amount when requesting tiles and bank pay methods; it stays 0.0 unless a caller
     * sets it.
     */
    var totalPrice: Double = 0.0

    private val _orderHistoryHeader = MutableLiveData<OrderHistoryHeader>()
    private val _orderHistoryFooter = MutableLiveData<OrderHistoryFooter>()
    private val _paymentTiles = MutableLiveData<List<PaymentTile>>()

    /**
     * Fed by the three private LiveData sources below, and also set directly for Loading, Idle and
     * bank results.
     */
    private val _observeChangePaymentState = MediatorLiveData<ChangePaymentState>()
    val observeChangePaymentState: LiveData<ChangePaymentState>
        get() = _observeChangePaymentState

    /**
     * Starts with every field null, so Success cannot fire before all three loads succeed.
     */
    private var changePaymentData = ChangePaymentData(null)

    private fun loadPaymentTiles() {
        // On success the tile list is stored and the mediator folds it into changePaymentData; on
        // failure the base callback runs first, then the state resets to Idle.
        paymentDao.getPaymentTiles(1, true, "20211021", totalPrice)
            .enqueue(object : BaseWebApiCallbackV5<PaymentTile.ListServerResponse>(webApiViewProvider) {
                override fun onSuccess(
                    body: PaymentTile.ListServerResponse?,
                    response: Response<PaymentTile.ListServerResponse>,
                    call: Call<PaymentTile.ListServerResponse>
                ) {
                    _paymentTiles.value = body!!.value
                }

                override fun onFailure(call: Call<PaymentTile.ListServerResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    setIdleState()
                }
            })
    }

    /**
     * Incomplete data is dropped silently, so the state stays Loading until the last of the three
     * responses arrives.
     */
    private fun postChangePaymentData(data: ChangePaymentData) {
        if (data.isComplete()) {
            _observeChangePaymentState.value = ChangePaymentState.Success(data)
        }
    }

    /**
     * Each source replaces one field and retries the post, so responses may arrive in any order
     * and the last one triggers Success. MediatorLiveData forwards source changes only while it
     * has an active observer.
     */
    init {
        _observeChangePaymentState.addSource(_orderHistoryHeader) { value ->
            changePaymentData = changePaymentData.copy(orderHistoryHeader = value)
            postChangePaymentData(changePaymentData)
        }
        _observeChangePaymentState.addSource(_orderHistoryFooter) { value ->
            changePaymentData = changePaymentData.copy(orderHistoryFooter = value)
            postChangePaymentData(changePaymentData)
        }
        _observeChangePaymentState.addSource(_paymentTiles) { value ->
            changePaymentData = changePaymentData.copy(paymentTiles = value)
            postChangePaymentData(changePaymentData)
        }
    }

    private fun setIdleState() {
        // Skips the assignment when already Idle, so observers aren't notified again when several
        // requests fail.
        if (_observeChangePaymentState.value != ChangePaymentState.Idle) {
            _observeChangePaymentState.value = ChangePaymentState.Idle
        }
    }

    /**
     * A null tile does nothing; otherwise the state stays Loading until the coroutine ends in Idle
     * or Success.
     */
    private fun loadBanks(tile: PaymentTile?) {
        tile ?: return
        _observeChangePaymentState.value = ChangePaymentState.Loading
        viewModelScope.launch {
            try {
                val result = paymentDaoAsync.getPaymentMethods(tile.groupId, true,
                    totalPrice) as BaseServerResponse
                if (result.isSuccess) {
                    // Loaded tiles from the chosen tile's group, passed along with the banks in
                    // the Banks payload.
                    val paymentTiles = arrayListOf<PaymentTile>()
                    _paymentTiles.value?.let {
                        paymentTiles.addAll(it.filter { unfiltered -> unfiltered.groupId == tile.groupId })
                    }

                    // With no pay-by-link data, nothing is emitted and the state returns to Idle.
                    if ((result.value as TransactionAvailablePayMethods?) == null ||
                        (result.value as TransactionAvailablePayMethods).PayByLinks == null) { setIdleState(); return@launch }

                    val allowedBanks = arrayListOf<Bank>()
                    // Banks with id 0 are dropped before their pay methods are filtered.
                    val payByLinks = (result.value as TransactionAvailablePayMethods).PayByLinks
                        ?.filter { it.id != 0 }
                    // keep only the bank pay methods that match one of the loaded payment tiles
                    payByLinks?.forEach { bank ->
                        val currentPayMethods = bank.payMethods
                        val allowedPayMethods = arrayListOf<BankPayType>()
                        currentPayMethods.forEach {
                            // Compares against every loaded tile, not only those of the chosen
                            // group. For example, with loaded tiles of typeId 6 and 7, a bank
                            // offering types 7 and 9 keeps only 7.
                            if (_paymentTiles.value?.any { db -> it?.paymentTypeId == db.typeId } == true) {
                                allowedPayMethods.add(it!!)
                            }
                        }
                        // Replaces the list on the bank object taken from the response.
                        bank.payMethods = allowedPayMethods
                    }
                    // A bank whose pay methods were all filtered out is dropped and never reaches
                    // the screen.
                    allowedBanks.addAll(payByLinks?.filter { it.payMethods.isNotEmpty() } ?: emptyList())
                    // Both events carry the same Banks payload built from allowedBanks.
                    _observeSelectedPaymentMethodEvent.value =
                        OneShotEvent(PaymentMethodType.Banks(allowedBanks, paymentTiles))
                    _observeBankPaymentMethodEvent.value = OneShotEvent(PaymentMethodType.Banks(allowedBanks, paymentTiles))
                    // Re-posts the current changePaymentData as Success without the isComplete
                    // check, ending the Loading set at the start.
                    _observeChangePaymentState.value = ChangePaymentState.Success(changePaymentData)
                } else {
                    setIdleState()
                }
            } catch (ex: Exception) {
                // errors while loading banks return the state to Idle
                setIdleState()
            }
        }
    }

    /**
     * Fetches the footer for the logged-in user's order; success feeds the footer source of the
     * mediator, and failure resets to Idle.
     */
    private fun loadOrderHistoryFooter(orderId: Int, orderToken: String) {
        orderDao.orderHistoryFooter(
            loginHelper.userId,
            orderId,
            orderToken
        ).enqueue(object : BaseWebApiCallbackV5<OrderHistoryFooter.ServerResponse>(webApiViewProvider) {
            override fun onSuccess(
                body: OrderHistoryFooter.ServerResponse?,
                response: Response<OrderHistoryFooter.ServerResponse>,
                call: Call<OrderHistoryFooter.ServerResponse>
            ) {
                _orderHistoryFooter.value = body!!.value
            }

            override fun onFailure(call: Call<OrderHistoryFooter.ServerResponse>, t: Throwable) {
                super.onFailure(call, t)
                setIdleState()
            }
        })
    }

    /**
     * Fetches the header in the same way as the footer, feeding the header source of the mediator.
     */
    private fun loadOrderHistoryHeader(orderId: Int, orderToken: String) {
        orderDao.orderHistoryHeader(
            loginHelper.userId,
            orderId,
            orderToken
        ).enqueue(object : BaseWebApiCallbackV5<OrderHistoryHeader.ServerResponse>(webApiViewProvider) {
            override fun onSuccess(
                body: OrderHistoryHeader.ServerResponse?,
                response: Response<OrderHistoryHeader.ServerResponse>,
                call: Call<OrderHistoryHeader.ServerResponse>
            ) {
                _orderHistoryHeader.value = body!!.value
            }

            override fun onFailure(call: Call<OrderHistoryHeader.ServerResponse>, t: Throwable) {
                super.onFailure(call, t)
                setIdleState()
            }
        })
    }

    /**
     * Sets Loading first, then starts all three requests at once; they finish independently, and
     * the mediator decides when Success is posted.
     */
    fun loadOrderDetails(orderId: Int, orderToken: String) {
        _observeChangePaymentState.value = ChangePaymentState.Loading
        loadOrderHistoryHeader(orderId, orderToken)
        loadOrderHistoryFooter(orderId, orderToken)
        loadPaymentTiles()
    }

    fun selectPaymentTile(tile: PaymentTile?) {
        // typeIds 1, 3 and 5 map to an empty Banks placeholder that only routes the call to
        // loadBanks. A null tile or an unlisted typeId yields Unknown.
        val paymentType = when (tile?.typeId) {
            1 -> {
                PaymentMethodType.Banks(listOf(), listOf())
            }
            2 -> PaymentMethodType.Personal(tile)
            3 -> {
                PaymentMethodType.Banks(listOf(), listOf())
            }
            5 -> {
                PaymentMethodType.Banks(listOf(), listOf())
            }
            6 -> PaymentMethodType.Blik(tile)
            11 -> PaymentMethodType.BlikOneClick(tile)
            7 -> PaymentMethodType.Card(tile)
            8 -> PaymentMethodType.Gpay(tile)

            else -> PaymentMethodType.Unknown
        }
        // Personal tiles go to the tile event through postValue. Banks wait for loadBanks, which
        // emits the real lists. Every other type, Unknown included, is sent at once on both method
        // events.
        if (paymentType is PaymentMethodType.Personal) {
            _observeSelectedTileEvent.postValue(OneShotEvent(paymentType.paymentTile))
        } else if (paymentType is PaymentMethodType.Banks) {
            loadBanks(tile)
        } else {
            _observeSelectedPaymentMethodEvent.value = OneShotEvent(paymentType)
            _observeBankPaymentMethodEvent.value = OneShotEvent(paymentType)
        }
        // Stored after dispatch and whatever the type, so passing a null tile clears the
        // selection.
        selectedTile = tile
    }

    fun setSelectedTile(tile: PaymentTile?) {
        selectedTile = tile
    }

    fun getSelectedTile() = selectedTile

    /**
     * Idle after failures or missing bank data, Loading while requests run, and Success carrying
     * the merged data.
     */
    sealed class ChangePaymentState {
        object Idle : ChangePaymentState()
        object Loading : ChangePaymentState()
        data class Success(val changePaymentData: ChangePaymentData): ChangePaymentState()
    }
}
