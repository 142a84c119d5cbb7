/*
 * A basket line product built on SliderProduct. It passes the shared catalogue fields up to
 * SliderProduct and adds basket-specific data: dimensions, VAT, quantity, stock, savings, total,
 * display price and courier price. It is Serializable so it can be stored in a Bundle or an
 * Intent. Because it is not a data class, copy() has to rebuild it by hand.
 */
package pl.com.ralmetra.centauros.basket.model

import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.Promotion
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import java.io.Serializable
import java.util.Date

/**
 * Plain parameters only reach SliderProduct, while val and var parameters are stored here.
 * quantity and stockQuantity are var and may change in place. cmpDescription and attributes are
 * always passed up as null.
 */
class BasketItemDetails(
    id: Int,
    rossnetId: Int,
    navigateUrl: String?,
    price: Double,
    pictures: ArrayList<Picture>?,
    brand: String?,
    caption: String?,
    unit: String?,
    averageRating: Double,
    totalReviews: Int?,
    name: String?,
    oldPrice: Double,
    pricePerUnit: String?,
    availability: Availability?,
    premiereDate: Date?,
    promotion: Promotion?,
    videoId: String?,
    loyaltyPrice: Double?,
    loyaltyPricePerUnit: String?,
    eanNumber: ArrayList<String>?,
    category: String?,
    cmpType: CmpType?,
    lastLowestPrice: Double?,
    lastLowestPriceType: LastLowestPriceType?,
    val danNumber: String?,
    val pictureUrl: String?,
    val hasRichContent: Boolean,
    val vat: String,
    val height: Int,
    val width: Int,
    val depth: Double,
    val weight: Double,
    val discountId: String?,
    var quantity: Int,
    var stockQuantity: Int,
    val savings: Int,
    val total: Double,
    val displayPrice: DisplayPriceOld,
    val courierPrice: Double?,
    ) : SliderProduct(
    id = id,
    rossnetId = rossnetId,
    navigateUrl = navigateUrl,
    price = price,
    pictures = pictures,
    brand = brand,
    caption = caption,
    unit = unit,
    averageRating = averageRating,
    totalReviews = totalReviews,
    name = name,
    oldPrice = oldPrice,
    pricePerUnit = pricePerUnit,
    availability = availability,
    premiereDate = premiereDate,
    promotion = promotion,
    videoId = videoId,
    loyaltyPrice = loyaltyPrice,
    loyaltyPricePerUnit = loyaltyPricePerUnit,
    eanNumber = eanNumber,
    category = category,
    cmpType = cmpType,
    lastLowestPrice = lastLowestPrice,
    lastLowestPriceType = lastLowestPriceType,
    cmpDescription = null,
    attributes = null
), Serializable {

    // Builds a new instance with the same values, so changing quantity or stockQuantity on the
    // copy leaves the original untouched. Reference values such as pictures, eanNumber, promotion
    // and displayPrice are passed as they are, not cloned. cmpDescription and attributes come back
    // null, because the constructor fixes them. Any new constructor parameter must be added here
    // too, or the copy will not carry it.
    fun copy() = BasketItemDetails(
        id = id,
        rossnetId = rossnetId,
        navigateUrl = navigateUrl,
        price = price,
        pictures = pictures,
        brand = brand,
        caption = caption,
        unit = unit,
        averageRating = averageRating,
        totalReviews = totalReviews,
        name = name,
        oldPrice = oldPrice,
        pricePerUnit = pricePerUnit,
        availability = availability,
        premiereDate = premiereDate,
        promotion = promotion,
        videoId = videoId,
        loyaltyPrice = loyaltyPrice,
        loyaltyPricePerUnit = loyaltyPricePerUnit,
        eanNumber = eanNumber,
        category = category,
        cmpType = cmpType,
        lastLowestPrice = lastLowestPrice,
        lastLowestPriceType = lastLowestPriceType,
        danNumber = danNumber,
        pictureUrl = pictureUrl,
        hasRichContent = hasRichContent,
        vat = vat,
        height = height,
        width = width,
        depth = depth,
        weight = weight,
        discountId = discountId,
        quantity = quantity,
        stockQuantity = stockQuantity,
        savings = savings,
        total = total,
        displayPrice = displayPrice,
        courierPrice = courierPrice,
    )
}
