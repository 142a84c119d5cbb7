package pl.com.ralmetra.centauros.game.model

/**
 * The lottery page address and the external token sent with it; the token is null when it could
 * not be fetched.
 */
data class LotteryUrl(val url: String, val token: String?)
