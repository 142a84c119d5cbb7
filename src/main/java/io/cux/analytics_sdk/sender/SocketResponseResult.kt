/*
 * Models the outcomes of a socket response: ready with a remote config and an optional throwable,
 * a screenshot answer, an error, a refusal, or unknown.
 */
package io.cux.analytics_sdk.sender

sealed class SocketResponseResult {

    class ResultReady(val remoteConfig: RemoteConfig, val throwable: Throwable? = null) : SocketResponseResult()

    class ResultScreenshot(val screenshotAnswer: ScreenshotAnswer) : SocketResponseResult()

    class ResultError(val throwable: Throwable) : SocketResponseResult()

    object ResultRefused : SocketResponseResult()

    object ResultUnknown : SocketResponseResult()

}
