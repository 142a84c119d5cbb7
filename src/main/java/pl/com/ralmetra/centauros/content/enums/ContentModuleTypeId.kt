/*
 * Maps the numeric content module type codes to enum constants: Gson reads a JSON string such as
 * "3" into PHOTO through the SerializedName values, and getTypeById does the same for an Int
 * already parsed.
 */
package pl.com.ralmetra.centauros.content.enums

import com.google.gson.annotations.SerializedName

enum class ContentModuleTypeId(val id: Int) {
    @SerializedName("1")
    HTML(1),

    @SerializedName("2")
    SLIDER(2),

    @SerializedName("3")
    PHOTO(3),

    @SerializedName("4")
    FACEBOOK(4),

    @SerializedName("5")
    TWITTER(5),

    @SerializedName("6")
    YOUTUBE(6),

    @SerializedName("7")
    INSTAGRAM(7),

    @SerializedName("8")
    IFRAME_ELEMENT(8),

    @SerializedName("9")
    QUOTE(9),

    @SerializedName("10")
    BEFORE_AND_AFTER(10),

    @SerializedName("11")
    SLIDER_1_2_PRODUCTS(11),

    @SerializedName("12")
    PHOTO_AND_TEXT(12),

    @SerializedName("13")
    REDIRECT(13);

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose id matches, so
         * 3 gives PHOTO and an unknown code such as 0 or 14 gives null.
         */
        fun getTypeById(id: Int): ContentModuleTypeId? {
            for (type in values()) {
                if (id == type.id) {
                    return type
                }
            }
            return null
        }
    }
}
