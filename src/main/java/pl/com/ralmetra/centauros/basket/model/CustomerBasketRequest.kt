/*
 * Wraps a list of basket items into a single request object.
 */
package pl.com.ralmetra.centauros.basket.model

import pl.com.ralmetra.centauros.basic.model.BasketItem

class CustomerBasketRequest (
    val items: List<BasketItem>
)
