/*
 * Holds one flag saying whether an agreement was accepted.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

data class TakeAndGoStatusAgreement(
    val isAccepted: Boolean
)
