/*
 * Two constants without @SerializedName, so Gson matches their names as written.
 */
package pl.com.ralmetra.centauros.premiereProgram.enums

enum class SurveyTypes{
    TITLE, ANSWER
}
