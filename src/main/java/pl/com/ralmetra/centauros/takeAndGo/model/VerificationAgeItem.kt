/*
 * Models a closed set of item kinds, each a data class holding messages, an order response, a
 * single discount, an expand flag with an order, or a payment amount.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

sealed class VerificationAgeItem {
    data class VerificationMessages(val messages: List<TakeAndGoMessages>?) : VerificationAgeItem()
    data class VerificationBarCode(
        val takeAndGoOrderResponse: TakeAndGoOrderResponse?,
        val messages: List<TakeAndGoMessages>?
    ) : VerificationAgeItem()

    data class VerificationPriceContainer(val takeAndGoOrderResponse: TakeAndGoOrderResponse?) :
        VerificationAgeItem()

    data class VerificationDiscounts(val discounts: TakeAndGoDiscount?) : VerificationAgeItem()
    data class VerificationExpanded(
        val expand: Boolean,
        val takeAndGoOrderResponse: TakeAndGoOrderResponse?
    ) : VerificationAgeItem()

    data class VerificationTotalPayment(val priceToPay: Double?) : VerificationAgeItem()

    /**
     * Returns true only when other is non-null and has exactly the same runtime class; field
     * values play no part in this comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return !(javaClass != other?.javaClass)
    }

    /**
     * Hashes by class alone, so it stays consistent with equals above.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
