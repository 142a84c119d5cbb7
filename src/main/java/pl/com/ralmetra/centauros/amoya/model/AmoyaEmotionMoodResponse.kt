/*
 * Holds the day, description and welcome text of a mood response.
 */
package pl.com.ralmetra.centauros.amoya.model

data class AmoyaEmotionMoodResponse(
    val day: String,
    val description: String,
    val welcomeText: String
)
