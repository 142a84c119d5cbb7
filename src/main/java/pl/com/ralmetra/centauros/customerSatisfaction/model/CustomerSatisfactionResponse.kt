/*
 * Survey with its processed id, optional shop number and optional feedback answers.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class CustomerSatisfactionResponse(
    val feedback: List<FeedbackAnswer>?,
    val processedSurveyId: String,
    val survey: Survey,
    val shopNumber: Int?
)
