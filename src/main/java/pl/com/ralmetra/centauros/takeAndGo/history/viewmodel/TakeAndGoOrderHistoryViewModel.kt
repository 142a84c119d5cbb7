/*
 * Drives the detail view of one past Take and Go order and its cancellation. loadOrderDetails sets
 * Loading and then enqueues the details request. Its callback replaces that state with
 * SuccessOrderDetails or Error in stateData. cancelOrder records an analytics event, posts a
 * WORKING ProductOperation, and then posts SUCCESS or FAILED from an IO coroutine. fetchInvoiceUrl
 * only builds the invoice request and returns its URL, and refresh re-sends the current details
 * state to observers.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.viewmodel

import javax.inject.Inject
import pl.com.ralmetra.centauros.data.PaymentTypeEvent
import pl.com.ralmetra.centauros.data.SnowPlowHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryDetails
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

class TakeAndGoOrderHistoryViewModel @Inject constructor(
    private val takeAndGoDao: TakeAndGoDao,
    val loginHelper: LoginHelper,
    private val snowPlowHelper: SnowPlowHelper
) : BaseViewModel() {

    private val stateData = MutableLiveData<OrderDetailsState>()

    private val stateLiveData: LiveData<OrderDetailsState> = stateData

    private val operationData = MutableLiveData<ProductOperation>()
    private val operationLiveData: LiveData<ProductOperation> = operationData

    private var page = 1
    private var initialLoad = true


    fun cancelOrder(id: Int) {
        // The analytics event is sent before the request, so it is recorded whether or not the
        // cancellation succeeds.
        snowPlowHelper.trackEvent(PaymentTypeEvent(2))
        operationData.postValue(ProductOperation(OperationState.WORKING))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // awaitResponse suspends until the reply arrives. Any non-2xx reply takes the
                // FAILED branch below.
                val request = takeAndGoDao.cancelOrderById(id).awaitResponse()
                if (request.isSuccessful) {
                    operationData.postValue(
                        ProductOperation(
                            OperationState.SUCCESS, "Transakcja została anulowana"
                        )
                    )
                } else {
                    operationData.postValue(
                        ProductOperation(
                            OperationState.FAILED, "Spróbuj ponownie później"
                        )
                    )
                }
            } catch (e: Exception) {
                // Transport errors and other exceptions give the same FAILED result as an
                // unsuccessful reply.
                operationData.postValue(
                    ProductOperation(
                        OperationState.FAILED, "Spróbuj ponownie później"
                    )
                )
            }
        }
    }

    sealed class OrderDetailsState {
        object Loading : OrderDetailsState()

        object Error : OrderDetailsState()

        data class SuccessOrderDetails(val takeAndGoOrderDetails: TakeAndGoOrderHistoryDetails?) : OrderDetailsState()
    }

    fun getOrderDetailsLiveData() = stateLiveData

    fun loadOrderDetails(id: Int) {
        // Assigning value directly requires a main-thread call. Retrofit's enqueue on Android
        // delivers its callbacks on the main thread, which lets them assign value too.
        stateData.value = OrderDetailsState.Loading
        takeAndGoDao.getOrderDetails(id).enqueue(
            object : BaseWebApiCallbackV5<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>(
                webApiViewProvider
            ) {
                override fun onFailure(call: Call<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>, t: Throwable) {
                    super.onFailure(call, t)
                    // The base class handles the failure first; the Error state is set only after
                    // that.
                    stateData.value = OrderDetailsState.Error
                }

                override fun onResponse(
                    call: Call<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>,
                    response: Response<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>
                ) {
                    super.onResponse(call, response)
                    // A non-successful HTTP reply sets no state here, so stateData stays at
                    // Loading unless the base callback reacts.
                    if (response.isSuccessful) {
                        // A missing body or data field gives null, which SuccessOrderDetails
                        // accepts as it is.
                        val takeAndGoOrderDetails = response.body()?.data
                        stateData.value = OrderDetailsState.SuccessOrderDetails(takeAndGoOrderDetails)
                    }
                }
            })
    }

    fun getOperationLiveData(): LiveData<ProductOperation> {
        return operationLiveData
    }

    fun getTakeAndGoDao(): TakeAndGoDao {
        return takeAndGoDao
    }

    suspend fun fetchInvoiceUrl(id: Int) : String {
        return withContext(Dispatchers.IO) {
            try {
                // request() only returns the built request without sending it, so no network call
                // happens and only its URL is used.
                val request = takeAndGoDao.fetchInvoice(id).request()
                 request.url.toString()
            } catch (e: Exception) {
                // On any exception the trace is printed and an empty string is returned instead of
                // throwing.
                e.printStackTrace()
                ""
            }
        }
    }

    // Re-emits the current state so observers are notified again
    fun refresh() {
        // Setting the same value again raises LiveData's version, so active observers are called
        // again. If no state was ever set, they receive null.
        stateData.value = stateData.value
    }
}
