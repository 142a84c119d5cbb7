/*
 * Pairs a survey id with its questions; the question list may be null.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class Survey(
    val questions: List<Question>?,
    val surveyId: Int
)
