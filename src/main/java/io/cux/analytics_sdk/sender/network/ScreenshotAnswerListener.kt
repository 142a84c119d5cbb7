/*
 * Receives the server's answer on whether a screenshot, identified by its hash, is available.
 */
package io.cux.analytics_sdk.sender.network

interface ScreenshotAnswerListener {
    fun onAnswer(screenshotHash: Int, isAvailable: Boolean)
}
