/*
 * Builds a persisted "customEvent" action whose data always has the event name and creation time.
 */
package io.cux.analytics_sdk.sender

class CustomEventPayload(
    eventName: String,
    label: String?,
    customParams: Map<String, String>
) : PersistPayload(
    "customEvent", mutableMapOf<String, Any>(
        "customEventName" to eventName,
        "createdAt" to createdAt()
    ).apply {
        /**
         * A null label leaves the key out instead of storing null.
         */
        label?.let { put("customEventLabel", it) }

        /**
         * Empty params add no "payload" key at all.
         */
        if (customParams.isNotEmpty()) {
            put("payload", customParams)
        }
    }
)
