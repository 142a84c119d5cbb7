package pl.com.ralmetra.centauros.amoya

import android.content.Intent
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's first visit goes through the welcome and onboarding screens to the home screen, which greets the user
 * with the day's mood; once the onboarding has been seen, the welcome screen goes straight to the home screen. The
 * reminders that the onboarding keeps go to the Ixlera platform.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaWelcomeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun firstVisitOnboardsAndLaterVisitsGoHome() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val welcome = Robolectric.buildActivity(AmoyaWelcomeActivity::class.java, AmoyaWelcomeActivity.newIntent(app)).setup().get()
        welcome.findViewById<View>(R.id.btn_start)!!.performClick()
        val onboardingIntent = nextStartedScreen(clock = true)

        val onboarding = Robolectric.buildActivity(AmoyaOnboardingActivity::class.java, onboardingIntent).setup().get()
        onboarding.findViewById<View>(R.id.btnSkip)!!.performClick()
        val homeIntent = nextStartedScreen(clock = true)

        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java, homeIntent).setup().get()
        waitFor { "Dziś postaw na spokój i krótki oddech." in home.shownTexts() }
        assertTrue("Dzień dobry" in home.shownTexts())

        val again = Robolectric.buildActivity(AmoyaWelcomeActivity::class.java, AmoyaWelcomeActivity.newIntent(app)).setup().get()
        assertTrue(again.isFinishing)
        val opened = generateSequence { shadowOf(again).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(AmoyaHomeActivity::class.java.name in opened)
        assertFalse(AmoyaOnboardingActivity::class.java.name in opened)
    }

    /** The onboarding's morning reminder deleted: going on sends the other two in their slots (midday is off, evening 21). */
    @Test
    fun onboardingSendsTheRemindersKept() {
        signIn()
        val onboarding = Robolectric.buildActivity(AmoyaOnboardingActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AmoyaOnboardingActivity::class.java)).setup().get()
        deleteTheMorningReminder(onboarding.findViewById<RecyclerView>(R.id.recycler)!!)
        onboarding.findViewById<View>(R.id.btnNext)!!.performClick()
        val sent = pushedReminders(api)
        assertFalse(sent.toString(), sent.has("morning") || sent.has("afternoon"))
        assertEquals(sent.toString(), 21, sent["evening"].asInt)
    }
}
