package pl.com.ralmetra.centauros.bubbleLottery

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryJSInterface
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The foam bubble lottery: after the intro sheet its page opens with the user's partner token; when the page asks
 * for the foam-blowing step, the user blows with the button and the page is told how.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BubbleLotteryActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun pageOpensWithTokenAndLearnsHowTheFoamWasBlown() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val lottery = Robolectric.buildActivity(BubbleLotteryActivity::class.java).setup().get()
        val web = shadowOf(lottery.findViewById<WebView>(R.id.lootery_web_view)!!)
        waitFor { lottery.supportFragmentManager.findFragmentByTag("BubbleLotteryIntroDialog")?.view != null }
        assertEquals(null, web.lastLoadedUrl)
        (lottery.supportFragmentManager.findFragmentByTag("BubbleLotteryIntroDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.open_bubble_lottery_without_effect_btn)!!.performClick()
        waitFor { web.lastLoadedUrl != null }
        assertEquals(app.resources.getStringArray(R.array.bubbleLotteryOptions).first(), web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders["Ralmetra-External-Token"]!!.startsWith("UniqueOne.1."))

        val skip = lottery.findViewById<View>(R.id.skip_and_win_button)!!
        assertFalse(skip.isShown)
        (web.getJavascriptInterface("nativeApp") as BubbleLotteryJSInterface).showFoamBlowingModule()
        waitFor { skip.isShown }
        skip.performClick()
        assertFalse(skip.isShown)
        waitFor { web.lastEvaluatedJavascript == "foamBlown(\"button\")" }
    }
}

/** The intro sheet, up when the phone turns: the lottery comes back with one intro (the lost one closes), which still starts it. A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BubbleLotteryIntroTurnTest {
    @get:Rule val api = StandInApi()

    @Test
    fun turningThePhoneLeavesOneIntroThatStartsTheLottery() {
        signIn()
        val screen = Robolectric.buildActivity(BubbleLotteryActivity::class.java).setup()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.open_bubble_lottery_btn)?.isShown == true }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val intros = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.open_bubble_lottery_btn) != null }
        assertEquals(1, intros.size)
        intros.single().findViewById<View>(R.id.open_bubble_lottery_without_effect_btn)!!.performClick()
        val web = shadowOf(screen.get().findViewById<WebView>(R.id.lootery_web_view)!!)
        waitFor { web.lastLoadedUrl != null }
    }
}
