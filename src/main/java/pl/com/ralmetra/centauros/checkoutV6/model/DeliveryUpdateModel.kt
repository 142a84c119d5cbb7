/*
 * Mutable state of a delivery choice being updated: the shop and delivery ids, the postal code and
 * whether it may change, a picked courier hour or shop, and pickup point details.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.delivery.model.RalmetraKurierHour
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class DeliveryUpdateModel {
    var shopId: Int = 0
    var deliveryId: Int = 0
    var postalCode: String? = null
    var canChangePostCode: Boolean = true
    var selectedRalmetraKurierHour: RalmetraKurierHour? = null
    var selectedShop: ShopInformationV5? = null
    var pointType: Int = 0
    var targetPointNameId: String? = null

    /**
     * pointType and targetPointNameId are not included in this text, so two models that differ
     * only in those fields print the same.
     */
    override fun toString(): String =
            "DeliveryUpdateModel(shopId=$shopId, deliveryId=$deliveryId, postalCode=$postalCode, canChangePostCode=$canChangePostCode" +
                    ", selectedRalmetraKurierHour=$selectedRalmetraKurierHour, selectedShop=$selectedShop)"
}
