/*
 * Builds an "internalErrorLog" persist payload from a message and optional stack trace.
 */
package io.cux.analytics_sdk.sender

internal class InternalErrorLogPayload(message: String, stackTrace: String? = null) : PersistPayload(
    "internalErrorLog",
    mutableMapOf<String, Any>(
        "errorMessage" to message,
        "createdAt" to createdAt(),
    ).apply {
        stackTrace?.run {
            // Keeps at most 1000 characters; a null trace omits the key.
            put("errorStacktrace", take(1000))
        }
    },
)
