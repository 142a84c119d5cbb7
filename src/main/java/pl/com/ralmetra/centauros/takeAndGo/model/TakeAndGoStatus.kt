/*
 * Immutable pair of flags: whether take-and-go is available and whether history exists.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoStatus(
    val isAvailable: Boolean,
    val hasHistory: Boolean
)
