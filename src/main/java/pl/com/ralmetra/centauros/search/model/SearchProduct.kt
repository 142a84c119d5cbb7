/*
 * Holds one search-result product as Gson reads it from JSON, each property bound to its
 * SerializedName key; Serializable lets Java serialization write it whole.
 */
package pl.com.ralmetra.centauros.search.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.productV2.model.Picture as SearchProductPicture

/**
 * Only oldPrice, premiereDate and videoId are declared nullable, so readers must handle null
 * there.
 */
data class SearchProduct (
    @SerializedName("id") val id: Int,
    @SerializedName("rossnetId") val rossnetId: Int,
    @SerializedName("navigateUrl") val navigateUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("oldPrice") val oldPrice: Float?,
    @SerializedName("price") val price: Float,
    @SerializedName("pricePerUnit") val pricePerUnit: String,
    @SerializedName("pictures") val pictures: List<SearchProductPicture>,
    @SerializedName("brand") val brand: String,
    @SerializedName("caption") val caption: String,
    @SerializedName("unit") val unit: String,
    @SerializedName("averageRating") val averageRating: Float,
    @SerializedName("totalReviews") val totalReviews: Int,
    @SerializedName("availability") val availability: String,
    @SerializedName("premiereDate") val premiereDate: Date?,
    @SerializedName("videoId") val videoId: String?
) : Serializable {
    /**
     * Gives a short multi-line summary with brand before name, omitting pictures and other fields;
     * a null oldPrice prints as null.
     */
    override fun toString(): String = "id: $id \n rossnetId: $rossnetId \n product: $brand $name \n price: $price \n oldPrice: $oldPrice"
}
