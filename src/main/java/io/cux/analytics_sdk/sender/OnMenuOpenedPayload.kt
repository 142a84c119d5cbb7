/*
 * Records a menu opening, passing the given menuItems string unchanged with creation time.
 */
package io.cux.analytics_sdk.sender

internal class OnMenuOpenedPayload(
    menuItems: String
) : PersistPayload(
    action = "onMenuOpened",
    data = mapOf(
        "menuItems" to menuItems,
        "createdAt" to createdAt()
    )
)
