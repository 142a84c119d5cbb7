/*
 * Builds a screenshot reply from JSON. A missing "hash" gives 0 and a missing "isAvailable" gives
 * false, but invalid JSON throws.
 */
package io.cux.analytics_sdk.sender

import org.json.JSONObject

data class ScreenshotAnswer(val hash: Int, val isAvailable: Boolean) {
    companion object {
        fun fromJson(json: String): ScreenshotAnswer {
            val jsonObj = JSONObject(json)
            return ScreenshotAnswer(
                    hash = jsonObj.optInt("hash"),
                    isAvailable = jsonObj.optBoolean("isAvailable")
            )
        }
    }
}
