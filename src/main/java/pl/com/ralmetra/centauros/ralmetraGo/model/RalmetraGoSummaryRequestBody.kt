/*
 * Wraps a list of RalmetraGoEntity items as one request body.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoSummaryRequestBody(
    val items: List<RalmetraGoEntity>
)
