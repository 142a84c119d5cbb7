/*
 * Signs a user in, opens NewsletterActivity and drives its newsletter switch. After each change,
 * the test polls the consent endpoint with the user's token to confirm the change reached the
 * shop. The order matters: the switch's initial state is read only once the switch is enabled, and
 * turning it off waits until the first change shows in the endpoint.
 */
package pl.com.ralmetra.centauros.profile

import android.content.Intent
import android.widget.CompoundButton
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId

/** The newsletter switch: a user not signed up sees it off; turning it on gives the shop the newsletter consent, off takes it back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NewsletterActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signsUpAndOut() {
        val token = signIn().authTokenV5
        val screen = Robolectric.buildActivity(NewsletterActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NewsletterActivity::class.java)).setup().get()
        val switch = screen.findViewById<CompoundButton>(R.id.newsletter)!!
        // The checked state is read only after the switch becomes enabled, so the assertion below
        // sees the loaded state.
        waitFor { switch.isEnabled }
        assertFalse(switch.isChecked)
        // Asks for the newsletter consent by its tag id with the user's token. A non-zero
        // consentId means consent is given; zero means there is none.
        fun consent() = (api.call("GET", "marketing-contents/api/consents/${UserAgreementTagId.Newsletter.id}", token = token) as JSONObject).getInt("consentId")
        switch.isChecked = true
        // The test also waits for the switch to be enabled again, so it is turned off only once it
        // accepts input once more.
        waitFor { consent() != 0 && switch.isEnabled }
        switch.isChecked = false
        waitFor { consent() == 0 }
    }
}
