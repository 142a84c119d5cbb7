/*
 * Builds the landing screen from its own intent factory, then reads Robolectric's web-view shadow
 * for the last URL passed to loadUrl. Nothing is awaited, so the page must be requested during
 * setup.
 */
package pl.com.ralmetra.centauros.foamBlow

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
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

/** The foam-blow landing page opens its own page in the landing screen's web view. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FoamBlowLandingPageActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun opensItsPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Uses the screen's own prepareIntent, so any extras the screen needs are the ones it sets
        // itself.
        val screen = Robolectric.buildActivity(FoamBlowLandingPageActivity::class.java,
            FoamBlowLandingPageActivity.prepareIntent(app)).setup().get()
        // lastLoadedUrl holds the most recent URL given to loadUrl on this web view.
        assertEquals("https://www.google.com", shadowOf(screen.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }
}
