/*
 * Touch event whose coordinates and pathname go into the data map under same-named keys. An empty
 * createdAt is replaced with a fresh createdAt() value when the object is built.
 */
package io.cux.analytics_sdk.sender

data class ScreenTouchPayload(
        val x: Int,
        val y: Int,
        val vx: Int,
        val vy: Int,
        val pathname: String,
        val createdAt: String
) : PersistPayload(
        "touchScreen",
        mapOf(
                "x" to x,
                "y" to y,
                "vx" to vx,
                "vy" to vy,
                "pathname" to pathname,
                createdAtKey to (if (createdAt.length > 0) createdAt else createdAt())
        )
)
