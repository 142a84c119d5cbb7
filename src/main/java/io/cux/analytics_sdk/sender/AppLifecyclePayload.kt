/*
 * Records an app visibility change as a persisted "visible" or "hidden" action stamped with
 * createdAt().
 */
package io.cux.analytics_sdk.sender

data class AppLifecyclePayload(
    private val visible: Boolean
) : PersistPayload(
    action = if (visible)
        "visible"
    else
        "hidden",
    data = mapOf(
        "createdAt" to createdAt()
    )
)
