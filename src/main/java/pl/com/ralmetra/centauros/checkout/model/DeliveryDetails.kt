/*
 * Holds the delivery choices for checkout: a shop, a DHL, Orlen or InPost point, a saved address
 * form and a save-shipping flag, all mutable with null or false defaults.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.PointType
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm

data class DeliveryDetails (

    var shopInformation: ShopInformation? = null,

    var dhlPoint: DhlPoint? = null,

    var orlenPoint: OrlenPoint? = null,

    var inpostPoint: InpostPoint? = null,

    var deliveryAddress: SavedForm? = null,

    var saveShipping : Boolean = false,

) : Serializable {
    /**
     * Checks InPost, then DHL, then Orlen, and returns true at the first point whose type marks a
     * locker; returns false when no point is set or none matches.
     */
    fun isLockerType() : Boolean{
        inpostPoint?.pointType?.let{
            if(it == PointType.ParcelLocker.id){
                return true
            }
        }
        if(dhlPoint?.type == "PARCELSTATION"){
            return true
        }
        if(orlenPoint?.type == "APM"){
            return true
        }
        return false
    }
}
