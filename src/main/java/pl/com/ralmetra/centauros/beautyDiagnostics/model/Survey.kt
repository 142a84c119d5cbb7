/*
 * Pairs a survey id with its questions; the list keeps the order it was given in.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

data class Survey (
    val questions: List<Question>,
    val surveyId: Int
)
