/*
 * Stateless ShopSelectionStatus case for when no shop has been chosen.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

object ShopNotSelected : ShopSelectionStatus()
