package io.cux.analytics_sdk.touchy

/**
 * Which views findViewAt accepts.
 */
enum class InteractiveType {
    Clickable,
    LongClickable,
}
