/*
 * Stateless ShopSelectionStatus case marking that shop selection is still loading.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

object ShopLoading : ShopSelectionStatus()
