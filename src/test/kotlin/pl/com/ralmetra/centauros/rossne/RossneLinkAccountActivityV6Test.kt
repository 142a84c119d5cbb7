package pl.com.ralmetra.centauros.rossne

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * A member shares the family programme's discount with another account by its e-mail: the summary names the
 * address, and the shop holds the programme's link as waiting for the other side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneLinkAccountActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun sharesTheDiscount() {
        val login = signIn()
        val link = Robolectric.buildActivity(RossneLinkAccountActivityV6::class.java,
            RossneLinkAccountActivityV6.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        link.findViewById<EditText>(R.id.email)!!.setText("jan@example.com")
        link.findViewById<View>(R.id.send_invitation)!!.performClick()
        runUntil { link.isFinishing }

        val opened = generateSequence { shadowOf(link).nextStartedActivity }.first { it.component?.className == RossneLinkAccountSummaryActivityV6::class.java.name }
        val summary = Robolectric.buildActivity(RossneLinkAccountSummaryActivityV6::class.java, opened).setup().get()
        assertEquals("jan@example.com", summary.findViewById<TextView>(R.id.email)!!.text.toString())
        val status = api.call("GET", "user/v2/link", token = login.authTokenV5) as JSONObject
        assertEquals(1, status.getInt("Status"))
        assertEquals("jan@example.com", status.getString("Email"))
    }
}
