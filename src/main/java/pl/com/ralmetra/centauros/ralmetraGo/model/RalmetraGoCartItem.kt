/*
 * Describes one cart item with its quantity, stock limit, category, price and discount, and can be
 * serialized and cloned. Equality compares every field. The item can be turned into a
 * SliderProduct, where only the values the item carries are filled in and the rest get fixed
 * defaults.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import java.io.Serializable
import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class RalmetraGoCartItem(
        val id: Int,
        var quantity: Int,
        val name: String?,
        val caption: String?,
        val unit: String,
        val brand: String?,
        val discountCode: String,
        val pictures: List<PictureMediumOnly>?,
        val maxProductStock: Int,
        val category: String,
        val price: Price,
        val discount: DiscountList?
) : Serializable, Cloneable {

    // Two items of the same class are equal when all their fields are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RalmetraGoCartItem
        // Quantity is part of the comparison, so the same product with a different count is not
        // equal.
        return id == other.id && quantity == other.quantity && name == other.name &&
                caption == other.caption && unit == other.unit && brand == other.brand &&
                discountCode == other.discountCode && pictures == other.pictures &&
                maxProductStock == other.maxProductStock && category == other.category &&
                price == other.price && discount == other.discount
    }

    /**
     * The hash comes only from the class, so every instance shares one value. This stays
     * consistent with equals, but hash-based collections then tell items apart through equals
     * alone.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return super.toString()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Takes the text before the first dash: "garden-tools" gives "garden". A category with no dash
     * is returned whole.
     */
    fun getSimpleCategory() = category.split("-")[0]

    /**
     * Each picture keeps only its medium image. The list stays null when pictures is null, and a
     * missing unit price becomes an empty string.
     */
    fun toSliderProduct(): SliderProduct =
            SliderProduct(id, id, pictures?.map { Picture(id, "", it.medium, "", "", null, null) }
                    ?.let { ArrayList(it) }, "", name, 0.0, price.price, price.displayPrice.unitPrice?.toString() ?: "", brand,
                    caption, unit, 0.0, 0, null, null, null, "", null, 0.0, "", ArrayList(), category,
                    price.lastLowestPrice?.price, price.lastLowestPrice?.priceType, null, null, null)

    /**
     * A null brand, name or caption appears as the text null in the result.
     */
    fun fullName(): String = "$brand $name $caption"
}
