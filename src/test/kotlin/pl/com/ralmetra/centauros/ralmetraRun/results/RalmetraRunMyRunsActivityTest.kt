/*
 * Registers the runner through the API directly, without the registration screen, then opens
 * RalmetraRunMyRunsActivity and waits for the header counting zero runs. After that, the
 * empty-list note must be visible while both the runs list and the progress indicator are hidden.
 * Together these show that loading ended in the empty state rather than staying in progress.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** A runner who signed up and has run no race yet: "my runs" counts none and shows the empty list's note, not a list. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraRunMyRunsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun registeredRunnerWithoutRunsSeesNone() {
        val token = signIn().authTokenV5
        // The body holds only preferences; the token ties the registration to the signed-in user.
        api.call("POST", "game/api/RalmetraRunMobile/participant/register", JSONObject("""{"preferences": {"name": "Anna",
            "shopNumber": 1001, "mobilityType": "Run", "userType": "Adult", "age": 30}}"""), token)

        val screen = Robolectric.buildActivity(RalmetraRunMyRunsActivity::class.java,
            RalmetraRunMyRunsActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // Polling on the header's count means the checks below run only once the load has produced
        // a count.
        runUntil { "Moje biegi (0)" in screen.shownTexts() }
        // The note's own visibility flag is checked, while the list and progress use isShown,
        // which is also false when any parent is hidden.
        assertTrue(screen.binding.emptyListInfo.visibility == View.VISIBLE)
        assertFalse(screen.binding.runsRecyclerView.isShown)
        assertFalse(screen.binding.progress.isShown)
    }
}
