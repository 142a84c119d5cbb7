/*
 * Mutable footer payment data; only nameForDetails has no default, so every constructor call must
 * pass it.
 */
package pl.com.ralmetra.centauros.order.model

class PaymentOnFooter(
        var hasPopup : Boolean = false,
        var nameForDetails : String?,
        var typeId : Int = 0,
        var groupId : Int = 0,
        var operatorId : Int = 0,
        var isFreeDelivery : Boolean = false)
