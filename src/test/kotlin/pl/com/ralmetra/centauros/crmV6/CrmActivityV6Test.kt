package pl.com.ralmetra.centauros.crmV6

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.crmV6.summary.CrmSummaryFragment
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountCrmRequired

/**
 * A user outside the club, asked to join it before sharing the family programme's discount, goes through joining it
 * (sex, birth date, her phone number): the shop sends an SMS code to her phone, and a code other than the one sent is
 * refused with the shop's words, so she is not let in; the code sent lets her on to the club's agreements, she accepts its
 * terms, joins the club and sees its summary, whose button (shown once the shop names the summary's banner: none now) takes her home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CrmActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun joiningTakesTheSmsCodeSent() {
        val login = signIn()
        // she left the club on another device
        api.call("DELETE", "loyalty/api/Club/member", token = login.authTokenV5)
        val required = Robolectric.buildActivity(RossneLinkAccountCrmRequired::class.java,
            RossneLinkAccountCrmRequired.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        required.findViewById<View>(R.id.register_crm_button)!!.performClick()
        val opened = nextStartedScreen()
        val screen = Robolectric.buildActivity(CrmActivityV6::class.java, opened).setup().get()
        fun step(id: Int): View { runUntil { screen.findViewById<View>(id)?.isShown == true }; return screen.findViewById<View>(id)!! }

        step(R.id.femaleOptionButton).performClick()
        (step(R.id.input) as EditText).setText("15-03-1990")
        step(R.id.confirmButton).performClick()
        runUntil { screen.findViewById<View>(R.id.phone_number_input)?.isShown == true }
        step(R.id.confirmButton).performClick()

        runUntil { (screen.supportFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view?.findViewById<View>(R.id.verification_code)?.isShown == true }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as DialogFragment).requireView()
        runUntil { dialog.findViewById<View>(R.id.progress)?.isShown != true }
        dialog.findViewById<VerificationCodeView>(R.id.verification_code)!!.also { assertTrue(it.isOnScreen()) }.setCode("000000")
        tapOnScreen(dialog.findViewById(R.id.verification_code_button)!!)
        runUntil { "Nieprawidłowy kod SMS" in shownTexts(dialog) }

        val profile = { api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject }
        assertFalse(profile().getBoolean("IsInNCrm"))

        val sent = (api.state("smsCodes") as Map<*, *>)[login.userId] as Array<*> // her phone's SMS: the number and the code
        dialog.findViewById<VerificationCodeView>(R.id.verification_code)!!.also { assertTrue(it.isOnScreen()) }.setCode(sent[1] as String)
        tapOnScreen(dialog.findViewById(R.id.verification_code_button)!!)
        runUntil { dialog.findViewById<View>(R.id.success_verification_button)?.isShown == true }
        tapOnScreen(dialog.findViewById(R.id.success_verification_button)!!)
        // the club's agreements, its terms required: ticked, they let her join
        val agreements = step(R.id.agreementsList)
        runUntil { shownTexts(agreements).containsAll(listOf("Akceptuję regulamin Klubu Kwiatex.", "Chcę dostawać newsletter Klubu Kwiatex.")) }
        tapText(agreements, "Akceptuję regulamin Klubu Kwiatex.")
        runUntil { agreements.findViewById<CompoundButton>(R.id.checkbox)!!.isChecked }
        step(R.id.confirmButton).performClick()
        runUntil { screen.supportFragmentManager.fragments.any { it is CrmSummaryFragment && it.isResumed } }
        assertTrue(profile().getBoolean("IsInNCrm"))

        val summary = screen.supportFragmentManager.fragments.first { it is CrmSummaryFragment }.requireView()
        runUntil { summary.findViewById<View>(R.id.moreButton)?.isShown == true }
        summary.findViewById<View>(R.id.moreButton)!!.performClick()
        assertEquals(DashboardActivity::class.java.name, nextStartedScreen().component?.className)
    }
}

/** Taps [view] of the SMS code's sheet as a user does: where it lies on the phone's screen. */
private fun tapOnScreen(view: View) {
    assertTrue(view.isOnScreen())
    view.performClick()
}
