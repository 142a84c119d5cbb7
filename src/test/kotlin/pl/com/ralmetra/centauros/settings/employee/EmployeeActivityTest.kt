/*
 * Signs in, opens EmployeeActivity and polls until the TextView with id value shows text
 * containing 125.
 */
package pl.com.ralmetra.centauros.settings.employee

import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/** The employee card of a signed-in employee shows her piggybank's savings, as the shop holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class EmployeeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsThePiggybank() {
        signIn()
        val card = Robolectric.buildActivity(EmployeeActivity::class.java).setup().get()
        // The safe calls make a missing view or missing text count as not loaded yet, so waitFor
        // keeps polling instead of throwing; contains lets 125 match inside any formatting around
        // it.
        waitFor { card.findViewById<TextView>(R.id.value)?.text?.toString()?.contains("125") == true }
    }
}
