/*
 * Builds an "identity" persist payload from a user id and extra parameters.
 */
package io.cux.analytics_sdk.sender

internal class IdentityPayload(
    userId: String,
    params: Map<String, String>,
) : PersistPayload(
    "identity",
    mutableMapOf<String, Any>(
        "userId" to userId,
        "createdAt" to createdAt(),
    ).apply {
        /**
         * An empty params map leaves the "payload" key out.
         */
        if (params.isNotEmpty()) {
            put("payload", params)
        }
    },
)
