/*
 * Holds one question with its answers; userSurveyId and isComplete can change after construction,
 * and isComplete starts as false.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class Question(
    val answers: List<Answer>,
    val backgroundImageUrl: Any,
    val parentId: Int,
    val questionId: Int,
    val questionType: String,
    val text: String,
    val additionalInformation: String?,
    var userSurveyId: String?,
    var isComplete: Boolean = false
)
