package pl.com.ralmetra.centauros.amoya

import pl.com.ralmetra.centauros.host.runUntil
import android.content.Intent
import android.app.Activity
import android.view.View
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
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's first visit goes through the welcome and onboarding screens to the home screen, which greets the user
 * with the day's mood; once the onboarding has been seen, the welcome screen goes straight to the home screen.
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
        val onboardingIntent = opened(welcome, AmoyaOnboardingActivity::class.java)

        val onboarding = Robolectric.buildActivity(AmoyaOnboardingActivity::class.java, onboardingIntent).setup().get()
        onboarding.findViewById<View>(R.id.btnSkip)!!.performClick()
        val homeIntent = opened(onboarding, AmoyaHomeActivity::class.java)

        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java, homeIntent).setup().get()
        waitFor { "Dziś postaw na spokój i krótki oddech." in home.shownTexts() }
        assertTrue("Dzień dobry" in home.shownTexts())

        val again = Robolectric.buildActivity(AmoyaWelcomeActivity::class.java, AmoyaWelcomeActivity.newIntent(app)).setup().get()
        assertTrue(again.isFinishing)
        val opened = generateSequence { shadowOf(again).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(AmoyaHomeActivity::class.java.name in opened)
        assertFalse(AmoyaOnboardingActivity::class.java.name in opened)
    }
}

/** The screen [from] opened, looking past the version check's screen (the stand-in names a newer version). */
private fun opened(from: Activity, screen: Class<out Activity>): Intent {
    var intent: Intent? = null
    runUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null }
    return intent!!
}
