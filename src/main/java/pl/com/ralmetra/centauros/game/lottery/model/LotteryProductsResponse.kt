/*
 * Wraps a mutable list of LotteryProduct entries in one serializable response object.
 */
package pl.com.ralmetra.centauros.game.lottery.model

import java.io.Serializable

data class LotteryProductsResponse (

    var products: ArrayList<LotteryProduct>

): Serializable
