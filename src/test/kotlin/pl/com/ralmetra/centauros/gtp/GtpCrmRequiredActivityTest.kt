/*
 * Drives the price game's club gate across three screens: the start screen, built from a dashboard
 * card, starts the gate, and the gate's join button starts the club registration. Each screen is
 * built on its own with buildActivity, so no result passes between them unless receiveResult hands
 * it over: first registration to gate, then gate to start. The signed-in session's isCrm flag is
 * the state the screens read. It is cleared before the start so that the gate shows, and set again
 * before the registration's result so that the start goes on to the rules.
 */
package pl.com.ralmetra.centauros.gtp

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
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * A signed-in user outside the club who opens "guess the price" meets its club gate; its button opens the club's
 * registration, and a registration made there brings the new member back to the game's start (the rules' consent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class GtpCrmRequiredActivityTest {
    /**
     * Before the test, the rule starts the API server on a free port and points the JVM's HTTP
     * proxy at it; after the test, it clears the proxy and stops the server.
     */
    @get:Rule val api = StandInApi()

    @Test
    fun joiningTheClubFromTheGateReturnsToTheGame() {
        val login = signIn()
        // waitFor runs the main looper until the sign-in's answers have marked the user a member,
        // so the clearing on the next line comes after them and is not undone.
        waitFor { login.isCrm }
        login.isCrm = false
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val card = GtPDashboardElement("gtp-card", null, null, GtpGameState.NEW_GAME, "gtp-2026-12", null, null, "Rozgryź cenę!", null, null)
        val start = Robolectric.buildActivity(GtpStartGameActivity::class.java, GtpStartGameActivity.prepareIntent(app, card)).setup().get()
        // This intent is both the gate to build and the request that the start screen's result is
        // later matched against.
        val gateIntent = nextStartedScreen(clock = true)
        val gate = Robolectric.buildActivity(GtpCrmRequiredActivity::class.java, gateIntent).setup().get()
        assertTrue("Dołącz do Klubu Karmelia i weź udział w “Rozgryź cenę!”!" in gate.shownTexts())

        // The join button must start CrmActivityV6 and nothing else; the next assertion checks the
        // started component's class name.
        gate.findViewById<View>(R.id.join_button)!!.performClick()
        val crmIntent = nextStartedScreen(clock = true)
        assertEquals(CrmActivityV6::class.java.name, crmIntent.component!!.className)
        login.isCrm = true // what the club's registration leaves
        // RESULT_OK with no data plays the registration's return; the gate must then finish and
        // pass RESULT_OK on as its own result.
        shadowOf(gate).receiveResult(crmIntent, Activity.RESULT_OK, null)
        assertTrue(gate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        // The gate's own result code is forwarded, not a fixed one. The accept button showing
        // means the start screen now sees a member and asks for the rules' consent.
        shadowOf(start).receiveResult(gateIntent, shadowOf(gate).resultCode, null)
        runUntil { start.findViewById<View>(R.id.accept_button)?.isShown == true }
    }
}
