/*
 * Holds pending screenshot payloads in a map keyed by screenshot hash, so that a later answer for
 * that hash can return the payload to send.
 */
package io.cux.analytics_sdk.sender

import io.cux.analytics_sdk.logger.CuxLog

class ScreenshotSendingControllerImpl(private val logger: CuxLog, private val maxSizeQueue: Int = MAX_SIZE_SCREENSHOTS_QUEQUE): ScreenshotSendingController {

  private val payloadsMap: MutableMap<Int, ScreenshotPayload> = LinkedHashMap()

  override fun queueSize(): Int = payloadsMap.size

  override fun checkScreenshotPayload(persistPayload: ScreenshotPayload): CheckPayload {
    // When full (5 by default), all pending entries are dropped at once rather than just the
    // oldest; a repeated hash overwrites its entry.
    if (payloadsMap.size >= maxSizeQueue) {
      payloadsMap.clear()
    }
    val result = persistPayload.toCheckPayload()
    payloadsMap[persistPayload.screenshotHashcode] = persistPayload
    return result
  }

  override fun handleAnswer(screenshotHash: Int, isAvailable: Boolean): ScreenshotPayload? {
    return payloadsMap.getOrDefault(screenshotHash, null)?.also { persistPayload ->
      payloadsMap.remove(persistPayload.screenshotHashcode)
    }?.let {
      // The entry is removed in both cases, but it is returned only when isAvailable is false.
      if (!isAvailable) it else null
    }
  }


}
