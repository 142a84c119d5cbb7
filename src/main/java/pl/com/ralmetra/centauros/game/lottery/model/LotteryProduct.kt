/*
 * Pairs a product id with a count, serializable for passing between components.
 */
package pl.com.ralmetra.centauros.game.lottery.model

import java.io.Serializable

data class LotteryProduct(

    var productId: Int,
    var count: Int

): Serializable
