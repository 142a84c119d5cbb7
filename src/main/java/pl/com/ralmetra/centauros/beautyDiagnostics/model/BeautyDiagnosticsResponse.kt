/*
 * Immutable result pairing feedback answers with a processed survey id and its survey.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

data class BeautyDiagnosticsResponse(
    val feedback: List<FeedbackAnswer>,
    val processedSurveyId: String,
    val survey: Survey
)
