/*
 * Gson maps the JSON strings "InApplication" and "Default" to these constants; value holds the
 * same string.
 */
package pl.com.ralmetra.centauros.basket.model

import com.google.gson.annotations.SerializedName

enum class PriceType(val value: String) {
    @SerializedName("InApplication")
    IN_APPLICATION("InApplication"),

    @SerializedName("Default")
    DEFAULT("Default")
}
