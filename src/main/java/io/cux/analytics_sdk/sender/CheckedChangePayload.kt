/*
 * Records a checked-state change as a persisted "change" action, flattening the new value, the
 * vx/vy values and the view bounds into its data map.
 */
package io.cux.analytics_sdk.sender

/**
 * An empty createdAt is replaced by a fresh createdAt() value when the map is built.
 */
data class CheckedChangePayload(
    val value: Boolean,
    val vx: Int,
    val vy: Int,
    val viewX1: Int,
    val viewY1: Int,
    val viewX2: Int,
    val viewY2: Int,
    val createdAt: String,
    val pathname: String
) : PersistPayload(
    action = "change",
    data = mapOf(
        "vx" to vx,
        "vy" to vy,
        "value" to value,
        "viewX1" to viewX1,
        "viewY1" to viewY1,
        "viewX2" to viewX2,
        "viewY2" to viewY2,
        "pathname" to pathname,
        "createdAt" to createdAt.ifEmpty { createdAt() }
    )
)
