/*
 * Records a selected menu item's title, stored under the onMenuItemSelected key, with creation
 * time.
 */
package io.cux.analytics_sdk.sender

internal class OnMenuItemSelectedPayload(
    menuTitle: String
) : PersistPayload(
    action = "onMenuItemSelected",
    data = mapOf(
        "onMenuItemSelected" to menuTitle,
        "createdAt" to createdAt()
    )
)
