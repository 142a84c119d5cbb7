/*
 * Holds two slug strings, one for an empty cart and one for a full cart.
 */
package pl.com.ralmetra.centauros.basket.model

data class ScreenViewResponse(val emptyCartSlug: String, val fullCartSlug: String)
