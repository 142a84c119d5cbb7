/*
 * Builds the gate with a caller-supplied text for a user forced to non-member. It confirms the
 * text is among the shown texts, and that tapping the join button leads to CrmActivityV6 being
 * started.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crm

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The club gate a game opens for a non-member: it shows its caller's text, and its button starts joining the club. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CrmRequiredActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsTheTextAndStartsJoining() {
        signIn().isCrm = false
        val intent = CrmRequiredActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "Dołącz do klubu, aby zagrać")
        val gate = Robolectric.buildActivity(CrmRequiredActivity::class.java, intent).setup().get()
        // When the text is absent, Kotlin's check throws IllegalStateException rather than an
        // AssertionError, and either way the test fails.
        check("Dołącz do klubu, aby zagrać" in gate.shownTexts())

        gate.findViewById<View>(R.id.join_button)!!.performClick()
        // started is called here only for its effect, and the intent it returns is not used.
        started(gate, CrmActivityV6::class.java)
    }
}
