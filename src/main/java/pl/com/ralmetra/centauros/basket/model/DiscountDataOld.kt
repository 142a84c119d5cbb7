/*
 * Holds two discount lists, promotions and displayPromotions, both non-null ArrayLists.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

class DiscountDataOld(
    val promotions: ArrayList<Discount>,
    val displayPromotions: ArrayList<Discount>
) : Serializable
