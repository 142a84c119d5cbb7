/*
 * Mutable refund record with date and status texts, a description, and a price defaulting to 0.0.
 */
package pl.com.ralmetra.centauros.order.model

class OrderHistoryRefund (
        var dateAdd: String?,
        var dateEnd: String?,
        var statusName: String?,
        var refundPrice: Double = 0.0,
        var status: String?,
        var description: String?
)
