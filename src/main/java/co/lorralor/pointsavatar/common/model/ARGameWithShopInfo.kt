/*
 * Holds an AR game's fields together with the id of a shop.
 */
package co.lorralor.pointsavatar.common.model

data class ARGameWithShopInfo(
    val defaultName: String,
    val gameLocales: List<GameLocales>,
    val gameImageUrl: String,
    val url: String,
    val gameToken: String = "", // it is optional, no worries
    val shopId: Int
) {
    /**
     * Copies every ARGame field and adds shopId; the gameLocales list is the same reference as the
     * source game's, not a copy.
     */
    constructor(
        arGame: ARGame,
        shopId: Int,
    ) : this(
        defaultName = arGame.defaultName,
        gameLocales = arGame.gameLocales,
        gameImageUrl = arGame.gameImageUrl,
        url = arGame.url,
        gameToken = arGame.gameToken,
        shopId = shopId
    )
}
