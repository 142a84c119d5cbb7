/*
 * Models a product card that Gson fills from JSON, and converts it into the slider and list forms
 * used elsewhere. Each property is read under its serialized key. The last lowest price and its
 * type take the V2 key and fall back to the older key through alternate. Conversion runs one way:
 * parseToSliderProduct builds a SliderProduct, and toListProduct builds a ListProduct from that,
 * adding promotionFrom, promotionTo and hasRichContent from the product itself. Fields such as
 * variants, reviewsCount, averageGrade, favourite and picture are not passed on. Several
 * properties are var, so prices, loyalty data, category and favourite can change after parsing.
 */
package pl.com.ralmetra.centauros.productV2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.productV2.enums.Promotions

/**
 * Product card as the server sends it (products/v2/api/Products/{productId}).
 */
class Product(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("rossnetId") val rossnetId: Int = 0,
    @SerializedName("navigateUrl") val navigateUrl: String = "",
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("picture") val picture: String = "",
    @SerializedName("pictures") val pictures: ArrayList<Picture> = arrayListOf(),
    @SerializedName("brand") val brand: String = "",
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("videoId") val videoId: String = "",
    @SerializedName("unit") val unit: String = "",
    @SerializedName("averageRating") val averageRating: Double = 0.0,
    @SerializedName("totalReviews") val totalReviews: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("oldPrice") var oldPrice: Double = 0.0,
    @SerializedName("cmpType") var cmpType: CmpType? = null,
    @SerializedName("cmpDescription") var cmpDescription: String? = null,
    @SerializedName("pricePerUnit") var pricePerUnit: String = "",
    @SerializedName("availableSampleOptions") val availableSampleOptions: ArrayList<String> = arrayListOf(),
    @SerializedName("productSameAttributeId") val productSameAttributeId: Int? = null,
    @SerializedName("productSameAttribute") val productSameAttribute: String? = null,
    @SerializedName("favourite") var favourite: Boolean = false,
    @SerializedName("deliveryExtended") val deliveryExtended: Boolean = false,
    @SerializedName("availability") val availability: Availability? = null,
    @SerializedName("premiereDate") val premiereDate: Date? = null,
    @SerializedName("eanNumber") val eanNumber: ArrayList<String> = arrayListOf(),
    @SerializedName("loyaltyPrice") var loyaltyPrice: Double? = null,
    @SerializedName("loyaltyPricePerUnit") var loyaltyPricePerUnit: String = "",
    @SerializedName("category") var category: String? = null,
    @SerializedName(value = "lastLowestPriceV2", alternate = ["lastLowestPrice"]) val lastLowestPrice: Double? = null,
    @SerializedName(value = "lastLowestPriceTypeV2", alternate = ["lastLowestPriceType"]) val lastLowestPriceType: LastLowestPriceType = LastLowestPriceType.BASIC,
    @SerializedName("badges") val badges: List<ProductBadge> = listOf(),
    @SerializedName("promotions") val promotions: List<Promotion> = listOf(),
    @SerializedName("variants") val variants: List<Variants>? = null,
    @SerializedName("reviewsCount") val reviewsCount: Int = 0,
    @SerializedName("averageGrade") val averageGrade: Double = 0.0,
    @SerializedName("differentPricesInShop") val differentPricesInShop: Boolean = false,
    @SerializedName("promotionFrom") val promotionFrom: Date? = null,
    @SerializedName("promotionTo") val promotionTo: Date? = null,
    @SerializedName("loyaltyPromotionFrom") val loyaltyPromotionFrom: Date? = null,
    @SerializedName("loyaltyPromotionTo") val loyaltyPromotionTo: Date? = null,
    @SerializedName("brandId") val brandId: Int? = null,
    @SerializedName("hasRichContent") val hasRichContent: Boolean? = null,
    @SerializedName("attributes") val attributes: List<Promotion>? = null
) : Serializable {

    /** The slider form of this product; its first promotion stands as the slider's promotion. */
    fun parseToSliderProduct(): SliderProduct = SliderProduct(
        id = id,
        rossnetId = rossnetId,
        pictures = pictures,
        navigateUrl = navigateUrl,
        name = name,
        oldPrice = oldPrice,
        price = price,
        pricePerUnit = pricePerUnit,
        brand = brand,
        caption = caption,
        unit = unit,
        averageRating = averageRating,
        totalReviews = totalReviews,
        availability = availability,
        premiereDate = premiereDate,
        promotion = promotions.firstOrNull(),
        videoId = videoId,
        cmpType = cmpType,
        loyaltyPrice = loyaltyPrice,
        loyaltyPricePerUnit = loyaltyPricePerUnit,
        eanNumber = eanNumber,
        category = category,
        lastLowestPrice = lastLowestPrice,
        lastLowestPriceType = lastLowestPriceType,
        badges = badges,
        cmpDescription = cmpDescription,
        attributes = attributes
    )
}

/**
 * Returns the first promotion whose type is ONLY_ONLINE, or null when there is none; any later
 * promotions of that type are ignored.
 */
fun Product.getOnlyOnlinePromotion() = promotions.firstOrNull { it.type == Promotions.ONLY_ONLINE }

/** The list form of a product, as the analytics item lists take it. */
fun Product.toListProduct(): ListProduct = parseToSliderProduct().toListProduct(promotionFrom, promotionTo, hasRichContent)

/**
 * Builds the list form from a slider product. Null navigateUrl, name, pricePerUnit, brand,
 * caption, unit, loyaltyPricePerUnit and category become empty strings. A null totalReviews
 * becomes 0. Null pictures, eanNumber and badges become empty lists, so ListProduct gets non-null
 * values there. The promotion dates and rich-content flag come from the caller and default to
 * null; Product.toListProduct fills them from the product. Prices, promotion, cmp fields and
 * attributes pass through unchanged, null included.
 */
fun SliderProduct.toListProduct(promotionFrom: Date? = null, promotionTo: Date? = null, hasRichContent: Boolean? = null): ListProduct = ListProduct(
    id = id,
    rossnetId = rossnetId,
    navigateUrl = navigateUrl ?: "",
    name = name ?: "",
    oldPrice = oldPrice,
    price = price,
    loyaltyPrice = loyaltyPrice,
    pricePerUnit = pricePerUnit ?: "",
    pictures = pictures ?: arrayListOf(),
    brand = brand ?: "",
    caption = caption ?: "",
    unit = unit ?: "",
    averageRating = averageRating,
    totalReviews = totalReviews ?: 0,
    availability = availability,
    premiereDate = premiereDate,
    promotion = promotion,
    videoId = videoId,
    loyaltyPricePerUnit = loyaltyPricePerUnit ?: "",
    eanNumber = eanNumber ?: arrayListOf(),
    category = category ?: "",
    cmpType = cmpType,
    lastLowestPrice = lastLowestPrice,
    cmpDescription = cmpDescription,
    promotionFrom = promotionFrom,
    promotionTo = promotionTo,
    hasRichContent = hasRichContent,
    badges = badges ?: listOf(),
    attributes = attributes
)
