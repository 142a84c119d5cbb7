/*
 * Lists the states a status step can take; OrderStatusHistoryModel defaults to NonCheck.
 */
package pl.com.ralmetra.centauros.order.model

enum class StatusType {
    Check,
    Current,
    NonCheck,
    Last
}
