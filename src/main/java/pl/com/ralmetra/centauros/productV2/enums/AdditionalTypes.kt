/*
 * Lists the kinds of additional product information. Gson maps each JSON string in @SerializedName
 * onto its constant. Gson reads unlisted strings as null.
 */
package pl.com.ralmetra.centauros.productV2.enums

import com.google.gson.annotations.SerializedName

enum class AdditionalTypes {
    @SerializedName("SpecialProduct")
    SPECIAL_PRODUCT,
    @SerializedName("Text")
    TEXT,
    @SerializedName("CharacterComponents")
    CHARACTER_COMPONENTS,
    @SerializedName("PreparationAndUse")
    PREPARATION_AND_USE,
    @SerializedName("SafetyWarning")
    SAFETY_WARNING,
    @SerializedName("NutritionalValuesAnnotated")
    NUTRITIONAL_VALUES_ANNOTATED,
    @SerializedName("ManufacturerAddress")
    MANUFACTURER_ADDRESS,
    @SerializedName("FeelAtmosphereDescription")
    FEEL_ATMOSPHERE_DESCRIPTION
}
