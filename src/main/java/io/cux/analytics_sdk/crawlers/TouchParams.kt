package io.cux.analytics_sdk.crawlers

/**
 * Where the screen was touched, in screen pixels.
 */
internal data class TouchParams(
    val x: Int,
    val y: Int,
)
