package io.cux.analytics_sdk.sender

/**
 * Every instance built in these files has sampling within 500..10000.
 */
data class ScreenshotConfig(val mobile: Int, val wifi: Int, val sampling: Int)

/**
 * Until the server's config arrives no screenshots are taken on any network.
 */
val screenshotConfig_Empty_Off = ScreenshotConfig(mobile = 0, wifi = 0, sampling = 1000)
