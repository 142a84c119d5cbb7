/*
 * Holds one payment's name, ids, paid amount and display flags; only withMinus is mutable, and it
 * starts false.
 */
package pl.com.ralmetra.centauros.order.model

data class Payment(
    val paymentName: String,
    val cardId: Int,
    val typeId: Int,
    val operatorId: Int,
    val pricePayed: Double,
    val isFreeDelivery: Boolean,
    val hasPopup: Boolean,
    val statusIconUrl: String?,
    var withMinus: Boolean = false
)
