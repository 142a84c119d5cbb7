/*
 * Drives an order-details screen: it loads an order's header and then, when allowed, its item
 * details, and exposes the outcome as one OrderDetailsState through LiveData. Order actions
 * (cancel, confirm, confirm-or-cancel, payment change) call the server through OrderDao callbacks
 * or OrderDaoAsync coroutines and, on success, call loadOrderDetails again so the screen reflects
 * the server's new state. Most actions post LoadingState first, and a failed load or cancel moves
 * the state to ErrorState. The Rx subscription for loading is kept in orderDisposable and disposed
 * on reload and in onCleared. Bank changes report separately through paymentFormResult.
 */
package pl.com.ralmetra.centauros.order.viewModel

import analytics.SnackBarHelper
import analytics.SnowPlowHelper
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.utils.Event as OneShotEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import orderdetails.LoadOrderDetailsUseCase
import orderdetails.LoadOrderHeaderUseCase
import orderdetails.OrderDetailData
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.checkoutV6.model.PaymentAddress
import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.OrderVersionApp
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.shipping.model.FormField
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.analytics.ScreenType as AddSource
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

class OrderDetailsFragmentViewModel(
    val loginHelper: LoginHelper,
    private val orderDao: OrderDao,
    val orderDaoAsync: OrderDaoAsync,
    private val productAddingActionManager: ProductAddingActionManager,
    private val loadOrderHeaderUseCase: LoadOrderHeaderUseCase,
    val loadOrderDetailsUseCase: LoadOrderDetailsUseCase,
    private val snowPlowHelper: SnowPlowHelper
) : BaseViewModel() {

    /**
     * Holds the current header-and-details subscription, which is replaced on every
     * loadOrderDetails call.
     */
    private var orderDisposable: Disposable? = null
    private var cancelDisposable: Disposable? = null
    private var paymentDisposable: Disposable? = null

    private val _refreshEvent = MutableLiveData<OneShotEvent<Unit>>()
    val refreshEvents: LiveData<OneShotEvent<Unit>> = _refreshEvent

    private val _state = MutableLiveData<OrderDetailsState>()
    val stateLiveData: LiveData<OrderDetailsState> = _state

    private val _dialogState = MutableLiveData<DialogState>()
    val dialogStateLiveData: LiveData<DialogState> = _dialogState

    val toastMessage = MutableLiveData<String>()
    val paymentFormResult = MutableLiveData(false)
    var source: String = ""

    /**
     * LiveData dispatches every setValue even when the value is unchanged, so observers receive
     * the current state again. This must run on the main thread.
     */
    fun reemitState() {
        _state.value = _state.value
    }

    fun addOrderItemsToCart(
        context: Context?,
        webApiViewProvider: WebApiViewProvider
    ): LiveData<ProductOperation> {
        // IDs come only from a FullOrderDetails state. In the loading, error or header-only state
        // the list is empty, and addProducts is called with no IDs.
        val productsIds = (_state.value as? OrderDetailsState.FullOrderDetails)
            ?.orderDetailData
            ?.getHistoryPositionDatas()
            ?.map { it.evoId } ?: emptyList()

        // context is only checked for null. When it is null, a fresh MutableLiveData with no value
        // is returned, so the caller's observer never fires.
        return context?.let {
            productAddingActionManager.addProducts(
                webApiViewProvider,
                productsIds,
                AddSource.DASHBOARD_HOME,
                source
            )
        } ?: MutableLiveData()
    }

    fun cancelOrder(
        id: Int,
        orderToken: String,
        snackBarId: Int?
    ) {
        _state.value = OrderDetailsState.LoadingState
        // Tracking is skipped both for null and for 0.
        if (snackBarId != null && snackBarId != 0) {
            snowPlowHelper.track(SnackBarHelper(snackBarId))
        }
        // The cancel runs on the IO dispatcher, so results go through postValue. loadOrderDetails
        // is called from this background thread, which works because it also posts instead of
        // setting.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cancelResponse = orderDaoAsync.cancelOrder(
                    loginHelper.userId,
                    id,
                    orderToken
                )

                // Details are reloaded only after a successful cancel. Otherwise _state moves to
                // ErrorState.
                if (cancelResponse.isSuccess) {
                    loadOrderDetails(id, orderToken)
                } else {
                    _state.postValue(OrderDetailsState.ErrorState)
                }
            } catch (t: Exception) {
                _state.postValue(OrderDetailsState.ErrorState)
                Logger.error(t, "Cannot cancel order")
            }
        }
    }

    /**
     * Each call posts a new event object, so successive refreshes are delivered as separate
     * events.
     */
    fun emitRefresh() {
        _refreshEvent.postValue(OneShotEvent(Unit))
    }

    /**
     * operationType is sent as its decimal string. Unlike the other actions, no LoadingState is
     * set first; the state changes only when the reload starts.
     */
    fun confirmOrCancelOrder(id: Int, orderToken: String, operationType: Int) {
        val call =
            orderDao.orderHistoryConfirmOrCancel(id, orderToken, operationType.toString(), OrderVersionApp())

        call.enqueue(object :
            BaseWebApiCallbackV5<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(
                model: BaseServerResponse<Any>?,
                response: Response<BaseServerResponse<Any>>,
                call: Call<BaseServerResponse<Any>>
            ) {
                // Posts the joined success messages on success and the joined error messages
                // otherwise, one per line. A null model or a null list gives an empty string,
                // which is still posted.
                toastMessage.postValue(
                    if (model?.isSuccess == true)
                        model.successes?.joinToString("\n") ?: ""
                    else
                        model?.errors?.joinToString("\n") ?: ""
                )
                loadOrderDetails(id, orderToken)
            }
        })
    }

    fun confirmOrder(id: Int, orderToken: String) {
        // setValue requires the main thread. The screen stays in LoadingState until the reload in
        // onSuccess posts a new state.
        _state.value = OrderDetailsState.LoadingState
        val call = orderDao.orderHistoryConfirm(
            loginHelper.userId,
            id,
            orderToken,
            "5717",
            null
        )

        call.enqueue(object :
            BaseWebApiCallbackV5<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(
                model: BaseServerResponse<Any>?,
                response: Response<BaseServerResponse<Any>>,
                call: Call<BaseServerResponse<Any>>
            ) {
                loadOrderDetails(id, orderToken)
            }
        })
    }

    /**
     * Disposing here stops the Rx chain from posting to _state after the ViewModel is cleared.
     * Coroutines in viewModelScope are cancelled by the framework.
     */
    override fun onCleared() {
        orderDisposable?.dispose()
        paymentDisposable?.dispose()
        cancelDisposable?.dispose()
        super.onCleared()
    }

    fun loadOrderDetails(orderId: Int, orderToken: String) {
        // postValue lets this method be called from network callbacks and from the IO coroutine in
        // cancelOrder.
        _state.postValue(OrderDetailsState.LoadingState)

        val headerData = loadOrderHeaderUseCase.loadHeader(
            webApiViewProvider,
            orderId,
            orderToken
        ).toObservable()

        // Disposing the previous subscription first means that, when two loads overlap, only the
        // latest one can deliver a state.
        orderDisposable?.dispose()
        // With switchMap, a new header emission drops any details request still running for the
        // previous header. Each header yields either OnlyHeaderData or, after loadDetails emits,
        // FullOrderDetails combining the header with the details.
        orderDisposable = headerData.switchMap {
            // Cancelled orders show only the header unless the helper allows full details
            if (it.getStatusName()?.contains("Anulowane") == true && !loginHelper.isLoged) {
                Observable.just(
                    OrderDetailsState.OnlyHeaderData(
                        it
                    )
                )
            } else {
                loadOrderDetailsUseCase
                    .loadDetails(webApiViewProvider, orderId, orderToken)
                    .map { orderDetailData -> OrderDetailsState.FullOrderDetails(it, orderDetailData) }
            }
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every success path ends here; the single error handler below covers failures of
                // both the header and the details request.
                _state.postValue(it)
            }, { t ->
                _state.postValue(OrderDetailsState.ErrorState)
                Logger.error(t, "Cannot load order details")
            })
    }

    fun changePaymentType(orderId: Int, orderToken: String) {
        // Follows the same flow as confirmOrder: LoadingState, request, then a reload on success.
        _state.value = OrderDetailsState.LoadingState

        val call = orderDao.orderHistoryChangePayment(
            loginHelper.userId,
            orderId,
            orderToken,
            2
        )

        call.enqueue(object :
            BaseWebApiCallbackV5<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(
                model: BaseServerResponse<Any>?,
                response: Response<BaseServerResponse<Any>>,
                call: Call<BaseServerResponse<Any>>
            ) {
                loadOrderDetails(orderId, orderToken)
            }
        })
    }

    fun savePayPoForm(
        list: List<FormField>,
        orderId: Int,
        orderToken: String,
        bankId: Int,
        paymentTypeId: Int
    ) {
        // Builds the request from the submitted form fields, wrapped in a PaymentAddress, together
        // with the chosen bank and payment type.
        val bankChange = BankChange().apply {
            this.paymentTypeId = paymentTypeId
            this.bankId = bankId
            this.paymentAddress = PaymentAddress(list)
        }

        // launch is given no dispatcher, so it runs on viewModelScope's main dispatcher, and any
        // failure inside posts false.
        viewModelScope
            .launch {
                try {
                    val response = orderDaoAsync.changeBank(orderId, bankChange, orderToken)

                    // An exception from changeBank posts false to paymentFormResult.
                    if (response.isSuccess) {
                        paymentFormResult.postValue(true)
                    } else {
                        paymentFormResult.postValue(false)
                    }
                } catch (t: Exception) {
                    paymentFormResult.postValue(false)
                    Logger.error(t, "Cannot change bank")
                }
            }
    }

    /**
     * A load moves from LoadingState to one of the other three states: header only, header plus
     * details, or error.
     */
    sealed class OrderDetailsState {
        object LoadingState : OrderDetailsState()
        data class OnlyHeaderData(val orderHistoryHeader: OrderHistoryHeader) :
            OrderDetailsState()

        data class FullOrderDetails(
            val orderHistoryHeader: OrderHistoryHeader,
            val orderDetailData: OrderDetailData
        ) : OrderDetailsState()

        object ErrorState : OrderDetailsState()
    }

    /**
     * A two-value visibility state for a dialog, exposed through dialogStateLiveData.
     */
    sealed class DialogState {
        object DialogShown : DialogState()
        object DialogDismissed : DialogState()
    }
}
