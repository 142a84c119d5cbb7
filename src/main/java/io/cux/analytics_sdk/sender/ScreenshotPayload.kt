/*
 * Wraps a captured screenshot as a persistable "screenshot" action whose data map holds the hash,
 * scale, activity and fragment names, a creation stamp and the image string.
 */
package io.cux.analytics_sdk.sender

data class ScreenshotPayload(
  val screenshot: String,
  val scale: Int,
  val screenshotHashcode: Int,
  val activityName: String,
  val fragmentsNames: List<String>,
) : PersistPayload(
  action = "screenshot",
  data = mutableMapOf<String, Any>(
    "hash" to screenshotHashcode,
    "scale" to scale,
    "activityName" to activityName,
    "fragmentsNames" to fragmentsNames,
  ).apply {
    put("createdAt", createdAt())
    put("screenshot", screenshot)
  }
)
