/*
 * Classifies one socket message, a JSON array whose first element names its kind and whose second
 * holds the payload. From Java its functions appear on RemoteConfigKt.
 */
@file:JvmName("RemoteConfigKt")

package io.cux.analytics_sdk.sender

import org.json.JSONArray

/**
 * Sent as the config when a ready payload cannot be parsed, which turns screenshots off.
 */
val ScreenshotConfig_Empty_Off = ScreenshotConfig(0, 0, DEFAULT_SAMPLING)
val ScreenshotConfig_Default_On = ScreenshotConfig(DEFAULT_MOBILE, DEFAULT_WI_FI, DEFAULT_SAMPLING)

fun getRemoteConfigResult(message: String): SocketResponseResult {
    return try {
        val jsonArray = JSONArray(message)
        when {
            // Only the first element is checked, so ["refused"] on its own is enough.
            jsonArray.length() > 0 && jsonArray.getString(0) == "refused" -> SocketResponseResult.ResultRefused
            // A bad payload gives ResultUnknown. A "screenshot" or "ready" message with fewer than
            // two elements also falls to the else branch.
            jsonArray.length() > 1 && jsonArray.getString(0) == "screenshot" -> try {
                val payloadJson = jsonArray.getJSONObject(1).toString()
                val screenshotAnswer = ScreenshotAnswer.fromJson(payloadJson)
                SocketResponseResult.ResultScreenshot(screenshotAnswer)
            } catch (ex: Exception) {
                SocketResponseResult.ResultUnknown
            }
            // For example, ["ready",{"screenshots":{"mobile":2}}] gives ScreenshotConfig(2, 4,
            // 1000).
            jsonArray.length() > 1 && jsonArray.getString(0) == "ready" -> try {
                val payloadJson = jsonArray.getJSONObject(1).toString()
                val remoteConfig = RemoteConfig.fromJson(payloadJson)
                SocketResponseResult.ResultReady(remoteConfig)
            } catch (ex: Exception) {
                // Still reports ready, but with screenshots off and the parse exception attached.
                SocketResponseResult.ResultReady(RemoteConfig(ScreenshotConfig_Empty_Off), ex)
            }
            else -> SocketResponseResult.ResultUnknown
        }
    } catch (ex: Throwable) {
        // Reached when the message is not a JSON array at all.
        SocketResponseResult.ResultError(ex)
    }
}

const val DEFAULT_MOBILE = 4
const val DEFAULT_WI_FI = 4
const val DEFAULT_SAMPLING = 1000
