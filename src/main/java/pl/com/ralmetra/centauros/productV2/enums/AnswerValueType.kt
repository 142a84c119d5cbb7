package pl.com.ralmetra.centauros.productV2.enums

import com.google.gson.annotations.SerializedName

/**
 * Single value type, read by Gson from the JSON string "percent".
 */
enum class AnswerValueType {
    @SerializedName("percent")
    PERCENT,
}
