/*
 * Defines the product model for list views as a SliderProduct subclass that also implements
 * CatalogItem, so one object can be used wherever either type is expected. Most constructor
 * arguments are plain parameters, not properties, and are only forwarded to the superclass.
 */
package pl.com.ralmetra.centauros.productV2.model

import com.google.gson.annotations.SerializedName
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.searchV6.model.CatalogItem
import java.util.Date

/**
 * Only promotionFrom, promotionTo and hasRichContent become properties of this class; every other
 * argument is passed to SliderProduct by name. Those three carry Gson SerializedName annotations
 * equal to their Kotlin names, so JSON keys of the same spelling fill them. hasRichContent is
 * nullable and stays null when the key is absent. badges defaults to an empty list when omitted.
 */
class ListProduct(
    id: Int,
    rossnetId: Int,
    navigateUrl: String,
    name: String,
    oldPrice: Double,
    price: Double,
    loyaltyPrice: Double?,
    pricePerUnit: String,
    pictures: ArrayList<Picture>,
    brand: String,
    caption: String,
    unit: String,
    averageRating: Double,
    totalReviews: Int,
    availability: Availability?,
    premiereDate: Date?,
    promotion: Promotion?,
    videoId: String?,
    loyaltyPricePerUnit: String,
    eanNumber: ArrayList<String>,
    category: String,
    cmpType: CmpType?,
    lastLowestPrice: Double?,
    cmpDescription: String?,
	@SerializedName(value = "promotionFrom")
    val promotionFrom: Date?,
	@SerializedName(value = "promotionTo")
    val promotionTo: Date?,
    @SerializedName("hasRichContent") val hasRichContent : Boolean?,
    badges: List<ProductBadge> = listOf(),
    attributes: List<Promotion>?
) : SliderProduct(
    id = id,
    rossnetId = rossnetId,
    navigateUrl = navigateUrl,
    name = name,
    oldPrice = oldPrice,
    price = price,
    pricePerUnit = pricePerUnit,
    pictures = pictures,
    brand = brand,
    caption = caption,
    unit = unit,
    averageRating = averageRating,
    totalReviews = totalReviews,
    availability = availability,
    premiereDate = premiereDate,
    promotion = promotion,
    videoId = videoId,
    cmpType = cmpType,
    loyaltyPrice = loyaltyPrice,
    loyaltyPricePerUnit = loyaltyPricePerUnit,
    eanNumber = eanNumber,
    category = category,
    lastLowestPrice = lastLowestPrice,
    badges = badges,
    cmpDescription = cmpDescription,
    attributes = attributes
), CatalogItem
