package pl.com.ralmetra.centauros.rossne

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.rossne.views.BirthdateView

/**
 * A parent joins the family programme through its steps (who she is, the child's name, birth date and sex, no second
 * child, the programme's terms): the shop holds her in the programme with that child, and the summary step shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneRegistrationActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun joinsWithAChild() {
        val login = signIn()
        val screen = Robolectric.buildActivity(RossneRegistrationActivity::class.java,
            RossneRegistrationActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        fun step(id: Int): View { runUntil { screen.findViewById<View>(id)?.isShown == true }; return screen.findViewById<View>(id)!! }

        step(R.id.already_parent_button).performClick()
        step(R.id.input).let { (it as EditText).setText("Zosia") }
        step(R.id.confirm_button).performClick()
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -2); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        (step(R.id.birthday_date) as BirthdateView).setDate(birth.time)
        step(R.id.confirmButton).performClick()
        step(R.id.female_option_button).performClick()
        step(R.id.negativeButton).performClick()
        val agreements = step(R.id.agreementsList) as androidx.recyclerview.widget.RecyclerView
        runUntil { agreements.childCount > 0 }
        tapText(agreements, "Akceptuję regulamin programu Rossnę.")
        step(R.id.confirmButton).performClick()
        step(R.id.close_rossne_button)

        val profile = api.call("GET", "users/${login.userId}/loyaltyProfile", token = login.authTokenV5) as JSONObject
        assertTrue(profile.getBoolean("IsInRossne"))
        val kid = profile.getJSONObject("Rossne").getJSONArray("Kids").getJSONObject(0)
        assertEquals("Zosia", kid.getString("FirstName"))
    }
}
