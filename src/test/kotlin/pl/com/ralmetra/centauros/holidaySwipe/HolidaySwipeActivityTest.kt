/*
 * Checks the consent step of the holiday swipe for a signed-in club member. The swipe screen shows
 * its agreement sheet as a dialog fragment tagged DIALOG, and the test taps confirm twice: once
 * with the box unticked, then ticked. After each tap, consent 218 is read back from the server.
 * Its consentId stays 0 after the unticked tap and must change after the ticked one, when the
 * tutorial fragment follows.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.holidaySwipe.fragments.HolidaySwipeTutorialFragment
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The holiday wish-list swipe asks a club member for the game's consent first: confirming needs the box ticked;
 * the consent given is kept by the stand-in and the tutorial follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class HolidaySwipeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun consentGivenLeadsToTheTutorial() {
        val login = signIn()
        waitFor { login.isCrm }
        val token = login.authTokenV5!!
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val swipe = Robolectric.buildActivity(HolidaySwipeActivity::class.java,
            HolidaySwipeActivity.prepareIntent(app, "holiday-list", "holiday-card", null)).setup().get()
        // requireView throws while the fragment has no view, so the wait runs the main looper
        // until the tagged sheet has one.
        waitFor { swipe.supportFragmentManager.findFragmentByTag("DIALOG")?.view != null }
        val agreement = (swipe.supportFragmentManager.findFragmentByTag("DIALOG") as DialogFragment).requireView()
        agreement.findViewById<View>(R.id.agreementConfirmButton)!!.performClick()
        // Kept as a lambda so that each assertion reads the server's current consent.
        val consent = { (api.call("GET", "marketing-contents/api/consents/218", token = token) as JSONObject).getInt("consentId") }
        assertEquals(0, consent())

        agreement.findViewById<CheckBox>(R.id.agreementCheck)!!.isChecked = true
        agreement.findViewById<View>(R.id.agreementConfirmButton)!!.performClick()
        // The tutorial fragment is added only after the ticked confirm; the consent check follows
        // it.
        waitFor { swipe.supportFragmentManager.fragments.any { it is HolidaySwipeTutorialFragment } }
        assertNotEquals(0, consent())
    }
}
