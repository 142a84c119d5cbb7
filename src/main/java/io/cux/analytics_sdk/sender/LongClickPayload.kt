/*
 * Packs a long-click event's coordinates and pathname into a "longClick" persist payload data map.
 */
package io.cux.analytics_sdk.sender

internal data class LongClickPayload(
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
    action = "longClick",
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
        "createdAt" to (createdAt.ifEmpty { null } ?: createdAt())
    )
)
