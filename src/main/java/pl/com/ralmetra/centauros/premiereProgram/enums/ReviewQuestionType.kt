/*
 * Gson maps the JSON string codes "1" to "4" onto these review question kinds.
 */
package pl.com.ralmetra.centauros.premiereProgram.enums

import com.google.gson.annotations.SerializedName

enum class ReviewQuestionType {
    @SerializedName("1") OldNoDescription,
    @SerializedName("2") YesNo,
    @SerializedName("3") ThreeDescribedAnswers,
    @SerializedName("4") FiveDescribedAnswers
}
