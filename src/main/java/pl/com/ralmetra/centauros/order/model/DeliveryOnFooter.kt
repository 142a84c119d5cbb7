/*
 * Mutable delivery details: a type id defaulting to 0, plus nullable texts.
 */
package pl.com.ralmetra.centauros.order.model

class DeliveryOnFooter(
        var typeId: Int = 0,
        var nameOnSummary: String?,
        var infoHoursOfReceiving: String?,
        var commentToCourier: String?
)
