/*
 * Pairs shop information with a Long time value in one record.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class ShopNavSavedModel(
        val shopInformation: ShopInformationV5,
        val time: Long)
