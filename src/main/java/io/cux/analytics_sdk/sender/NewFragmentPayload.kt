/*
 * Builds a "newFragment" persist payload whose data map always carries fragment name, creation
 * time and both visible rectangles, adding activity name, arguments and parent only when present.
 */
package io.cux.analytics_sdk.sender

data class NewFragmentPayload(
    val screenName: String,
    val activityName: String?,
    val arguments: String?,
    val activityVisibleRectangle: VisibleRectangle,
    val fragmentVisibleRectangle: VisibleRectangle,
    val parent: String?
) : PersistPayload(
    action = "newFragment",
    data = run {
        val map = mutableMapOf<String, Any>(
            "fragmentName" to screenName,
            "createdAt" to createdAt(),
            "fragmentVisibleRectangle" to fragmentVisibleRectangle.toData(),
            "activityVisibleRectangle" to activityVisibleRectangle.toData(),
        )

        if (activityName != null) {
            map["activityName"] = activityName
        }

        /**
         * Null and empty argument strings are both omitted, so an empty string never reaches the
         * map.
         */
        if (arguments != null && arguments.isNotEmpty()) {
            map["fragmentArguments"] = arguments
        }

        if (parent != null) {
            map["fragmentParent"] = parent
        }

        map
    }
)
