package pl.com.ralmetra.centauros.deepLinking

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi

/**
 * A short link that leads nowhere further is read as the link itself: a landing-page link opens the landing page, which
 * loads the page it names and sends the shop links tapped in it to the app's deep links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DeepLinkingShortUrlActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aLandingPageLinkOpensThePageAndItsLinks() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/LandingPage?url=https://www.shop.example/lato"))
        val short = Robolectric.buildActivity(DeepLinkingShortUrlActivity::class.java, link).setup().get()

        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, started(short, LandingPageActivity::class.java)).setup().get()
        val page = landing.binding.webView
        assertEquals("https://www.shop.example/lato", shadowOf(page).lastLoadedUrl)

        page.webViewClient.shouldOverrideUrlLoading(page, "https://www.shop.example/produkt/104")
        assertEquals(Uri.parse("https://www.shop.example/produkt/104"), started(landing, DeepLinkingActivity::class.java).data)
    }
}
