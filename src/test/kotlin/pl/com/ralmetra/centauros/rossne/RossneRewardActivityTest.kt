/*
 * Opens the reward screen for reward id 7, with the WebView settings shadowed, and waits until its
 * web view has loaded the reward's HTML. Robolectric's WebView shadow records the last loadData
 * call, so the test compares that record instead of rendering the page.
 */
package pl.com.ralmetra.centauros.rossne

import android.util.Base64
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** The reward the programme gave her (as its push opens it): the page shows the reward's parts, in their order. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowWebSettingsCompat::class])
class RossneRewardActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheReward() {
        signIn()
        val screen = Robolectric.buildActivity(RossneRewardActivity::class.java,
            RossneRewardActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 7)).setup().get()
        val page = shadowOf(screen.findViewById<WebView>(R.id.reward_web_view)!!)
        // The data must be loaded with base64 encoding. It is decoded as UTF-8 and compared whole,
        // so any change to the heading, the paragraph or their order keeps the wait from ending.
        waitFor { page.lastLoadData?.let { it.encoding == "base64" && String(Base64.decode(it.data, Base64.DEFAULT), Charsets.UTF_8) == "<h1>Nagroda dla rodzica</h1><p>Odbierz w sklepie do 31 grudnia.</p>" } == true }
    }
}
