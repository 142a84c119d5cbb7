/*
 * Pairs a text message with a numeric timestamp as one immutable value.
 */
package pl.com.ralmetra.centauros.productAvailability.model

data class AvailabilityUpdatedOn(val message: String, val timestamp: Long)
