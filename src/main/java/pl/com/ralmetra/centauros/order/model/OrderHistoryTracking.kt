/*
 * Holds an order's tracking number and tracking link, both nullable.
 */
package pl.com.ralmetra.centauros.order.model

class OrderHistoryTracking (
        var linkToTracking: String?,
        var trackingNumber: String?
)
