/*
 * Mutable holder for a delivery change: delivery id, chosen shop or courier hour, shop id, postal
 * code and point name id. Postal code edits are allowed by default, and toString leaves out
 * targetPointNameId.
 */
package pl.com.ralmetra.centauros.checkout2.model

import pl.com.ralmetra.centauros.delivery.model.RalmetraKurierHour
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class DeliveryUpdateModel {
    var deliveryId: Int = 0
    var selectedShop: ShopInformationV5? = null
    var selectedRalmetraKurierHour: RalmetraKurierHour? = null
    var shopId: Int = 0
    var postalCode: String? = null
    var canChangePostCode: Boolean = true
    var targetPointNameId: String? = null

    override fun toString(): String {
        return "DeliveryUpdateModel(shopId=$shopId, deliveryId=$deliveryId, postalCode=$postalCode, canChangePostCode=$canChangePostCode, selectedRalmetraKurierHour=$selectedRalmetraKurierHour, selectedShop=$selectedShop)"
    }
}
