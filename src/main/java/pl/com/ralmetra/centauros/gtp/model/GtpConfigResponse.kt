/*
 * Bundles two required strings and the integer ekpValue; no field accepts null.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpConfigResponse(
    val congratulations: String,
    val description: String,
    val ekpValue: Int
)
