/*
 * Parses the server's ready payload into screenshot settings. A missing "screenshots" object
 * throws, while missing fields take the defaults.
 */
package io.cux.analytics_sdk.sender

import org.json.JSONObject

data class RemoteConfig(val screenshots: ScreenshotConfig) {
    companion object {
        fun fromJson(json: String): RemoteConfig {
            val screenshotsJson = JSONObject(json).getJSONObject("screenshots")
            val mobile = screenshotsJson.optInt("mobile", DEFAULT_MOBILE)
            val wifi = screenshotsJson.optInt("wifi", DEFAULT_WI_FI)
            val sampling = screenshotsJson.optInt("sampling", DEFAULT_SAMPLING)
                    .let { it.takeIf { (500..10000).contains(it) } ?: DEFAULT_SAMPLING }
            return RemoteConfig(ScreenshotConfig(mobile, wifi, sampling))
        }
    }
}
