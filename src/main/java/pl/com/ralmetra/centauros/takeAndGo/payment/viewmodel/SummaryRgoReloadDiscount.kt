/*
 * Asks the server for a new Take&Go summary for the chosen payment item and replaces
 * takeAndGoInformation with the returned data. Only items with a quantity above zero are sent as
 * Product entries. Progress is set to false whether the call succeeds, gets a non-success response
 * or throws.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.provider.Settings

import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.takeAndGo.model.Product
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoSummaryBody
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPayment
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

import timber.log.Timber

suspend fun TakeAndGoPaymentViewModel.summaryRgoReloadDiscount(paymentItem: TakeAndGoPaymentItem) {
    val androidId = Settings.Secure.getString(CentaurosApp.context.contentResolver, Settings.Secure.ANDROID_ID)
    // Item id 2 is sent with operator 0. Every other id has its operator resolved through
    // getOperatorId.
    val payment = if (paymentItem.id != 2) {
        TakeAndGoPayment("", paymentItem.id, getOperatorId(paymentItem.operatorId), true)
    } else {
        TakeAndGoPayment("", 2, 0, true)
    }
    val items = mutableListOf<Product>()
    takeAndGoInformation.value?.items?.filter { it.quantity > 0 }?.forEach {
        items.add(Product(it.id, it.quantity))
    }
    try {
        // Shop 735 is used when no shop information is available
        val response = takeAndGoDao.getSummaryV2(
            TakeAndGoSummaryBody(androidId!!, items, shopInformation?.shopNumber ?: 735, takeAndGoInformation.value?.sngId, payment, true)
        )
        // A non-success response leaves takeAndGoInformation as it was.
        if (response.isSuccessful) {
            takeAndGoInformation.postValue(response.body()?.data)
        }
        progress.postValue(false)
    } catch (exception: Exception) {
        progress.postValue(false)
        Timber.w(exception)
    }
}
