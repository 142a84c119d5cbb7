/*
 * Wraps a single integer agreementType, with data class equality and copy.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpRegulationBody(
    val agreementType: Int
)
