/*
 * Default limit on pending payloads in ScreenshotSendingControllerImpl before it clears them.
 */
package io.cux.analytics_sdk.sender

const val MAX_SIZE_SCREENSHOTS_QUEQUE: Int = 5
