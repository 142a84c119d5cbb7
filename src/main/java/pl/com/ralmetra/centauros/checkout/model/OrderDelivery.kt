/*
 * Holds the delivery choice of an order and builds it from a delivery tile. prepareOrderDelivery
 * looks up the tile's type through DeliveryType.getById, then copies type, subtype and price into
 * a new object. The type decides whether the caller's target point number and point name id are
 * kept. The class is Serializable, so instances can pass through Java serialization.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.DeliveryTile

class OrderDelivery : Serializable {
    var typeId = 0
    var subTypeId = 0
    var priceStr: String? = null
    var price = 0.0
    var targetPointNumber = 0
    var targetPointNameId: String? = null
    var commentToCourier: String? = null

    /**
     * Price, courier comment and point name id are left out of this text.
     */
    override fun toString() = "OrderDelivery{typeId=$typeId, subTypeId=$subTypeId, targetPointNumber=$targetPointNumber}"


    companion object {
        fun prepareOrderDelivery(tile: DeliveryTile?, targetPointNumber: Int, targetPointNameId: String?): OrderDelivery? {
            val delivery = OrderDelivery()
            // A null tile and an id that getById does not map both leave deliveryType null, which
            // ends in the null return below.
            val deliveryType = if (tile != null) DeliveryType.getById(tile.typeId) else null
            if (deliveryType != null) {
                when (deliveryType) {
                    DeliveryType.InShop -> {
                        if (tile == null) throw NullPointerException()
                        delivery.typeId = tile.typeId
                        // priceStr is the Double's Kotlin string form, e.g. price 12.5 gives
                        // "12.5" and 10.0 gives "10.0".
                        delivery.priceStr = "" + tile.price
                        delivery.price = tile.price
                        // Only in-shop pickup keeps the caller's point number; every other handled
                        // type stores -1.
                        delivery.targetPointNumber = targetPointNumber
                        delivery.subTypeId = tile.subTypeId
                    }
                    DeliveryType.Courier -> {
                        if (tile == null) throw NullPointerException()
                        delivery.typeId = tile.typeId
                        delivery.priceStr = "" + tile.price
                        delivery.price = tile.price
                        delivery.targetPointNumber = -1
                        delivery.subTypeId = tile.subTypeId
                    }
                    DeliveryType.DPD, DeliveryType.FedEx -> {
                        if (tile == null) throw NullPointerException()
                        delivery.typeId = tile.typeId
                        delivery.priceStr = "" + tile.price
                        delivery.price = tile.price
                        delivery.targetPointNumber = -1
                        delivery.subTypeId = tile.subTypeId
                    }
                    DeliveryType.Inpost -> {
                        if (tile == null) throw NullPointerException()
                        delivery.typeId = tile.typeId
                        delivery.priceStr = "" + tile.price
                        delivery.price = tile.price
                        delivery.targetPointNumber = -1
                        delivery.subTypeId = tile.subTypeId
                        // This is the only branch that keeps the point name id.
                        delivery.targetPointNameId = targetPointNameId
                    }
                    else -> {
                    }
                }
            } else {
                return null
            }
            return delivery
        }

    }
}
