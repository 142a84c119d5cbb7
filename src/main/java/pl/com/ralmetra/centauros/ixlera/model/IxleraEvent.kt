package pl.com.ralmetra.centauros.ixlera.model

/**
 * A plain event name with its params, which default to an empty map. Null values are left out when sent.
 */
data class IxleraEvent(
    val eventName: String,
    val params: Map<String, Any?> = emptyMap()
)
