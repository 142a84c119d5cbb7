/*
 * Lists the kinds of form field, each with an integer id, and resolves an id back to its kind.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class FieldType(val id: Int) : Serializable {
    /**
     * Gson reads and writes each constant as this numeric string, so JSON "5" becomes ZIPCODE.
     */
    @SerializedName("0") EMAIL(0),
    @SerializedName("1") NAME(1),
    @SerializedName("2") STREET(2),
    @SerializedName("3") HOUSE_NUMBER(3),
    @SerializedName("4") LOCAL(4),
    @SerializedName("5") ZIPCODE(5),
    @SerializedName("6") CITY(6),
    @SerializedName("7") PHONE_ANY(7),
    @SerializedName("8") PHONE_MOBILE(8),
    @SerializedName("9") NIP(9),
    @SerializedName("10") FIRST_NAME(10),
    @SerializedName("11") ADDRESS_CD(11),
    @SerializedName("30") CARD_MESSAGE(30),
    @SerializedName("-1") EMAIL_REPEAT(-1);

    companion object {
        /**
         * Scans every constant in declaration order and returns the first whose id matches, e.g.
         * getById(-1) gives EMAIL_REPEAT.
         */
        fun getById(id: Int): FieldType? {
            FieldType.values().forEach { fieldType ->
                if (fieldType.id == id) {
                    return fieldType
                }
            }
            // Reached for any id without a constant, such as 12.
            return null
        }
    }
}
