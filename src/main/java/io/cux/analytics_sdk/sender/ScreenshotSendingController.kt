/*
 * Tracks screenshot payloads, keyed by hash, that are waiting for an availability answer.
 */
package io.cux.analytics_sdk.sender

interface ScreenshotSendingController {

  fun queueSize(): Int

  fun checkScreenshotPayload(payload: ScreenshotPayload): CheckPayload

  fun handleAnswer(screenshotHash: Int, isAvailable: Boolean): ScreenshotPayload?

}
