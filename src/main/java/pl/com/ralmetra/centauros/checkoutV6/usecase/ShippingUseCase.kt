/*
 * Wraps shipping DAO calls so checkout code gets plain results instead of responses or exceptions.
 * Each method awaits one DAO call, keeps the value only when the response reports success, and
 * logs any thrown exception with Timber as a warning. A failure becomes null for the form and
 * invoice methods and an empty list for the saved-form methods, so callers must read those as
 * nothing loaded. The class holds no state beyond the injected DAO, so the methods can be called
 * in any order.
 */
package pl.com.ralmetra.centauros.checkoutV6.usecase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDaoAsync
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import timber.log.Timber

class ShippingUseCase @Inject constructor(
    val shippingDaoAsync: ShippingDaoAsync
){

    /**
     * Returns null on an unsuccessful response or an exception; price is passed through unchanged
     * and may be null.
     */
    suspend fun shippingForm(typeId: Int, price: Double?): FormField.List? {
        var result: FormField.List? = null
        try {
            val response = shippingDaoAsync.shippingFormAsync(typeId, price)
            if (response.isSuccess) {
                result = response.value
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return result
    }

    suspend fun shippingSaveList(): List<SavedForm> {
        var result: List<SavedForm> = emptyList()
        try {
            val response = shippingDaoAsync.getShippingSaveListAsync()
            if (response.isSuccess) {
                // The !! throws when a successful response has no value, and the catch below turns
                // that into the empty list.
                result = response.value!!
            }
        }catch (e: Exception){
            Timber.w(e)
        }
        return result
    }

    /**
     * Same name as the method above but returns the checkout.forms FormField type and takes no
     * price.
     */
    suspend fun shippingForm(typeId: Int): List<pl.com.ralmetra.centauros.checkout.forms.model.FormField>? {
        var result: MutableList<pl.com.ralmetra.centauros.checkout.forms.model.FormField>? = null
        try {
            val response = shippingDaoAsync.shippingForm(typeId, null)
            if (response.isSuccess) {
                // A value that is not a list makes this cast throw, and the catch turns that into
                // null.
                result = (response.value as MutableList<pl.com.ralmetra.centauros.checkout.forms.model.FormField>?)
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return result
    }

    suspend fun shippingSaveListV2(): List<pl.com.ralmetra.centauros.checkout.forms.model.SavedForm> {
        var result: List<pl.com.ralmetra.centauros.checkout.forms.model.SavedForm> = emptyList()
        try {
            val response = shippingDaoAsync.getShippingSaveList()
            if (response.isSuccess) {
                result = response.value!!
            }
        }catch (e: Exception){
            Timber.w(e)
        }
        return result
    }

    /**
     * Returns null when the invoice messages for this price cannot be loaded.
     */
    suspend fun loadInvoiceMessage(price: Double): List<InvoiceMessage>? {
        var result: MutableList<InvoiceMessage>? = null
        try {
            val response = shippingDaoAsync.getInvoiceMessages(price)
            if (response.isSuccess) {
                result = (response.value as MutableList<InvoiceMessage>?)
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return result
    }

}
