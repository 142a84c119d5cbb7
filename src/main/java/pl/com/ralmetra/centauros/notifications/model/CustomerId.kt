package pl.com.ralmetra.centauros.notifications.model

/**
 * The id of the customer that a notifications response belongs to.
 */
data class CustomerId(val id: Int)
