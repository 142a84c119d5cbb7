/*
 * Records a back press as an "onBackPressed" payload carrying only its creation time.
 */
package io.cux.analytics_sdk.sender

internal class OnBackPressedPayload(
    onBackPressed: Boolean = true
) : PersistPayload(
    action = "onBackPressed",
    data = mapOf(
        "createdAt" to createdAt()
    )
)
