/*
 * Bundles layout strings and image fields, all nullable, with one required Boolean flag.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionLayoutResponse(
    val backgroundImage: String?,
    val backgroundImageDetails: String?,
    val backgroundJson: String?,
    val buttonReady: String?,
    val buttonStarted: String?,
    val subtitle: String?,
    val title: String?,
    val topProductsImage: String?,
    val topProductsJson: String?,
    val underColor: String?,
    val congratulationText: String?,
    val isQuestionEnabled: Boolean,
    val giftImage: String?,
) {


}
