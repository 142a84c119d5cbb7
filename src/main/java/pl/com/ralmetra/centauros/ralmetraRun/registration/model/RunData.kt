/*
 * Two boolean registration flags, compared and copied by value as a data class.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.model

data class RunData(
    val anonymous: Boolean,
    val wheelchair: Boolean
)
