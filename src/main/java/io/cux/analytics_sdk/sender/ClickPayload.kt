/*
 * Records a tap as a persisted "click" action, flattening its point, the vx/vy values and the view
 * bounds into its data map.
 */
package io.cux.analytics_sdk.sender

/**
 * A non-empty createdAt is kept, and an empty one is replaced by createdAt().
 */
data class ClickPayload(
    val x: Int,
    val y: Int,
    val vx: Int,
    val vy: Int,
    val viewX1: Int,
    val viewY1: Int,
    val viewX2: Int,
    val viewY2: Int,
    val createdAt: String,
    val pathname: String
) : PersistPayload(
    action = "click",
    data = mapOf(
        "x" to x,
        "y" to y,
        "vx" to vx,
        "vy" to vy,
        "viewX1" to viewX1,
        "viewY1" to viewY1,
        "viewX2" to viewX2,
        "viewY2" to viewY2,
        "pathname" to pathname,
        "createdAt" to createdAt.ifEmpty { createdAt() }
    )
)
