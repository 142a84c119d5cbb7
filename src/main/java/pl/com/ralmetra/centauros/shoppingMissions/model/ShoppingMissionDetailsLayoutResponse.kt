/*
 * Groups four nullable description strings; data-class equality and copy cover all four.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionDetailsLayoutResponse(
    val durationDescription: String?,
    val forWinDescription: String?,
    val missionDetails: String?,
    val progressDescription: String?
) {

}
