/*
 * Extends the slider product with list state: quantity, stock quantity, total, availability,
 * sharing info and an optional shelf placement. The constructor passes the shared product fields
 * up to SliderProduct and sets cmpDescription and attributes to null. Equality and hashing use
 * only id, quantity and stock quantity, so two products that differ only in price or total are
 * equal. clone is made public and delegates to the superclass clone.
 */
package pl.com.ralmetra.centauros.listplus.model

import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.Promotion
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class ListPlusProduct(
    id: Int,
    position: Int,
    navigateUrl: String,
    price: Double,
    pictures: ArrayList<Picture>,
    brand: String,
    caption: String,
    unit: String,
    volume: Double,
    index: Int,
    name: String,
    rrp: Double,
    pricePerUnit: String,
    availability: Availability?,
    date: Date?,
    promotion: Promotion?,
    videoId: String,
    discountPrice: Double,
    loyaltyPricePerUnit: String,
    eanNumber: ArrayList<String>,
    category: String,
    cmpType: CmpType,

    var quantity: Int = 1,
    var stockQuantity: Int = 0,

    var total: Double,

    var isAvailable: Boolean = true,

    var itemSharingInfo: ItemSharingInfo?,

    var planogram: Planogram?

) : SliderProduct(id, position, pictures, navigateUrl, name, rrp, price, pricePerUnit, brand, caption, unit, volume, index, availability, date, promotion, videoId, cmpType, discountPrice, loyaltyPricePerUnit, eanNumber, category, cmpDescription = null, attributes = null), Serializable, Cloneable {

    /**
     * Shelf placement for the product. It is Serializable so that serializing a product that holds
     * one does not fail.
     */
    data class Planogram(
        var planogramId: Int,
        var planogramName: String?,
        var segment: Int,
        var position: Int,
        var shelf: Int,
        var sequence: Int
    ): Serializable

    /**
     * Widens clone to public so code outside the hierarchy can copy a product. The Any result must
     * be cast back to ListPlusProduct.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class match instead of an is-check, so an instance of a subclass never
        // equals a ListPlusProduct.
        if (other?.javaClass != ListPlusProduct::class.java) return false

        other as ListPlusProduct

        // Id, quantity and stock quantity are compared; the other inherited fields are not.
        if (id != other.id) return false
        if (quantity != other.quantity) return false
        if (stockQuantity != other.stockQuantity) return false

        return true
    }

    // Part of the category before the first "-"
    val simpleCategory: String
        get() {
            // The !! throws if category is null. "fruit-apple" gives "fruit", and a category with
            // no dash comes back whole.
            return category!!.split("-")[0]
        }

    /**
     * Mixes the same three fields that equals compares, so equal products hash alike. For example,
     * id 5, quantity 2 and stock 0 give (5*31+2)*31+0 = 4867.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()

        result = 31 * result + quantity
        result = 31 * result + stockQuantity
        return result
    }

    override fun toString(): String {
        return super.toString()
    }
}
