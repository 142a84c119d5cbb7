/*
 * Extends SliderProduct with per-item basket state: a mutable quantity, total, totalOldPrice,
 * availability flag, sharing info, shelf placement and stock limit, plus a fixed display price.
 * Most constructor arguments pass straight to SliderProduct, with rossnetId and id both taken from
 * id, averageRating set to 0.0, and reviews, description and attributes set to null. Because
 * quantity feeds both equality and hashing, changing it on an instance already stored in a
 * hash-based collection leaves that instance filed under a stale hash.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.basket.model.DisplayPrice
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class RalmetraGoProduct(
    sliderPosition: Int,
    sliderCount: Int,
    navigateUrl: String,
    oldPrice: Double,
    pictures: ArrayList<pl.com.ralmetra.centauros.productV2.model.Picture>,
    brand: String,
    caption: String,
    unit: String,
    discount_price: Double,
    id: Int,
    name: String,
    price: Double,
    pricePerUnit: String,
    availability: Availability?,
    date: Date?,
    promotion: pl.com.ralmetra.centauros.productV2.model.Promotion?,
    videoId: String,
    loyaltyPrice: Double,
    loyaltyPricePerUnit: String,
    eanNumber: ArrayList<String>,
    category: String,
    cmpType: CmpType,
    var quantity: Int = 1,
    var total: Double,
    var isAvailable: Boolean = true,
    var itemSharingInfo: ItemSharingInfo?,
    var planogram: Planogram?,
    var totalOldPrice: Double,
    var maxProductStock: Int = 0,
    val displayPrice: DisplayPrice
) : SliderProduct(
    rossnetId = id,
    pictures = pictures,
    navigateUrl = navigateUrl,
    name = name,
    price = price,
    oldPrice = oldPrice,
    pricePerUnit = pricePerUnit,
    brand = brand,
    caption = caption,
    unit = unit,
    id = id,
    availability = availability,
    premiereDate = date,
    promotion = promotion,
    videoId = videoId,
    cmpType = cmpType,
    loyaltyPrice = loyaltyPrice,
    loyaltyPricePerUnit = loyaltyPricePerUnit,
    eanNumber = eanNumber,
    category = category,
    averageRating = 0.0,
    totalReviews = null,
    cmpDescription = null,
    attributes = null
), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun getSimpleCategory(): String {
        // Keeps the text before the first hyphen, so "food-dairy" gives "food"; a category with no
        // hyphen comes back whole, and a null category throws.
        return category!!.split("-")[0]
    }

    // Only id, quantity and maxProductStock are compared here.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as RalmetraGoProduct

        if (id != other.id) return false
        if (quantity != other.quantity) return false

        return maxProductStock == other.maxProductStock
    }

    override fun hashCode(): Int {
        // Mixes the three equality fields so that equal objects hash alike; id 5, quantity 2 and
        // stock 10 give 31*(31*5+2)+10 = 4877.
        var result = id.hashCode()
        result = 31 * result + quantity
        result = 31 * result + maxProductStock
        return result
    }

    override fun toString(): String {
        return super.toString()
    }

    // Shelf placement data; its generated equality compares all six fields.
    data class Planogram(
        var planogramId: Int,
        var planogramName: String?,
        var segment: Int,
        var position: Int,
        var shelf: Int,
        var sequence: Int
    ): Serializable

}
