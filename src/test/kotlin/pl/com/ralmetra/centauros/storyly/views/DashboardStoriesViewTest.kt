/*
 * Builds the dashboard without calling signIn and scrolls its list until the "Nowości" story group
 * can be reached. The club-only group's title must then be absent. Tapping the group opens a
 * dialog, which is read back as the latest dialog. Once the story's text shows, tapping its button
 * must start DeepLinkingActivity with the product link as the intent's data.
 */
package pl.com.ralmetra.centauros.storyly.views

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/**
 * The home list's stories card: the bar shows the story groups for the user's segments (a club-only group stays out),
 * a tapped group opens its story, and the story's button follows its link in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardStoriesViewTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aStoryOpensAndItsButtonFollowsTheLink() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { scrollTo(dashboard.findViewById(R.id.dashboardList)!!, "Nowości") }
        assertFalse("Dla klubowiczów" in dashboard.shownTexts())

        tapText(dashboard.window.decorView, "Nowości")
        // The story is taken as the latest dialog right after the tap, so no other dialog may open
        // in between.
        val story = ShadowDialog.getLatestDialog()
        runUntil { "Krem z filtrem na lato" in shownTexts(story.window!!.decorView) }
        tapText(story.window!!.decorView, "Zobacz krem")

        // started() gives the intent the dashboard started for DeepLinkingActivity, and its data
        // must be exactly the story button's link.
        assertEquals(Uri.parse("https://www.shop.example/produkt/104"), started(dashboard, DeepLinkingActivity::class.java).data)
    }
}
