/*
 * Signs in first, so a signed-in session exists, then opens the lottery's web screen for one game
 * provider. The test waits until the web view has been asked to load a URL. It then checks the URL
 * against the first of the app's lottery options, and the token header against a fixed prefix.
 */
package pl.com.ralmetra.centauros.game

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/** The lottery opens the partner's page with the signed-in club member's partner token. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LotteryWebViewActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun lotteryOpensItsPageWithThePartnerToken() {
        // The partner token in the header comes from the signed-in session, so the sign-in must
        // happen before the screen is built.
        signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = Robolectric.buildActivity(LotteryWebViewActivity::class.java,
            LotteryWebViewActivity.prepareIntent(app, GameProviderType.UniqueOne)).setup().get()
        val web = shadowOf(screen.findViewById<WebView>(R.id.game_web_view))
        // The load happens only after setup, once the token is ready, so the test waits until a
        // URL is recorded.
        waitFor { web.lastLoadedUrl != null }

        // The URL loaded is the first entry of the lotteryOptions string array.
        assertEquals(app.resources.getStringArray(R.array.lotteryOptions).first(), web.lastLoadedUrl)
        // The token header must be present (the !! fails otherwise) and must start with the
        // provider's name followed by a fixed suffix.
        assertTrue(web.lastAdditionalHttpHeaders["Ralmetra-External-Token"]!!.startsWith("UniqueOne.1."))
    }
}
