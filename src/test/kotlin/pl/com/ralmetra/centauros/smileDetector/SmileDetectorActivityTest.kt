package pl.com.ralmetra.centauros.smileDetector

import android.view.View
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import androidx.fragment.app.DialogFragment
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.smileDetector.fragments.SmileDetectorFragment

/**
 * The smile detector asks a club member for the smile calendar's consent (given only with its box ticked); once it is given (and kept by the stand-in),
 * today's window and its coupon load and the camera's smile detection opens, with no error view over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SmileDetectorActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun consentOpensTheDetectorForTodaysWindow() {
        val login = signIn()
        waitFor { login.isCrm }
        val smile = Robolectric.buildActivity(SmileDetectorActivity::class.java).setup().get()
        // the consent's points show once the stand-in says it is not given yet
        runUntil { smile.supportFragmentManager.findFragmentByTag("DashboardWelcomeSmileAgreementDialog")?.view
            ?.let { "Smile agreement first point" in shownTexts(it).joinToString() } == true }
        val agreement = (smile.supportFragmentManager.findFragmentByTag("DashboardWelcomeSmileAgreementDialog") as DialogFragment).requireView()
        assertFalse(agreement.findViewById<View>(R.id.agreementConfirmButton)!!.isEnabled)
        agreement.findViewById<RalmetraCheckBox>(R.id.agreementCheck)!!.setCheckboxValue(true)
        agreement.findViewById<View>(R.id.agreementConfirmButton)!!.performClick()

        runUntil { smile.supportFragmentManager.fragments.any { it is SmileDetectorFragment } }
        // the load-error view (its close button and text) stays hidden over the working detector
        assertFalse(listOf(R.id.empty_coupon_layout, R.id.empty_close_button, R.id.emptyListLabel).any { smile.findViewById<View>(it)!!.isShown })
        val consent = api.call("GET", "marketing-contents/api/consents/219", token = login.authTokenV5) as JSONObject
        assertNotEquals(0, consent.getInt("consentId"))
    }
}
