/*
 * One chosen answer tied to its question; the ten-point fragment leaves textFromUser null.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class FeedbackAnswer(
    val answerId: Int,
    val questionId: Int,
    val questionType: String,
    val textFromUser: String?
)
