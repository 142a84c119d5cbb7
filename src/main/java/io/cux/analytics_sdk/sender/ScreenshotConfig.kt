package io.cux.analytics_sdk.sender

/**
 * Every instance built in these files has sampling within 500..10000.
 */
data class ScreenshotConfig(val mobile: Int, val wifi: Int, val sampling: Int)
