package pl.com.ralmetra.centauros.customerSatisfaction

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.NpsCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.views.NpsProgressButtonView
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The user's NPS survey: the ten-point question above its rates (it goes on only once a rate is chosen; 8, scrolled to on
 * the phone's screen, is sent to the shop), then (the rate leads there) the open question, which waits for an answer
 * written; once answered the screen thanks the user and the shop holds the survey as completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NpsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun answersTheNps() {
        val token = signIn().authTokenV5
        val nps = Robolectric.buildActivity(NpsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NpsActivity::class.java)).setup().get()
        fun title() = nps.findViewById<TextView>(R.id.titleLabel)?.text?.toString()
        waitFor { title() == "Czy poleciłbyś nas znajomym?" }
        assertFalse(nps.findViewById<View>(R.id.nps_continue_button)!!.isEnabled)
        assertTrue(nps.findViewById<View>(R.id.titleLabel)!!.isOnScreen())
        for (control in listOf<View>(nps.findViewById<NpsProgressButtonView>(R.id.rate_8)!!.binding.fabButton, nps.findViewById(R.id.nps_continue_button)!!)) {
            scrollOnScreen(control) // the rate's round button, then the button that goes on
            assertTrue(control.isOnScreen())
            control.performClick()
        }
        waitFor { title() == "Co możemy poprawić?" && nps.findViewById<EditText>(R.id.npsFeedbackEditText) != null }
        val sent = (api.call("GET", "surveys/v5/nps", token = token) as JSONObject).getJSONArray("feedback").getJSONObject(0)
        assertEquals(218, sent.getInt("answerId")) // the answer "8"
        assertFalse(nps.findViewById<View>(R.id.nps_confirm)!!.isEnabled) // no answer written yet
        nps.findViewById<EditText>(R.id.npsFeedbackEditText)!!.setText("Więcej kas")
        nps.findViewById<View>(R.id.nps_confirm)!!.performClick()
        waitFor { nps.supportFragmentManager.fragments.any { it is NpsCongratsFragment } }
        val again = api.call("GET", "surveys/v5/nps", token = token) as JSONObject
        assertEquals("Survey already completed", again.getJSONArray("errors").getJSONObject(0).getString("message"))
    }
}
