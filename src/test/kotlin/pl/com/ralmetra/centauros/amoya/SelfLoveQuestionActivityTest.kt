/*
 * Checks the self-love index flow in three classes. One follows the full path from Amoya's home
 * through the start, question, finish and result screens. The other two open the question and
 * finish screens through their own newIntent factories. In the full path each screen is built from
 * the Intent the screen before it started, and the slider values decide the result. That result is
 * then read back from the history endpoint with the signed-in user's token. The factory tests show
 * that those screens render from their Intent's extras alone.
 */
package pl.com.ralmetra.centauros.amoya

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.slider.Slider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerLayout
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerResult
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.scrollAndTap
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
        // The home screen is built only after the login reports isCrm. The token is taken from the
        // same login and must not be null.
        waitFor { login.isCrm }
        val token = login.authTokenV5!!
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        // The self-love button is not shown at first, so the test waits until it is shown before
        // scrolling to it and tapping it.
        waitFor { home.findViewById<View>(R.id.start_self_love)!!.isShown }
        val button = home.findViewById<View>(R.id.start_self_love)!!
        scrollAndTap(button)
        val start = Robolectric.buildActivity(SelfLoveStartActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        start.findViewById<View>(R.id.btn_start)!!.performClick()

        val questions = Robolectric.buildActivity(SelfLoveQuestionActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        // This questionnaire has two questions, so the counter reads 1/2, and then 2/2 after the
        // first Next.
        assertTrue("1/2" in questions.shownTexts())
        // Setting the Slider's value answers the visible question. The answers 7 and then 6 are
        // the ones that must give the "high" result checked below.
        questions.findViewById<Slider>(R.id.slider)!!.value = 7f
        questions.findViewById<View>(R.id.btnNext)!!.performClick()
        assertTrue("2/2" in questions.shownTexts())
        questions.findViewById<Slider>(R.id.slider)!!.value = 6f
        questions.findViewById<View>(R.id.btnNext)!!.performClick()

        val finish = Robolectric.buildActivity(SelfLoveFinishActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        assertTrue("Życzliwa sobie" in finish.shownTexts())
        // The history is fetched with the same token, so it is this user's. Its first entry must
        // carry the result's id "high".
        val history = (api.call("GET", "amoya/api/mobile/self-love-index/history", token = token) as JSONObject).getJSONArray("history")
        assertEquals("high", history.getJSONObject(0).getString("id"))
        // btnMore leads from the summary to the result screen with the result's longer
        // description.
        finish.findViewById<View>(R.id.btnMore)!!.performClick()
        val result = Robolectric.buildActivity(SelfLoveResultActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        assertTrue("Dbasz o siebie każdego dnia." in result.shownTexts())
    }
}

/** The question screen opened with its own factory's intent, from the questionnaire that Amoya's home hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SelfLoveQuestionIntentTest {
    @get:Rule val api = StandInApi()

    @Test
    fun questionsOpenThroughTheirOwnIntent() {
        val login = signIn()
        waitFor { login.isCrm }
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        waitFor { home.findViewById<View>(R.id.start_self_love)!!.isShown }
        scrollAndTap(home.findViewById<View>(R.id.start_self_love)!!)
        // The questionnaire travels as the "selfLove" Parcelable extra of the Intent that the home
        // screen starts. Here it is handed to the factory with index 0, which opens the first
        // question (1/2).
        val selfLove = nextStartedScreen(clock = true).getParcelableExtra<SelfLoveIndexQuestionnaireResponse>("selfLove")!!
        val questions = Robolectric.buildActivity(SelfLoveQuestionActivity::class.java, SelfLoveQuestionActivity.newIntent(home, selfLove, 0)).setup().get()
        assertTrue("1/2" in questions.shownTexts())
    }
}

/** The summary screen opened with its own factory's intent shows the result it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SelfLoveFinishIntentTest {
    @get:Rule val api = StandInApi()

    @Test
    fun finishOpensThroughItsOwnIntent() {
        signIn()
        // The result is built directly rather than fetched. The finish screen needs only this
        // object in its Intent to show "Życzliwa sobie".
        val result = SelfLoveIndexAnswerResult("high", "Twój indeks", "Pełnia", "Życzliwa sobie", "Dbasz o siebie każdego dnia.",
            "Tak odpowiada 25% osób", SelfLoveIndexAnswerLayout("", "", "", ""), "", 0.25)
        val finish = Robolectric.buildActivity(SelfLoveFinishActivity::class.java,
            SelfLoveFinishActivity.newIntent(ApplicationProvider.getApplicationContext(), result)).setup().get()
        assertTrue("Życzliwa sobie" in finish.shownTexts())
    }
}
