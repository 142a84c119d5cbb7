/*
 * Contract for the survey flow: loading questions, applying chosen answers, reporting progress and
 * going back to a parent question. Most calls give a CsiState for the UI to render.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources

import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question

interface CsiManager {
    suspend fun loadQuestions(token: String? = null): CsiState

    suspend fun selectAnswer(
        currentQuestion: Question,
        answers: List<Answer>,
        feedbackAnswers: List<FeedbackAnswer>
    ):
            CsiState

    fun getCurrentProgress(question: Question): String
    fun getMaxProgress(question: Question): String
    fun getFaceFromPreviewsQuestion(): FaceType?
    fun showParentQuestion(question: Question): CsiState

    /**
     * The sealed hierarchy limits outcomes to a question to show, a congratulation carrying a shop
     * number, or an error with an optional message, so a when over it needs no else branch.
     */
    sealed class CsiState {
        class ShowQuestion(
            val question: Question,
        ) : CsiState()

        class Congratulation(
            val shopNumber: Int,
        ) : CsiState()

        class Error(
            val message: String?
        ) : CsiState()
    }
}
