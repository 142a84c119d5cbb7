package pl.com.ralmetra.centauros.gtp

import android.content.Intent
import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.login.LoginActivity

/**
 * A signed-out user who opens "guess the price" is sent to its login-required screen; signing in there brings
 * the club member back to the game's start, which now asks for the rules' consent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class GtpLoginRequiredActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signingInFromTheGameReturnsToItsStart() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val card = GtPDashboardElement("gtp-card", null, null, GtpGameState.NEW_GAME, "gtp-2026-12", null, null, "Rozgryź cenę!", null, null)
        val start = Robolectric.buildActivity(GtpStartGameActivity::class.java, GtpStartGameActivity.prepareIntent(app, card)).setup().get()
        val requiredIntent = opened(start, GtpLoginRequiredActivity::class.java)
        val required = Robolectric.buildActivity(GtpLoginRequiredActivity::class.java, requiredIntent).setup().get()
        assertTrue("Zaloguj się lub załóż konto i weź udział w “Rozgryź cenę!”!" in required.shownTexts())

        required.findViewById<View>(R.id.login)!!.performClick()
        val loginIntent = opened(required, LoginActivity::class.java)
        val login = signIn()
        waitFor { login.isCrm }
        shadowOf(required).receiveResult(loginIntent, Activity.RESULT_OK, null)
        assertTrue(required.isFinishing)
        shadowOf(start).receiveResult(requiredIntent, shadowOf(required).resultCode, null)
        runUntil { start.findViewById<View>(R.id.accept_button)?.isShown == true }
    }
}

/** The screen [from] opened, looking past the version check's screen (the stand-in names a newer version). */
private fun opened(from: Activity, screen: Class<out Activity>): Intent {
    var intent: Intent? = null
    runUntil { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { intent = it } != null }
    return intent!!
}
