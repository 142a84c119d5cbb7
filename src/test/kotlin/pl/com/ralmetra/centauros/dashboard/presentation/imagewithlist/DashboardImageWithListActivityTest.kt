package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** A picture-with-list card of the home list opens its screen with the card's products. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h5000dp")
class DashboardImageWithListActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardOpensItsProducts() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { "Piękne włosy" in dashboard.shownTexts() }
        tapText(dashboard.window.decorView, "Piękne włosy")

        val screen = Robolectric.buildActivity(DashboardImageWithListActivity::class.java, started(dashboard, DashboardImageWithListActivity::class.java)).setup().get()
        runUntil { listOf("Szampon ziołowy", "Odżywka do włosów").all { name -> screen.shownTexts().any { name in it } } }
    }
}
