/*
 * Passes a view link with a group parameter g and a story parameter s to DeepLinkingActivity. The
 * dashboard intent it starts is then used to build DashboardActivity, and the test waits for the
 * story's text in the latest dialog. The two activities are built one after the other, so the
 * group and story reach the dashboard only through that started intent.
 */
package pl.com.ralmetra.centauros.storyly.views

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
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A story's link opens the dashboard, which opens that story of its group. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class StoryLinkTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aStoryLinkOpensTheStory() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/storyly?g=g-nowosci&s=s-spf"))
        val opener = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup().get()
        Robolectric.buildActivity(DashboardActivity::class.java, started(opener, DashboardActivity::class.java)).setup()

        // The safe calls let the check run while no dialog or window exists yet, and == true turns
        // their null into false.
        runUntil(20) { ShadowDialog.getLatestDialog()?.window?.let { "Krem z filtrem na lato" in shownTexts(it.decorView) } == true }
    }
}
