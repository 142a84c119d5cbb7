/*
 * Loads an order's price summary for the PayU screen from one of two endpoints and turns it into
 * an OrderSummaryState that observers read through getStateLiveData. Callers set orderId and
 * takeAndGo before calling loadOrderDetails; the standard path also needs paymentToken.
 * loadOrderDetails uses these to pick either the take-and-go request or the standard order-history
 * request. Each response is mapped by its own apply method, and on the standard path this also
 * fills the read-only containerType and deliveryCost. Both apply methods end in setState, so the
 * latest state is kept in a field as well as published.
 */
package pl.com.ralmetra.centauros.payU

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary
import pl.com.ralmetra.centauros.payU.model.AlternativeBlik
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderHistoryDetails

import retrofit2.Call
import retrofit2.Response

import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

class PayUViewModel(
        private val loginHelper: LoginHelper,
        private val orderDao: OrderDao,
        private val takeAndGoDao: TakeAndGoDao
) : BaseViewModel() {

    /**
     * Both request paths use this, so it has to be set before loadOrderDetails; 0 is its unset
     * value.
     */
    var orderId = 0
    var paymentToken: String = ""
    /**
     * Selects the request and mapper in loadOrderDetails: true uses takeAndGoDao and
     * applyTakeAndGoDetails, false uses orderDao and applySummary.
     */
    var takeAndGo: Boolean = false
    var orderNumber: String? = null
    var alternativeBliks: List<AlternativeBlik> = ArrayList<AlternativeBlik>()

    val loadingLiveData = MutableLiveData<Boolean>()

    private val stateLiveData = MutableLiveData<OrderSummaryState>()
    fun getStateLiveData(): MutableLiveData<OrderSummaryState> = stateLiveData

    private var state: OrderSummaryState? = null

    /**
     * Stays -1 until applySummary runs, and also when the summary carries no container type; the
     * take-and-go path never changes it.
     */
    var containerType: Int = -1
        private set

    var deliveryCost: Double = 0.0
        private set

    /** No PayU entry hands a delivery type in; it stays -1 (the summary then reads "for delivery"). */
    val deliveryType: Int = -1

    /**
     * setValue needs the main thread; Retrofit on Android delivers enqueue callbacks there, and
     * that is where both apply methods are called from.
     */
    private fun setState(state: OrderSummaryState) {
        this.state = state
        stateLiveData.setValue(state)
    }

    fun loadOrderDetails() {

        if (takeAndGo) {
            val call = takeAndGoDao.getOrderDetails(orderId)
            call.enqueue(
                    object : BaseWebApiCallbackV5<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>(webApiViewProvider) {
                        override fun onResponse(call: Call<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>, response: Response<BaseServerResponseV5<TakeAndGoOrderHistoryDetails>>) {
                            // The superclass handling runs first; the body is then mapped only for
                            // an HTTP success with non-null data, so any other response leaves the
                            // state unchanged.
                            super.onResponse(call, response)
                            if (response.isSuccessful) {
                                response.body()?.data?.let { applyTakeAndGoDetails(it) }
                            }
                        }
                    }
            )
        } else {
            val call = orderDao.orderHistoryPayment(loginHelper.userId, orderId, paymentToken)
            call.enqueue(object : BaseWebApiCallbackV5<OrderHistorySummary.ServerResponse>(webApiViewProvider) {
                override fun onSuccess(response: OrderHistorySummary.ServerResponse?, response2: Response<OrderHistorySummary.ServerResponse>, call: Call<OrderHistorySummary.ServerResponse>) {
                    // On this path success is read from the body's own isSuccess flag, so a null
                    // body or a false flag publishes nothing.
                    if (response?.isSuccess == true) {
                        applySummary(response.value)
                    }
                }
            })
        }
    }

    fun applySummary(details: OrderHistorySummary) {
        this.deliveryCost = details.sumDeliveryByPackagesOrByOneOption
        this.containerType = details.containerType?.id ?: -1
        // The promotion total is the gap between the product sums before and after discounts, e.g.
        // 120.0 - 100.0 gives 20.0.
        val productsPromotionsSum: Double = details.sumProductsWithoutDiscouns - details.sumProductsWithDiscounts
        val discouns = ArrayList<SummaryLine>()
        // A promotion without a display name gets an empty label rather than being dropped.
        details.promotions?.forEach { discouns.add(SummaryLine(price = it.value, name = it.displayName ?: "")) }

        setState(OrderSummaryState(
                totalPrice = details.sumOrder,
                totalDiscountPrice = productsPromotionsSum,
                goodsPrice = details.sumProductsWithDiscounts,
                discouns = discouns
        ))
    }

    fun applyTakeAndGoDetails(details: TakeAndGoOrderHistoryDetails) {
        // Missing prices count as 0.0: with price 50.0 and finalPrice 45.0 the discount is 5.0 and
        // total and goods are both 45.0; with finalPrice null the whole 50.0 becomes discount and
        // the total is 0.0.
        val totalPrice = details.price ?: 0.0
        val totalDiscountPrice: Double = totalPrice - (details.finalPrice ?: 0.0)
        val discouns = ArrayList<SummaryLine>()
        details.discounts?.forEach { discouns.add(SummaryLine(price = it.value, name = it.name)) }

        setState(OrderSummaryState(
                totalPrice = details.finalPrice ?: 0.0,
                totalDiscountPrice = totalDiscountPrice,
                goodsPrice = details.finalPrice ?: 0.0,
                discouns = discouns
        ))
    }
}
