/*
 * Opens BlatterDefaultActivity with an intent naming the magazine "gazetka-archiwalna" and no
 * signed-in user. It waits for any text to appear, then asserts that the only shown text is the
 * network error string and that no fragment was added.
 */
package pl.com.ralmetra.centauros.promotion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A leaflet link (deep link, push) naming a magazine the shop doesn't know: the screen shows the network error, no viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BlatterDefaultActivityUnknownLeafletTest {
    @get:Rule val api = StandInApi()

    @Test
    fun unknownMagazineShowsTheNetworkErrorInsteadOfTheViewer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(BlatterDefaultActivity::class.java,
            BlatterDefaultActivity.prepareIntent(app, "gazetka-archiwalna", null)).setup().get()

        // The error arrives after the lookup, so the test waits for any text before comparing.
        runUntil { activity.shownTexts().isNotEmpty() }
        // The whole list of shown texts must equal the single network error string, so no page
        // label or other text appears.
        assertEquals(listOf(app.getString(R.string.network_error)), activity.shownTexts())
        // An empty fragment list means the viewer was never added to the screen.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
