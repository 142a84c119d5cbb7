/*
 * Wraps a user's shopping missions in one list, which itself is non-null.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionsResponse(
    val userShoppingMissions: List<ShoppingMissionResponse>
)
