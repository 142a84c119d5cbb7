package pl.com.ralmetra.centauros.inspiration.activity

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.ShadowWebSettingsCompat
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor

/** An inspiration article opened by its id shows its title, and its lead as the header's page (a WebView whose dark-mode switch the host takes). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowWebSettingsCompat::class])
class InspirationContentActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheArticle() {
        val screen = Robolectric.buildActivity(InspirationContentActivity::class.java,
            InspirationContentActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 1)).setup().get()
        waitFor { "Jak dbać o cerę suchą zimą" in screen.shownTexts() }
        // the lead is the header's page
        val lead = screen.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(lead).lastLoadDataWithBaseURL.data.contains("<body>Pięć kroków pielęgnacji</body>"))
    }
}
