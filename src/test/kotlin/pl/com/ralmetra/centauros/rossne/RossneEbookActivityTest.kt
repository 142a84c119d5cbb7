/*
 * Signs in, opens the guide screen from its newIntent and taps download. It checks that the next
 * started intent is a VIEW of the guide's address with an app_source query flag.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.signIn

/** The programme's guide for parents (shown after joining) opens the guide the shop names, in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RossneEbookActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun opensTheGuide() {
        signIn()
        val ebook = Robolectric.buildActivity(RossneEbookActivity::class.java,
            RossneEbookActivity.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        ebook.findViewById<View>(R.id.download_button)!!.performClick()
        // The outcome is read from the started intent, not from any browser screen.
        val view = nextStartedScreen()
        org.junit.Assert.assertEquals(Intent.ACTION_VIEW, view.action)
        // The data string is compared whole, so scheme, host, path and the app_source=true query
        // must all match.
        org.junit.Assert.assertEquals("http://www.shop.example/rossne/poradnik-rodzica.pdf?app_source=true", view.dataString)
    }
}
