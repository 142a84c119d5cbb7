/*
 * Opens the preview screen from a shop deep-link path given without its host. It waits for the
 * content's heading, then looks for its paragraph among the shown texts.
 */
package pl.com.ralmetra.centauros.richContent.view

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor

/** A rich content's preview link opens the preview screen, which shows the content that the link's token names. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RichContentPreviewLinkTest {
    @get:Rule val api = StandInApi()

    @Test
    fun previewLinkShowsItsContent() {
        // The path's last segment is the token that names which content the screen loads.
        val screen = openShopLink("/rich-content/podglad-spf-7f3a", RichContentPreviewActivity::class.java)
        waitFor { screen.shownTexts().any { "Ochrona na lato" in it } }
        // The shown texts double as the failure message, listing what the screen showed.
        assertTrue(screen.shownTexts().toString(), screen.shownTexts().any { "Filtr SPF 30 chroni przed promieniami UVA i UVB." in it })
    }
}
