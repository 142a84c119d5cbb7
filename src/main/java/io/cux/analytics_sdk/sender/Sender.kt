/*
 * Public contract of the event sender, which also gets network callbacks as a NetworkListener; it
 * covers setup with a context and token, registering activities and starting and stopping the
 * ticker.
 */
package io.cux.analytics_sdk.sender

import android.app.Activity
import android.content.Context
import io.cux.analytics_sdk.sender.network.NetworkListener

public interface Sender: NetworkListener {

  public fun init(context: Context, token: String)

  public fun registerActivity(activity: Activity)

  public fun closeConnection()

  public fun startTicker()

  public fun stopTicker()

  public fun sendViewPort(width: Int, height: Int)

  public fun sendRotation(degree: Int)

  public fun sendScreenshot(
    screenshot: String,
    scale: Int,
    forceSend: Boolean,
    activityName: String,
    fragmentsNames: List<String>
  )

  /**
   * Takes the raw row, whereas send takes a ready Payload.
   */
  public fun sendScroll(payload: ScrollPayloadRow)

  public fun send(payload: Payload)

  public fun sendDuplicatingData(payload: PersistPayload)
}
