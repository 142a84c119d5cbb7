/*
 * Runs a server-backed survey quiz. assignSurvey gets a user survey id, loadQuestions fetches a
 * survey's questions and any earlier answers, and submitAnswer posts one answer and publishes the
 * id of the question to show next. Results reach observers through the Event fields. Loads replace
 * questions and feedbackAnswers, while each submission merges its answers into feedbackAnswers
 * locally. submitAnswer copies userSurveyId into the request, so assignSurvey's result should
 * arrive first. While submitting reads true, further submitAnswer calls return at once.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.viewModels

import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.Event
import pl.com.ralmetra.centauros.basic.webApi.dao.BeautyDiagnosticsDao
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsFeedback
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsResponse
import pl.com.ralmetra.centauros.beautyDiagnostics.model.FeedbackAnswer
import pl.com.ralmetra.centauros.beautyDiagnostics.model.Question
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

class BeautyDiagnosticsQuizViewModel (
    private val dao: BeautyDiagnosticsDao,
    private val preferencesHelper: PreferencesHelper,
    private val broadcastHelper: BroadcastHelper
): BaseViewModel() {
    private val userSurveyId: Event<String> = Event<String>()
    private val questions: Event<List<Question>> = Event<List<Question>>()
    val nextQuestionId: Event<Int?> = Event<Int?>()
    val feedbackAnswers: Event<List<FeedbackAnswer>> = Event<List<FeedbackAnswer>>()
    val submitting: Event<Boolean> = Event<Boolean>()
    val loading: Event<Boolean> = Event<Boolean>()

    /**
     * One request object is reused for every submission; submitAnswer clears and refills it, so it
     * only ever holds the latest answer.
     */
    private var feedback: BeautyDiagnosticsFeedback = BeautyDiagnosticsFeedback()



    fun reset() {
    }

    fun getFeedback() = feedback

    fun getQuestions() = questions

    fun getUserSurveyId() = userSurveyId

    /**
     * A null or blank id returns without a request. A success with null data changes nothing, and
     * a failure posts null questions so observers can react to it.
     */
    fun loadQuestions(surveyId: String?) {
        if (surveyId.isNullOrBlank()) return
        val call = dao.getQuestions(surveyId)
        call.enqueue(object: BaseWebApiCallbackV5<BaseServerResponseV5<BeautyDiagnosticsResponse>>(webApiViewProvider) {
            override fun onSuccess(
                v: BaseServerResponseV5<BeautyDiagnosticsResponse>?,
                response: Response<BaseServerResponseV5<BeautyDiagnosticsResponse>>,
                call: Call<BaseServerResponseV5<BeautyDiagnosticsResponse>>
            ) {
                if (v?.data != null) {
                    feedbackAnswers.value = v.data?.feedback
                    questions.value = v.data?.survey?.questions
                }
            }
            override fun onFailure(call: Call<BaseServerResponseV5<BeautyDiagnosticsResponse>>, t: Throwable) {
                questions.postValue(null)
            }
        })
    }

    fun assignSurvey() {
        val call = dao.postAssign()

        call.enqueue(object: BaseWebApiCallbackV5<BaseServerResponseV5<String>>(webApiViewProvider) {
            override fun onSuccess(
                v: BaseServerResponseV5<String>?,
                response: Response<BaseServerResponseV5<String>>,
                call: Call<BaseServerResponseV5<String>>
            ) {
                // May store null when the response carries no data; submitAnswer copies this value
                // into every feedback it sends.
                userSurveyId.value = v?.data
            }

        })
    }

    fun submitAnswer(question: Question?, answers: List<FeedbackAnswer>?, complete: Boolean) {
        // Skipped when input is missing or a submission is already running; otherwise flags the submission
        if (question == null || answers == null || submitting.value == true) return
        submitting.postValue(true)

        // Only the first answer of the list goes into the request. With answers [A, B], the server
        // receives A, while both are still merged locally below.
        feedback.answers.clear()
        feedback.userSurveyId = userSurveyId.value
        (feedback.answers as ArrayList).add(answers.first())
        feedback.complete = complete

        val call = dao.postQuestionFeedback(feedback)
        call.enqueue(object: BaseWebApiCallbackV5<Void>(webApiViewProvider, true) {
            override fun onSuccess(v: Void?, response: Response<Void>, call: Call<Void>) {
                super.onSuccess(v, response, call)
                // The next question is chosen by matching the first answer's answerId among the
                // question's options. If an option with answerId 7 points to question 12, 12 is
                // posted; if no option matches, null is posted.
                nextQuestionId.postValue(question.answers.find { it.answerId == answers.first().answerId }?.nextQuestion)
                submitting.postValue(false)
            }

            // Every callback path resets submitting to false, so the next answer can be submitted
            // after a failure too.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                super.onFailure(call, t)
                submitting.postValue(false)
            }

            override fun onServerError(
                response: Response<Void>,
                call: Call<Void>,
                list: ArrayList<ServerError>?
            ) {
                super.onServerError(response, call, null)
                submitting.postValue(false)
            }

        })

        // This merge runs right after the request is queued and does not wait for its result. For
        // example, the stored answers [q1:a, q2:b] plus new [q2:c] become [q1:a, q2:c].
        val feedbackList = ArrayList<FeedbackAnswer>()
        feedbackAnswers.value?.let {
            feedbackList.addAll(it)
        }
        // Earlier answers to the same questions are replaced by the new ones
        answers.forEach {
            feedbackList.removeAll { that -> that.questionId == it.questionId }
        }
        feedbackList.addAll(answers)

        feedbackAnswers.postValue(feedbackList)

        feedbackList.forEach{Logger.log(it.toString())}
    }


}
