/*
 * Persist payload reporting viewport width and height, stamped with its creation time in UTC.
 */
package io.cux.analytics_sdk.sender

internal data class ViewPortPayload(val width: Int, val height: Int) :
    PersistPayload(
        action = "viewport",
        data = mapOf<String, Any>(
            "width" to width,
            "height" to height,
            "createdAt" to createdAt(),
        )
    )
