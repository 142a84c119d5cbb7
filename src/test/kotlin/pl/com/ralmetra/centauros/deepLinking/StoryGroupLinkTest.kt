/*
 * Builds DeepLinkingActivity from an Intent of the app's own scheme, builds the dashboard from the
 * Intent it starts, and looks for the story in the latest dialog.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Intent
import android.net.Uri
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A story group's link of the app's own scheme (ross://storyly) that names no story opens the dashboard on the group's first story. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class StoryGroupLinkTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aGroupLinkOpensItsFirstStory() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ross://storyly?g=g-nowosci"))
        // openShopLink joins a site and a path, so this link of another scheme is built here by
        // hand.
        val opener = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup().get()
        // started gives the Intent the opener started for the dashboard; the dashboard is built
        // from it, carrying whatever the opener put in it.
        Robolectric.buildActivity(DashboardActivity::class.java, started(opener, DashboardActivity::class.java)).setup()

        // While no dialog has been shown the chain yields null, and == true turns that into false.
        runUntil(20) { ShadowDialog.getLatestDialog()?.window?.let { "Krem z filtrem na lato" in shownTexts(it.decorView) } == true }
    }
}
