/*
 * Contract for capturing an activity's screen and handing the image to a Sender.
 */
package io.cux.analytics_sdk.screenshotshandler

import android.app.Activity

import io.cux.analytics_sdk.sender.Sender

interface ScreenshotsHandler {
    fun makeScreenshot(activity: Activity, sender: Sender, forceSend: Boolean = false)
}
