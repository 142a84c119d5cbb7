package pl.com.ralmetra.centauros.crmV6

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertFalse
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
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView

/**
 * A user outside the club goes through joining it (sex, birth date, her phone number): the shop sends an SMS code to
 * her phone, and a code other than the one sent is refused with the app's message, so she is not let in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CrmActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun joiningAsksForTheSmsCode() {
        val login = signIn()
        // she left the club on another device
        api.call("DELETE", "loyalty/api/Club/member", token = login.authTokenV5)
        val screen = Robolectric.buildActivity(CrmActivityV6::class.java,
            CrmActivityV6.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        fun step(id: Int): View { runUntil { screen.findViewById<View>(id)?.isShown == true }; return screen.findViewById<View>(id)!! }

        step(R.id.femaleOptionButton).performClick()
        (step(R.id.input) as EditText).setText("15-03-1990")
        step(R.id.confirmButton).performClick()
        runUntil { screen.findViewById<View>(R.id.phone_number_input)?.isShown == true }
        step(R.id.confirmButton).performClick()

        runUntil { (screen.supportFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view?.findViewById<View>(R.id.verification_code)?.isShown == true }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as DialogFragment).requireView()
        runUntil { dialog.findViewById<View>(R.id.progress)?.isShown != true }
        dialog.findViewById<VerificationCodeView>(R.id.verification_code)!!.setCode("000000")
        dialog.findViewById<View>(R.id.verification_code_button)!!.performClick()
        runUntil { "Podano błędny kod. Spróbuj ponownie." in shownTexts(dialog) }

        val profile = api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject
        assertFalse(profile.getBoolean("IsInNCrm"))
    }
}
