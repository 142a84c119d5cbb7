/*
 * Runs a customer-satisfaction survey. loadQuestions fetches the questions and any earlier
 * feedback for a survey token, renumbers emoji answer type ids, and publishes the result through
 * one-shot live events. sendFeedback replaces one question's answers inside the shared
 * customerSatisfactionFeedback and posts the whole object. The progress helpers walk the question
 * tree from the root question (parentId 0) along each answer's nextQuestion. Until loadQuestions
 * has delivered questions, the progress and face helpers return only their defaults.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels

import android.content.SharedPreferences
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class QuestionViewModel @Inject constructor(val customerSatisfactionDao: CustomerSatisfactionDao,
    val sharedPreferences: SharedPreferences
) : RalmetraViewModel() {
    /**
     * Set only after a successful response. The progress and face helpers read its current value.
     */
    val mutableQuestions = SingleLiveEvent<List<Question>>()
    val error = SingleLiveEvent<List<ServerError>>()
    /**
     * Holds the feedback returned with the questions. getFaceFromPreviewsQuestion looks up the
     * earlier emoji answer here.
     */
    val mutableFeedback = SingleLiveEvent<List<FeedbackAnswer>>()
    val showNextQuestion = SingleLiveEvent<Int>()
    val onClickNext = SingleLiveEvent<Boolean>()
    /**
     * One feedback object is reused across calls. loadQuestions sets its survey id and seeds its
     * answers, and each sendFeedback edits and resends it.
     */
    var customerSatisfactionFeedback = CustomerSatisfactionFeedback()
    var shopNumber = 0

    fun loadQuestions(token: String) {
        // The token is stored even when it is blank, but a blank token makes no request, so no
        // event fires.
        customerSatisfactionFeedback.userSurveyId = token
        if (token.isNotBlank()) {
            customerSatisfactionDao.getQuestions(token).enqueue(object : WebApiCallbackV5<BaseServerResponseV5<CustomerSatisfactionResponse>>(webApiViewProvider) {
                override fun success(body: BaseServerResponseV5<CustomerSatisfactionResponse>?, response: Response<BaseServerResponseV5<CustomerSatisfactionResponse>>, call: Call<BaseServerResponseV5<CustomerSatisfactionResponse>>) {
                    body?.data?.let { customerSatisfactionResponse ->
                        mutableFeedback.value = customerSatisfactionResponse.feedback ?: listOf()
                        // The server list is kept as the answer list only when it is an ArrayList;
                        // otherwise the answers start empty. mutableFeedback gets the list either
                        // way.
                        customerSatisfactionFeedback.answers = (customerSatisfactionResponse.feedback as? ArrayList<FeedbackAnswer>) ?: arrayListOf()
                        shopNumber = customerSatisfactionResponse.shopNumber ?: 0
                        // Any exception while reading the survey's questions gives an empty list,
                        // so the callback still publishes.
                        val questions = try {
                            customerSatisfactionResponse.survey.questions ?: listOf()
                        } catch (e: Exception) {
                            listOf()
                        }
                        questions.forEach {
                            // Only the two emoji question types are renumbered; answers of other
                            // types keep the typeId they arrived with.
                            if (it.questionType == QuestionType.FiveScaleEmoji.questionType || it.questionType == QuestionType.ThreeScaleEmoji.questionType) {
                                // Three answers get type ids 0, 2, 4; any other count gets its index
                                if (it.answers.size == 3) {
                                    it.answers.forEachIndexed { index, answer ->
                                        answer.typeId = index * 2
                                    }
                                } else {
                                    it.answers.forEachIndexed { index, answer ->
                                        answer.typeId = index
                                    }
                                }
                            }
                        }
                        // Questions are published after renumbering, so observers see the new type
                        // ids.
                        mutableQuestions.value = questions
                    }
                }

                override fun code400(response: Response<BaseServerResponseV5<CustomerSatisfactionResponse>>, call: Call<BaseServerResponseV5<CustomerSatisfactionResponse>>, error: ArrayList<ServerError>) {
                    super.code400(response, call, error)
                    // Observers get the errors, or an empty list.
                    this@QuestionViewModel.error.postValue(error ?: listOf())
                }
            })
        }
    }

    fun sendFeedback(question: Question?, feedback: List<FeedbackAnswer>?, isComplete: Boolean) {
        if (question != null && feedback != null) {
            // Earlier answers for this question are dropped before the new ones are appended, so
            // resending a question replaces its answers. For example, with answers for questions 1
            // and 2 and new feedback for 2, the answers for 1 stay and the new answers for 2 go at
            // the end.
            val filtered = customerSatisfactionFeedback.answers.filter { it.questionId != question.questionId }
            customerSatisfactionFeedback.answers.run {
                clear()
                addAll(filtered)
                addAll(feedback)
            }
            customerSatisfactionFeedback.isComplete = isComplete
            // A missing preference counts as true, so feedback is sent unless it is switched off.
            if (sharedPreferences.getBoolean("csi_send_responses", true)) {
                // The whole feedback object is sent each time, and both the response and any
                // failure are ignored.
                customerSatisfactionDao.postQuestionFeedback(customerSatisfactionFeedback).enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                    }
                })
            }
        }
    }

    fun getFaceFromPreviewsQuestion(): FaceType? {
        // Takes the first emoji question in list order, finds the feedback for it, and maps the
        // matching answer's typeId to a FaceType. It returns null if any step finds nothing.
        return mutableQuestions.value?.firstOrNull { it.questionType == QuestionType.ThreeScaleEmoji.questionType || it.questionType == QuestionType.FiveScaleEmoji.questionType }?.let { question ->
            mutableFeedback.value?.firstOrNull { it.questionId == question.questionId }?.let { answer ->
                question.answers.firstOrNull { it.answerId == answer.answerId }?.typeId?.let { typeId ->
                    FaceType.byTypeId(typeId)
                }
            }
        }
    }

    /**
     * Returns "1" when the questions are not loaded or no root question exists.
     */
    fun getCurrentProgress(question: Question): String {
        val questions = mutableQuestions.value
        return questions?.firstOrNull { it.parentId == 0 }?.let { rootQuestion ->
            findQuestionDepth(rootQuestion, questions, 1, question).toString()
        } ?: "1"
    }

    fun findQuestionDepth(currentQuestion: Question, questions: List<Question>, currentDepth: Int, searchedQuestion: Question): Int {
        // maxOf keeps the depth at which the searched question is found on any branch, while
        // dead-end branches give 0. For example, with root → A → B, searching for B returns 3. A
        // question with no answers makes maxOf throw, and so does first when nextQuestion names an
        // id that is missing from the list.
        return currentQuestion.answers.maxOf { answer ->
            if (currentQuestion.questionId == searchedQuestion.questionId) {
                currentDepth
            } else if (answer.nextQuestion == 0) {
                0
            } else {
                findQuestionDepth(questions.first { it.questionId == answer.nextQuestion }, questions, currentDepth + 1, searchedQuestion)
            }
        }
    }

    /**
     * Returns "-1" when the questions are not loaded or no root question exists.
     */
    fun getMaxProgress(): String {
        val questions = mutableQuestions.value
        return questions?.firstOrNull { it.parentId == 0 }?.let { rootQuestion ->
            getDepth(rootQuestion, questions, 1).toString()
        } ?: "-1"
    }

    /**
     * Counts the questions on the longest path. For example, a root with one answer ending
     * (nextQuestion 0) and one answer leading to a question whose answers all end gives max(1, 2)
     * = 2.
     */
    fun getDepth(currentQuestion: Question, questions: List<Question>, currentDepth: Int): Int {
        return currentQuestion.answers.maxOf { answer ->
            if (answer.nextQuestion == 0) {
                currentDepth
            } else {
                getDepth(questions.first { it.questionId == answer.nextQuestion }, questions, currentDepth + 1)
            }
        }
    }
}
