package pl.com.ralmetra.centauros.amoya

import pl.com.ralmetra.centauros.host.runUntil
import android.content.Intent
import android.app.Activity
import android.view.View
import com.google.android.material.slider.Slider
import org.json.JSONObject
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
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The self-love index test from Amoya's home screen: the start screen, one slider answer a visible question,
 * the result the answers earn (kept in the user's history) and its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SelfLoveQuestionActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun answersGiveTheirResult() {
        val login = signIn()
        waitFor { login.isCrm }
        val token = login.authTokenV5!!
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        waitFor { home.findViewById<View>(R.id.start_self_love)!!.isShown }
        home.findViewById<View>(R.id.start_self_love)!!.performClick()
        val start = Robolectric.buildActivity(SelfLoveStartActivity::class.java, opened(home, SelfLoveStartActivity::class.java)).setup().get()
        start.findViewById<View>(R.id.btn_start)!!.performClick()

        val questions = Robolectric.buildActivity(SelfLoveQuestionActivity::class.java, opened(start, SelfLoveQuestionActivity::class.java)).setup().get()
        assertTrue("1/2" in questions.shownTexts())
        questions.findViewById<Slider>(R.id.slider)!!.value = 7f
        questions.findViewById<View>(R.id.btnNext)!!.performClick()
        assertTrue("2/2" in questions.shownTexts())
        questions.findViewById<Slider>(R.id.slider)!!.value = 6f
        questions.findViewById<View>(R.id.btnNext)!!.performClick()

        val finish = Robolectric.buildActivity(SelfLoveFinishActivity::class.java, opened(questions, SelfLoveFinishActivity::class.java)).setup().get()
        assertTrue("Życzliwa sobie" in finish.shownTexts())
        val history = (api.call("GET", "amoya/api/mobile/self-love-index/history", token = token) as JSONObject).getJSONArray("history")
        assertEquals("high", history.getJSONObject(0).getString("id"))
        finish.findViewById<View>(R.id.btnMore)!!.performClick()
        val result = Robolectric.buildActivity(SelfLoveResultActivity::class.java, opened(finish, SelfLoveResultActivity::class.java)).setup().get()
        assertTrue("Dbasz o siebie każdego dnia." in result.shownTexts())
    }
}

/** The screen [from] opened, looking past the version check's screen (the stand-in names a newer version). */
private fun opened(from: Activity, screen: Class<out Activity>): Intent {
    var intent: Intent? = null
    runUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null }
    return intent!!
}
