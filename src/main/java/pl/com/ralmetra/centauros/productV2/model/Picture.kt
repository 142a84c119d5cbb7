/*
 * Holds one picture's id and its image addresses in several sizes, read by Gson under the same
 * JSON keys; square and alt may be null.
 */
package pl.com.ralmetra.centauros.productV2.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Picture(
    @SerializedName("id") val id: Int,
    @SerializedName("mini") val mini: String,
    @SerializedName("medium") val medium: String,
    @SerializedName("small") val small: String,
    @SerializedName("large") val large: String,
    @SerializedName("square") val square: String?,
    @SerializedName("alt") val alt: String?
) : Serializable
