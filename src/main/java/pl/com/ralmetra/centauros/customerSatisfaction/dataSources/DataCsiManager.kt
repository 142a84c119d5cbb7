/*
 * Runs a customer satisfaction survey as a chain of questions linked through each answer's
 * nextQuestion id. loadQuestions fetches the survey, caches it in customerSatisfactionResponse,
 * gives emoji answers a face typeId and picks where to start or resume. selectAnswer merges the
 * chosen answers into feedback1, may post them, and moves to the next question or to the end
 * state. The progress methods walk the links from the root question (parentId 0). Every other
 * method reads the cached response, so loadQuestions must succeed first; until then they return
 * fallbacks such as "1", "-1" or Congratulation(0).
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources

import android.content.SharedPreferences
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import retrofit2.Response
import timber.log.Timber

class DataCsiManager(val csiDataSource: CsiDataSource, val sharedPreferences: SharedPreferences) : CsiManager {

    /**
     * Stays null until loadQuestions gets a successful response with a body; a missing body ends
     * in the "no questions" exception at the end of loadQuestions.
     */
    private var customerSatisfactionResponse: CustomerSatisfactionResponse? = null
    /**
     * Collects the answers across calls and is what gets posted; loadQuestions replaces its answer
     * list with the feedback the server already holds.
     */
    var feedback1 = CustomerSatisfactionFeedback()

    override suspend fun loadQuestions(token: String?): CsiManager.CsiState {
        val response: Response<BaseServerResponseV5<CustomerSatisfactionResponse>> = csiDataSource.getQuestions(token)
        if (response.isSuccessful) {
            customerSatisfactionResponse = response.body()?.data
            feedback1.userSurveyId = customerSatisfactionResponse?.processedSurveyId
            customerSatisfactionResponse?.let {
                it.survey.questions?.forEach { question ->
                    if (question.questionType == QuestionType.FiveScaleEmoji.questionType ||
                        question.questionType == QuestionType.ThreeScaleEmoji.questionType) {
                        // Three-answer scales use every second face type
                        if (question.answers.size == 3) {
                            // Answers at indexes 0, 1 and 2 get typeIds 0, 2 and 4, the two ends
                            // and the middle of the 0..4 range that a five-answer scale gets
                            // below.
                            for((indexanswers,answer) in question.answers.withIndex()) {
                                answer.typeId = indexanswers*2
                            }
                        } else {
                            for((indexanswers,answer) in question.answers.withIndex()) {
                                answer.typeId = indexanswers
                            }
                        }
                    }
                }

                // This check runs after the loop, which reaches the list only through a safe call.
                if (it.survey.questions == null) {
                    return CsiManager.CsiState.Error("no questions available")
                }
                // The saved answers become the working list, so later merges and posts include
                // earlier answers.
                feedback1.answers = it.feedback as ArrayList<FeedbackAnswer>
                // To resume, it finds the last saved answer's question, then that answer's
                // nextQuestion. If that link ends or matches nothing, it starts again at the root,
                // and first throws if no root exists.
                if (feedback1.answers.isNotEmpty()) {
                    val question = it.survey.questions.firstOrNull {
                        it.questionId == feedback1.answers.last().questionId
                    }

                    val answerNext = question?.answers?.firstOrNull { it.answerId == feedback1.answers.last().answerId }

                    val lastFeedbackQUestion = it.survey.questions.firstOrNull {
                        it.questionId == answerNext?.nextQuestion
                    }
                    if (lastFeedbackQUestion != null) {
                        return CsiManager.CsiState.ShowQuestion(lastFeedbackQUestion)
                    }
                    val firstQuestion = it.survey.questions.first { it.parentId == 0 }
                    return CsiManager.CsiState.ShowQuestion(firstQuestion)
                }

                // For a fresh survey it shows the root question. With no root, control reaches the
                // "no questions" exception.
                it.survey.questions.firstOrNull { questoin ->
                    questoin.parentId == 0
                }?.let { question ->
                    return CsiManager.CsiState.ShowQuestion(question)
                }
            }
        } else {
            // A non-2xx HTTP response throws with its status code.
            throw Exception("error ${response.code()}")
        }
        throw Exception("no questions")
    }

    override suspend fun selectAnswer(
        currentQuestion: Question,
        answers: List<Answer>,
        feedbackAnswers: List<FeedbackAnswer>
    ): CsiManager.CsiState {
        // Only the first given answer with nextQuestion > 0 decides the branch. If there is none,
        // or its id matches no question, the survey is treated as finished.
        val nextQuestion = customerSatisfactionResponse?.survey?.questions?.firstOrNull {
            it.questionId == answers.firstOrNull { it.nextQuestion > 0 }?.nextQuestion
        }
        // The merge and post happen before the next state is returned. The feedback is marked
        // complete exactly when there is no next question.
        sendFeedback(currentQuestion, feedbackAnswers, isComplete = nextQuestion == null)
        nextQuestion?.let {
            return CsiManager.CsiState.ShowQuestion(nextQuestion)
        }
        return CsiManager.CsiState.Congratulation(customerSatisfactionResponse?.shopNumber ?: 0)
    }

    override fun getFaceFromPreviewsQuestion(): FaceType? {
        // Only the first emoji question in the list is used. Its face comes from the typeId that
        // loadQuestions gave to the answer chosen for it.
        val question = customerSatisfactionResponse?.survey?.questions?.firstOrNull {
            it.questionType == QuestionType.ThreeScaleEmoji.questionType ||
                    it.questionType == QuestionType.FiveScaleEmoji.questionType
        }
        return question?.let {
            val answer = feedback1.answers.firstOrNull { it.questionId == question.questionId }
            val typeId = question.answers.firstOrNull { it.answerId == answer?.answerId }?.typeId
            // An unanswered question, or an answer id with no match, gives no face.
            if (typeId == null) {
                return null
            }
            FaceType.byTypeId(typeId)
        }
    }

    private suspend fun sendFeedback(
        question: Question?,
        feedback: List<FeedbackAnswer>?,
        isComplete: Boolean
    ) {
        question?.let {
            feedback?.let {
                // Earlier answers to this question are removed before the new ones are added.
                // Going back and answering again therefore replaces its answers instead of
                // duplicating them.
                val remainingAnswers =
                    this.feedback1.answers.filter { it.questionId != question.questionId }
                this.feedback1.answers.clear()
                this.feedback1.answers.addAll(remainingAnswers)
                this.feedback1.answers.addAll(feedback)
                this.feedback1.isComplete = isComplete
                Timber.i("sendFeedback ${this.feedback1}")

                try {
                    // Posting is on unless the preference is set to false. The local merge happens
                    // either way.
                    if (sharedPreferences.getBoolean("csi_send_responses", true)) {
                        csiDataSource.postQuestions(this.feedback1)
                    }
                } catch (e: Exception) {
                    // Sending is best effort; failures are ignored
                }

            }
        }
    }

    override fun getCurrentProgress(question: Question): String {
        val mapQuestion = customerSatisfactionResponse?.survey?.questions
        val firstQuestion = mapQuestion?.firstOrNull { it.parentId == 0 }

        return if (mapQuestion != null && firstQuestion != null) {
            // Depth counts from 1 at the root, for example root → A → searched question gives "3".
            findQuestionDepth(firstQuestion, mapQuestion, 1, question).toString()
        } else {
            "1"
        }
    }

    fun findQuestionDepth(currentQuestion: Question, questions: List<Question>, currentDepth: Int, searchedQuestion: Question): Int {
        // Each answer branch returns currentDepth once the searched question is reached, or 0 at a
        // path end. maxOf keeps the largest, so the deepest path that reaches the question wins.
        // maxOf throws on a question with no answers.
        val results = currentQuestion.answers.maxOf { answer ->
            when {
                currentQuestion.questionId == searchedQuestion.questionId -> {
                    return@maxOf currentDepth
                }
                answer.nextQuestion == 0 -> {
                    return@maxOf 0
                }
                else -> {
                    // first throws if an answer points to an id that is not in the list.
                    val nextQuestion = questions.first { it.questionId == answer.nextQuestion }
                    return@maxOf findQuestionDepth(nextQuestion, questions, currentDepth + 1, searchedQuestion)
                }
            }
        }

        return results
    }

    /**
     * Gives the longest path length, for example a root whose answers either end or lead to Q2,
     * whose answers all end, gives max(1, 2) = "2".
     */
    override fun getMaxProgress(question: Question): String {
        val mapQuestion = customerSatisfactionResponse?.survey?.questions
        val firstQuestion = mapQuestion?.firstOrNull { it.parentId == 0 }

        return if (mapQuestion != null && firstQuestion != null) {
            getDepth(firstQuestion, mapQuestion, 1).toString()
        } else {
            "-1"
        }
    }

    /**
     * The root's parentId 0 matches no question, so asking for the root's parent shows the root
     * again.
     */
    override fun showParentQuestion(question: Question): CsiManager.CsiState {
        val parent = customerSatisfactionResponse?.survey?.questions?.firstOrNull { it2 ->
            it2.questionId == question.parentId
        }

        return if (parent != null) {
            CsiManager.CsiState.ShowQuestion(parent)
        } else {
            CsiManager.CsiState.ShowQuestion(question)
        }
    }

    fun getDepth(currentQuestion: Question, questions: List<Question>, currentDepth: Int): Int {
        // Each path end returns the depth of the question it ends on. Recursion follows every
        // nextQuestion link, so a cycle in the links would never end.
        val results = currentQuestion.answers.maxOf { answer ->
            when {
                answer.nextQuestion == 0 -> {
                    return@maxOf currentDepth
                }
                else -> {
                    val nextQuestion = questions.first { it.questionId == answer.nextQuestion }
                    return@maxOf getDepth(nextQuestion, questions, currentDepth + 1)
                }
            }
        }

        return results
    }

}
