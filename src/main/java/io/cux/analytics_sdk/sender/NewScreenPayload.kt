/*
 * Builds a "newScreen" persist payload, sending pathname under the activityName key alongside
 * creation time and visible rectangle.
 */
package io.cux.analytics_sdk.sender

data class NewScreenPayload(
    val pathname: String,
    val url: String?,
    val arguments: String?,
    val activityVisibleRectangle: VisibleRectangle
) : PersistPayload(
    action = "newScreen",
    data = run {
        val map = mutableMapOf<String, Any>(
            "activityName" to pathname,
            "createdAt" to createdAt(),
            "activityVisibleRectangle" to activityVisibleRectangle.toData()
        )

        if (url != null) {
            map["url"] = url
        }

        /**
         * Empty arguments are dropped like null, so the key appears only with content.
         */
        if (arguments != null && arguments.isNotEmpty()) {
            map["activityArguments"] = arguments
        }

        map
    }
)
