package pl.com.ralmetra.centauros.category

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText

/** Categories: the shop's category tree opens down to a category, whose catalogue lists its products only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h4000dp")
class CategoryActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun categoryOpensItsProducts() {
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        runUntil { "Twarz" in shownTexts(categories.window.decorView) }
        tapText(categories.window.decorView, "Twarz")
        runUntil { "Kremy" in shownTexts(categories.window.decorView) }
        tapText(categories.window.decorView, "Kremy")
        val opened = nextStartedScreen(clock = true)
        assertEquals(CatalogV6Activity::class.java.name, opened.component!!.className)

        val catalogue: Activity = Robolectric.buildActivity(CatalogV6Activity::class.java, opened).setup().get()
        runUntil { "Lumera Krem z filtrem SPF 30 50 ml" in shownTexts(catalogue.window.decorView) }
        val shown = shownTexts(catalogue.window.decorView)
        assertTrue(shown.toString(), "Aqualis Krem na noc 50 ml" in shown && shown.none { "Płyn" in it || "Szampon" in it })
    }
}
