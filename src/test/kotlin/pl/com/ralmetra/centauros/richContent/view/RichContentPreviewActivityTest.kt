package pl.com.ralmetra.centauros.richContent.view

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor

/** A product's rich content, opened from its product page: its heading and paragraph show as the page's texts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RichContentPreviewActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheProductsRichContent() {
        val screen = Robolectric.buildActivity(RichContentPreviewActivity::class.java,
            RichContentPreviewActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 101)).setup().get()
        waitFor { screen.shownTexts().any { "Nawilżanie na cały dzień" in it } }
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().any { "Lekka formuła z gliceryną szybko się wchłania." in it })
    }
}
