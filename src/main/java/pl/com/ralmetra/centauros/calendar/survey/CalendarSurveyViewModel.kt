/*
 * Drives a multi-step survey screen: a question, then a shop choice, then submission, each exposed
 * as a read-only LiveData view of a private mutable holder. Callers seed it with
 * initCalendarIfNeeded, record an answer, pick a shop and then call submitSurvey, which sends the
 * question, answer and shop number through CalendarDao.
 */
package pl.com.ralmetra.centauros.calendar.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.model.CalendarGiftSurveyBody
import pl.com.ralmetra.centauros.calendar.model.SurveyAnswer
import pl.com.ralmetra.centauros.calendar.model.SurveyInfo
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class CalendarSurveyViewModel @Inject constructor(
    val calendarDao: CalendarDao
) : RalmetraViewModel() {

    private val calendarSurveyState = MutableLiveData<CalendarSurveyState>()
    val screenState = calendarSurveyState as LiveData<CalendarSurveyState>

    private val surveyInfoState = MutableLiveData<SurveyInfo>()
    val surveyInfo = surveyInfoState as LiveData<SurveyInfo>

    private val surveyAnswerState = MutableLiveData<SurveyAnswer>()
    val surveyAnswer = surveyAnswerState as LiveData<SurveyAnswer>

    /**
     * Later calls return early once survey info holds a value, so the current step is not reset to
     * Question.
     */
    fun initCalendarIfNeeded(surveyInfoData: SurveyInfo) {
        if (surveyInfo.value != null) {
            return
        }
        surveyInfoState.postValue(surveyInfoData)
        calendarSurveyState.value = CalendarSurveyState.Question
    }

    fun setAnswer(answer: String) {
        // A new answer always starts with no shop, so a shop chosen before the answer changed is
        // dropped.
        surveyAnswerState.value = SurveyAnswer(answer = answer, shop = null)
        calendarSurveyState.value = CalendarSurveyState.Shop
    }

    fun onShopSelected(selectedShop: ShopInformationV5) {
        // With no recorded answer the copy yields null, yet the step still moves to Submit.
        surveyAnswerState.value = surveyAnswerState.value?.copy(shop = selectedShop)
        calendarSurveyState.value = CalendarSurveyState.Submit
    }

    fun onShopInProgress() {
        calendarSurveyState.value = CalendarSurveyState.ShopInProgress
    }

    fun goToQuestion() {
        calendarSurveyState.value = CalendarSurveyState.Question
    }

    /**
     * Needs survey info, an answer and a shop; a missing one throws inside the try and, like a
     * failed request, only clears the progress flag, leaving the step unchanged.
     */
    fun submitSurvey() {
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                val body = CalendarGiftSurveyBody(
                    surveyQuestion = surveyInfo.value!!.surveyQuestion,
                    userResponse = surveyAnswer.value!!.answer!!,
                    shopId = surveyAnswer.value!!.shop!!.shopNumber
                )
                calendarDao.postCalendarGiftSurveyResponse(body)
                calendarSurveyState.value = CalendarSurveyState.Done
                progressLiveData.value = false
            } catch (ex: Exception) {
                progressLiveData.value = false
            }
        }
    }

    fun onBackPressed(): Boolean {
        val previousStepIndex = calendarSurveyState.value?.previousStepIndex ?: -1

        return if (previousStepIndex < 0) {
            false
        } else {
            // The index is an ordinal into values(): Submit(1) goes back to Shop, while Shop and
            // ShopInProgress (0) go back to Question.
            calendarSurveyState.value = CalendarSurveyState.values()[previousStepIndex]
            true
        }
    }

    /**
     * Entry order must match the indices above, and -1 makes onBackPressed return false.
     */
    enum class CalendarSurveyState(val previousStepIndex: Int) {
        Question(-1),
        Shop(0),
        ShopInProgress(0),
        Submit(1),
        Done(-1)
    }
}
