/*
 * Represents a product shown in a slider, with its fields read from server JSON through Gson's
 * SerializedName names and extra mutable fields holding client-side state such as availability
 * progress, a main-looper Handler, progress and animation flags and the screen type. toProduct
 * copies the data into the fuller Product model, turning nulls into empty defaults.
 * basketIconState starts as LOADING and changes only when setProductAvailability runs, so that
 * call must come after availability is set. The nested List and ListServerResponse classes give a
 * concrete list type for a server response.
 */
package pl.com.ralmetra.centauros.productV2.model

import android.os.Handler
import android.os.Looper
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.productsAddingAction.AddingProduct

/**
 * Model danych SliderProduct
 * Mapuje dane z serwera
 */
open class SliderProduct(
        @SerializedName("id") override val id: Int = -1,
        @SerializedName("rossnetId") val rossnetId: Int,
        @SerializedName("pictures") val pictures: ArrayList<Picture>?,
        @SerializedName("navigateUrl") val navigateUrl: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("oldPrice") var oldPrice: Double,
        @SerializedName("price") var price: Double,
        @SerializedName("pricePerUnit")  var pricePerUnit: String?,
        @SerializedName("brand") val brand: String?,
        @SerializedName("caption") val caption: String?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("averageRating") val averageRating: Double,
        @SerializedName("totalReviews") val totalReviews: Int?,
        @SerializedName("availability")val availability: Availability?,
        @SerializedName("premiereDate") val premiereDate: Date?,
        @SerializedName("promotion") var promotion: Promotion?,
        @SerializedName("videoId") var videoId: String?,
        @SerializedName("cmpType") var cmpType: CmpType?,
        @SerializedName("loyaltyPrice") var loyaltyPrice: Double?,
        @SerializedName("loyaltyPricePerUnit") var loyaltyPricePerUnit: String?,
        @SerializedName("eanNumber") val eanNumber: ArrayList<String>?,
        @SerializedName("category") var category:String?,
        @SerializedName(value = "lastLowestPriceV2", alternate = ["lastLowestPrice"]) val lastLowestPrice:Double? = null,
        @SerializedName(value = "lastLowestPriceTypeV2", alternate = ["lastLowestPriceType"]) val lastLowestPriceType: LastLowestPriceType? = LastLowestPriceType.BASIC,
        @SerializedName("badges") val badges: kotlin.collections.List<ProductBadge>? = listOf(),
        @SerializedName("cmpDescription") var cmpDescription: String?,
        @SerializedName("attributes") var attributes: kotlin.collections.List<Promotion>?,
        var onlineAvailability: ProductAvailabilityTypes? = null,
        var shopAvailability: ProductAvailabilityTypes? = null,
        var handler: Handler? = Handler(Looper.getMainLooper()),
        var showProgress: Boolean = false ,
        var animateChangeButton:Boolean = false,
        var screenType: ScreenType? = null,
        var lastLowestPricePerUnity: Double? = null
): Serializable, AddingProduct {



    // Builds a Product in which null strings become "", null lists become empty lists, a null
    // totalReviews becomes 0 and a null lastLowestPriceType becomes BASIC. The fifth positional
    // argument is always "", sample options are empty, and favourite and deliveryExtended are
    // false.
    fun toProduct(): Product{
        return Product(
            id,
            rossnetId,
            navigateUrl ?: "",
            price,
            "",
            pictures ?: arrayListOf(),
            brand ?: "",
            caption = caption,
            videoId =  videoId ?: "",
            unit = unit ?: "",
            averageRating = averageRating,
            totalReviews = totalReviews ?: 0,
            name = name ?: "",
            oldPrice = oldPrice,
            cmpType = cmpType,
            cmpDescription = cmpDescription,
            pricePerUnit = pricePerUnit ?: "",
            availableSampleOptions = arrayListOf(),
            productSameAttributeId = null,
            productSameAttribute = null,
            favourite = false,
            deliveryExtended = false,
            availability = availability,
            premiereDate =  premiereDate,
            eanNumber = eanNumber ?: arrayListOf(),
            loyaltyPrice =loyaltyPrice,
            loyaltyPricePerUnit = loyaltyPricePerUnit ?: "",
            category = category,
            lastLowestPrice = lastLowestPrice,
            lastLowestPriceType = lastLowestPriceType ?: LastLowestPriceType.BASIC,
            badges = badges ?: listOf()
        )
    }

    // The name shown here comes from fullName, so it joins brand, name and caption rather than
    // showing the raw name field.
    override fun toString(): String {
        return "SliderProduct(id=$id, name=${this.fullName()}, oldPrice=$oldPrice, price=$price, pricePerUnit=$pricePerUnit)"
    }

    // Returns false when onlineAvailability is null, otherwise true only if its progress is
    // greater than zero.
    fun isAvailableOnline(): Boolean {
        return onlineAvailability != null && onlineAvailability?.progress!! > 0
    }

    // Returns false when shopAvailability is null, otherwise true only if its progress is greater
    // than zero.
    fun isAvailableInShop(): Boolean {
        return shopAvailability != null && shopAvailability?.progress!! > 0
    }



    // Stays LOADING until setProductAvailability is called.
    var basketIconState  = BasketIconState.LOADING

    // Maps AVAILABLE to SHOW_ICON and NOT_AVAILABLE_ONLINE to NO_AVAILABLE_ONLINE, and any other
    // value, including null, to HIDE.
    fun setProductAvailability() {
        basketIconState = when(availability){
            Availability.AVAILABLE -> {
                BasketIconState.SHOW_ICON
            }
            Availability.NOT_AVAILABLE_ONLINE -> {
                BasketIconState.NO_AVAILABLE_ONLINE
            }
            else -> {
                BasketIconState.HIDE
            }
        }
    }

    // A null part becomes an empty string, but both spaces are still added, so brand null, name
    // "Krem" and caption null give " Krem ".
    fun fullName(): String{
        return (brand ?: "") + " " + (name ?: "") + " " + (caption ?: "")
    }

    // Rounds the rating to the nearest half by doubling it, rounding and halving: 4.3 gives 8.6,
    // then 9, then 4.5, and 4.2 gives 8.4, then 8, then 4.0. A tie such as 4.25 rounds up to 4.5.
    val roundedRating: Float get(){
        return Math.round(averageRating.times(2)).toFloat().div(2)
    }



    // True only for the ROSSNE cmpType when oldPrice is below 0.01, so an old price of 0.0 counts
    // but 0.01 does not.
    fun ignorePromotion(): Boolean{
        return cmpType == CmpType.ROSSNE && oldPrice < 0.01
    }


    companion object {

        /**
         * Fixes the element type to SliderProduct, and ListServerResponse wraps this list in
         * BaseServerResponseV5.
         */
        class List: ArrayList<SliderProduct>(), Serializable

        class ListServerResponse:BaseServerResponseV5<List>()

    }



}
