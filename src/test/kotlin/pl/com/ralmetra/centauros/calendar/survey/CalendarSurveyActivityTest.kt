package pl.com.ralmetra.centauros.calendar.survey

import pl.com.ralmetra.centauros.host.runUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.calendar.model.SurveyInfo
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The calendar gift's survey: an empty answer is refused, an answer goes on to choosing a shop on the shops map,
 * and the summary sends both, which the stand-in keeps for the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CalendarSurveyActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun answerAndShopAreSent() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val survey = Robolectric.buildActivity(CalendarSurveyActivity::class.java,
            CalendarSurveyActivity.prepareIntent(app, SurveyInfo("s-2026", "Na jaki prezent czekasz najbardziej?"))).setup().get()
        waitFor { "Na jaki prezent czekasz najbardziej?" in survey.shownTexts() }
        survey.findViewById<View>(R.id.calendar_survey_next)!!.performClick()
        assertTrue(survey.findViewById<View>(R.id.calendar_survey_error)!!.isShown)

        survey.findViewById<EditText>(R.id.calendar_survey_answer_input)!!.setText("Zestaw kremów")
        survey.findViewById<View>(R.id.calendar_survey_next)!!.performClick()
        val map = opened(survey, ShopsActivity::class.java)
        val shop = Gson().fromJson(api.call("GET", "shops/v5/shops/1001").toString(), ShopInformationV5::class.java)
        shadowOf(survey).receiveResult(map, Activity.RESULT_OK, Intent().putExtra("KEY_SHOP_INFORMATION", shop))

        runUntil { "Warszawa" in survey.shownTexts() }
        assertTrue("Zestaw kremów" in survey.shownTexts())
        survey.findViewById<View>(R.id.calendar_survey_next)!!.performClick()
        runUntil { shadowOf(survey).resultCode == Activity.RESULT_OK }
        assertEquals("s-2026", shadowOf(survey).resultIntent.getStringExtra(CalendarSurveyActivity.SURVEY_CARD_ID))
    }
}

/** The screen [from] opened, looking past the version check's screen (the stand-in names a newer version). */
private fun opened(from: Activity, screen: Class<out Activity>): Intent {
    var intent: Intent? = null
    runUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null }
    return intent!!
}
