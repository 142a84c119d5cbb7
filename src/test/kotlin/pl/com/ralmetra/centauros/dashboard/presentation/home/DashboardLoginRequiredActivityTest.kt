/*
 * Opens the order history without calling signIn and takes the intent it starts for
 * DashboardLoginRequiredActivity. The gate is built from that intent, so it sees exactly the
 * extras the history passed. The gate must show the continue-or-register message, and a click on
 * its register view must start RegistrationActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.registration.RegistrationActivity

/** A signed-out user's order history opens the sign-in gate with the history's message; the gate's other button starts a registration. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class DashboardLoginRequiredActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsTheCallersMessageAndOpensRegistration() {
        val history = Robolectric.buildActivity(OrderHistoryListActivity::class.java).setup().get()
        // Building from the started intent, not a fresh one, is what carries the caller's message
        // into the gate.
        val gate = Robolectric.buildActivity(DashboardLoginRequiredActivity::class.java, started(history, DashboardLoginRequiredActivity::class.java)).setup().get()
        // The check's lazy message prints the shown texts, so a failure shows what the gate did
        // display.
        check("Zaloguj się lub załóż konto, aby kontynuować" in gate.shownTexts()) { gate.shownTexts() }

        gate.findViewById<View>(R.id.register)!!.performClick()
        started(gate, RegistrationActivity::class.java)
    }
}
