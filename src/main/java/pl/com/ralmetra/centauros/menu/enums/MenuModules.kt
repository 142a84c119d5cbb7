/*
 * Menu module kinds that Gson maps from numeric string codes through SerializedName, not from the
 * constant names.
 */
package pl.com.ralmetra.centauros.menu.enums

import com.google.gson.annotations.SerializedName

enum class MenuModules {
    @SerializedName("1") BANNER,
    @SerializedName("2") SLIDER,
    @SerializedName("3") UNIQUE_PRODUCT,
    @SerializedName("4") CLUB_PRICE,
    @SerializedName("5") PREMIERES,
    @SerializedName("6") CAPSULES,
    @SerializedName("7") PROMO,
    @SerializedName("8") COUPONS,
    @SerializedName("9") REVIEW,
    @SerializedName("10") CONTENTS,
    @SerializedName("11") BANNER_TOP,
    @SerializedName("12") BANNER_VIDEO,
    @SerializedName("13") SLIDER_PERIOD_1,
    @SerializedName("14") SLIDER_PERIOD_2,
    @SerializedName("15") SLIDER_PERIOD_3,
    @SerializedName("16") SLIDER_PERIOD_4,
    /**
     * BESTSELLER_SLIDER is declared before TEXT but uses code 18 against TEXT's 17, so the ordinal
     * order differs from the code order; parsing follows the annotation only.
     */
    @SerializedName("18") BESTSELLER_SLIDER,
    @SerializedName("17") TEXT,
    @SerializedName("19") BANNER_INSTA
}
