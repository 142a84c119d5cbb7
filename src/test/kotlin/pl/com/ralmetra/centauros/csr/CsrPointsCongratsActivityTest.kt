/*
 * Builds the thanks screen after signing in and polls its decor view until three things are shown:
 * the organisation's name, a text containing 50 and the "Jak pomagamy" heading.
 */
package pl.com.ralmetra.centauros.csr

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/** The thanks for donated points (a push opens it): the organisation the signed-in user helped and the points given. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CsrPointsCongratsActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsTheUsersDonation() {
        // The session has to exist before setup runs, because the donation shown belongs to the
        // signed-in user.
        signIn()
        val activity = Robolectric.buildActivity(CsrPointsCongratsActivity::class.java).setup().get()
        waitFor {
            // The points are matched by substring across all shown texts, so any text containing
            // 50 passes, not only one equal to it.
            val shown = shown(activity.window.decorView)
            "Fundacja Pomocna Dłoń" in shown && shown.any { "50" in it } && "Jak pomagamy" in shown
        }
    }
}
