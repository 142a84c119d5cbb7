/*
 * Signs in, opens the settings activity and turns on the shadow application's check that a started
 * activity resolves to an installed app. It then taps the rate-the-app entry and asserts the
 * settings aren't finishing. The private findViewWithText extension walks the view tree as it
 * stands at the moment of the call. So waitFor polls it until the entry has been inflated, and
 * only after that do the scroll and the tap look it up again.
 */
package pl.com.ralmetra.centauros.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor

/** On a phone without an app store, "Oceń naszą aplikację" finds no store to open and the settings stay open. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsRateAppTest {
    @get:Rule val api = StandInApi()

    @Test
    fun rateAppWithoutAnAppStore() {
        signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // a phone's activity manager refuses a link that no installed app opens
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        // The entry may appear after loading, so the lookup is polled instead of run once; the !!
        // on the next line rests on this wait.
        waitFor { settings.window.decorView.findViewWithText("Oceń naszą aplikację") != null }
        scrollOnScreen(settings.window.decorView.findViewWithText("Oceń naszą aplikację")!!)
        tapText(settings.window.decorView, "Oceń naszą aplikację")
        // isFinishing stays false only if the failed start of a store activity didn't lead the
        // settings activity to finish.
        assertFalse(settings.isFinishing)
    }

    /**
     * Depth first: a TextView whose text equals the given one exactly is the match. A ViewGroup
     * returns the first non-null match among its children in child order. Anything else, including
     * a TextView with other text, gives null. For example, if a layout's second child holds the
     * label, that TextView comes back and the third child is never visited.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View? = when {
        this is android.widget.TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }
}
