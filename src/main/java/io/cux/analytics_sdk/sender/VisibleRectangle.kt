package io.cux.analytics_sdk.sender

/**
 * The visible area of an activity or fragment on screen, in pixels.
 */
data class VisibleRectangle(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val width: Int,
    val height: Int,
) {
    fun toData(): Map<String, Int> = mapOf(
        "left" to left,
        "top" to top,
        "right" to right,
        "bottom" to bottom,
        "width" to width,
        "height" to height,
    )

    companion object {
        val EMPTY = VisibleRectangle(0, 0, 0, 0, 0, 0)
    }
}
