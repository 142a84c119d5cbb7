/*
 * Network model pairing a title with an optional list of string ids.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class AggregateResponse(
    val title: String,
    val ids: List<String>?
)
