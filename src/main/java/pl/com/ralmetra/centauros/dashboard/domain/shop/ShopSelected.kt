/*
 * ShopSelectionStatus case that carries the chosen shop's information.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class ShopSelected(
    val shopInformation: ShopInformationV5
) : ShopSelectionStatus()
