/*
 * Defines a closed set of item kinds, each holding one piece of order data: messages, an order
 * response, an expand flag, a payment amount or discounts. Because the class is sealed, a when
 * over these subtypes can be exhaustive.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.model

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse

sealed class VerificationAgeItem {

    // Items of the same subtype are treated as equal at this level
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps instances of two different subtypes unequal.
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing only the class keeps hashCode consistent with the class-only equals above.
        return javaClass.hashCode()
    }

    /**
     * As a data class whose parent equals and hashCode are not final, it generates its own
     * versions from constructor values.
     */
    data class VerificationMessages(
        val messages: List<TakeAndGoMessages>?
    ): VerificationAgeItem()

    data class VerificationBarCode(
        val takeAndGoOrderResponse: TakeAndGoOrderResponse?,
        val messages: List<TakeAndGoMessages>?
    ): VerificationAgeItem()

    data class VerificationExpanded(
        val expand: Boolean,
        val takeAndGoOrderResponse: TakeAndGoOrderResponse?
    ): VerificationAgeItem()

    data class VerificationPriceContainer(
        val takeAndGoOrderResponse: TakeAndGoOrderResponse?
    ): VerificationAgeItem()

    data class VerificationTotalPayment(
        val priceToPay: Double?
    ): VerificationAgeItem()

    data class VerificationDiscounts(
        val discounts: TakeAndGoDiscount?
    ): VerificationAgeItem()
}
