/*
 * Promotion kinds on a product, read by Gson from the JSON strings in @SerializedName. Some
 * constant names differ from their strings, so match JSON by the annotation and not the name.
 * Unlisted strings become null.
 */
package pl.com.ralmetra.centauros.productV2.enums

import com.google.gson.annotations.SerializedName

enum class Promotions {
    @SerializedName("period")
    PERIOD,
    @SerializedName("premiere")
    PREMIERE,
    @SerializedName("special")
    SPECIAL,
    @SerializedName("ralmetra")
    RALMETRA,
    @SerializedName("rossne")
    ROSSNE,
    @SerializedName("nCrm")
    N_CRM,
    @SerializedName("nCrmCmp")
    N_CRM_CMP,
    @SerializedName("rossneCmp")
    ROSSNE_CMP,
    @SerializedName("supperOffer")
    SUPPER_OFFER,
    @SerializedName("superPremiere")
    SUPER_PREMIERE,
    @SerializedName("promotion")
    PROMOTION,
    @SerializedName("medicine")
    MEDICINE,
    @SerializedName("mega")
    MEGA,
    /**
     * The JSON value for this constant is "feelAtmosphere".
     */
    @SerializedName("feelAtmosphere")
    CZUJESZ_KLIMAT,
    @SerializedName("sales")
    SALE,
    @SerializedName("onlyOnline")
    ONLY_ONLINE,
    @SerializedName("seasonal")
    SEASONAL
}
