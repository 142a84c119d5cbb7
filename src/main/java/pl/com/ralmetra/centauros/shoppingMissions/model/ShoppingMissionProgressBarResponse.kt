/*
 * Carries a progress bar's current and maximum values plus an optional unit label.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionProgressBarResponse(
    val maxProgress: Int,
    val progress: Int,
    val progressUnit: String?
)
