/*
 * Immutable wrapper around one accepted flag, so equality compares only that flag.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoStatusAgreement(
    val isAccepted: Boolean
)
