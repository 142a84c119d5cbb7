/*
 * Starts CartWebviewActivity with a "cartUri" extra. Through Robolectric's WebView shadow, it
 * checks that the web view in the content frame was asked to load exactly that address.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation

/** The viewer's cart in a web view, opened as XCoreAndroidUi opens it (the settings' cart address as "cartUri"). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CartWebviewActivityTest {

    @Test
    fun cartPageOfTheSettingsLoadsInTheWebView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, CartWebviewActivity::class.java).putExtra("cartUri", "http://api.shop.example/koszyk")

        val activity = Robolectric.buildActivity(CartWebviewActivity::class.java, intent).setup().get()

        // The web view must be the first child of android.R.id.content. The cast fails if the
        // activity wraps it in another layout.
        val webView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // lastLoadedUrl records the address that loadUrl was called with. Robolectric's WebView
        // makes no network request.
        assertEquals("http://api.shop.example/koszyk", shadowOf(webView).lastLoadedUrl)
    }
}
