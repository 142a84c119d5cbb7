/*
 * Holds an order's delivery choice as a serializable model and builds it from a delivery tile.
 * prepareOrderDelivery maps the tile's id to a DeliveryType, then copies the price and only the
 * point details that type uses. A null tile gives null instead of an object.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.DeliveryTileV2

class OrderDelivery : Serializable {

    var typeId: Int = 0
    var targetPointNameId: String? = null
    var targetPointNumber: Int = 0
    var img: String? = null
    var deliveryDate: String? = null
    /**
     * Set only for Inpost, where a missing point type becomes -1; every other delivery type leaves
     * it null.
     */
    var inpostPointType: Int? = null

    var price: Double = 0.0
    var priceStr: String? = null

    var targetPointName: String? = null

    /**
     * Fixed for each instance from Const.VERSION_DELIVERY and kept when the object is serialized;
     * it cannot be changed after construction.
     */
    val version: Int = Const.VERSION_DELIVERY

    var useProductDiscounts = true

    override fun toString(): String {
        return "OrderDelivery{typeId=$typeId, targetPointNumber=$targetPointNumber}"
    }

    companion object {
        fun prepareOrderDelivery(
                deliveryTile: DeliveryTileV2?, targetPointNumber: Int, targetPointNameId: String?,
                pointType: Int?
        ): OrderDelivery? {
            val orderDelivery = OrderDelivery()

            if (deliveryTile != null) {
                // Each branch stores the tile id and price, then the point arguments its type
                // needs: targetPointNumber only for InShop, targetPointNameId for Inpost,
                // DhlPoints and Orlen, and neither for DPD, FedEx or Courier.
                when (DeliveryType.getById(deliveryTile.id)) {
                    // NONE keeps all defaults, so the caller still gets an object with typeId 0
                    // and price 0.0.
                    DeliveryType.NONE -> {
                    }
                    DeliveryType.InShop -> {
                        orderDelivery.typeId = deliveryTile.id
                        orderDelivery.price = deliveryTile.packagesPrice
                        // String concatenation of a Double, so a price of 10.0 becomes "10.0", not
                        // "10".
                        orderDelivery.priceStr = "" + deliveryTile.packagesPrice
                        orderDelivery.targetPointNumber = targetPointNumber
                    }
                    DeliveryType.DPD, DeliveryType.FedEx, DeliveryType.Courier -> {
                        orderDelivery.typeId = deliveryTile.id
                        orderDelivery.price = deliveryTile.packagesPrice
                        orderDelivery.priceStr = "" + deliveryTile.packagesPrice
                    }
                    DeliveryType.Inpost -> {
                        orderDelivery.typeId = deliveryTile.id
                        orderDelivery.price = deliveryTile.packagesPrice
                        orderDelivery.priceStr = "" + deliveryTile.packagesPrice
                        orderDelivery.targetPointNameId = targetPointNameId
                        orderDelivery.inpostPointType = if (pointType != null) pointType
                        else {
                            -1
                        }
                    }
                    DeliveryType.DhlPoints -> {
                        orderDelivery.typeId = deliveryTile.id
                        orderDelivery.price = deliveryTile.packagesPrice
                        orderDelivery.priceStr = "" + deliveryTile.packagesPrice
                        orderDelivery.targetPointNameId = targetPointNameId
                    }
                    DeliveryType.Orlen -> {
                        orderDelivery.typeId = deliveryTile.id
                        orderDelivery.price = deliveryTile.packagesPrice
                        orderDelivery.priceStr = "" + deliveryTile.packagesPrice
                        orderDelivery.targetPointNameId = targetPointNameId
                    }
                }
                return orderDelivery
            }

            return null
        }
    }
}
