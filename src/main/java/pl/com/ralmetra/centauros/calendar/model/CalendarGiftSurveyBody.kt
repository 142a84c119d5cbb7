/*
 * Request body carrying a user's answer to a survey question, with a shop id.
 */
package pl.com.ralmetra.centauros.calendar.model

data class CalendarGiftSurveyBody(
        val surveyQuestion: String,
        val userResponse: String,
        val shopId: Int
)
