/*
 * Opens product 101's page, waits for its name, and asks the product fragment for more opinions.
 * The opinions screen is then built from the intent that was started. The list is scrolled to two
 * published opinions, and the texts seen at each stop are combined to check that no unpublished
 * opinion appears. Finally the list is scrolled to the survey results, which must show its heading
 * and the shares 100 and 50.
 */
package pl.com.ralmetra.centauros.opinions

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.fragments.ProductFragment

/**
 * Opinions: the product page's "more opinions" opens the product's opinions screen, which lists its published opinions only,
 * under the product's survey results (the shares of its published opinions graded 4 or 5, and 5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OpinionsActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun listsTheProductsPublishedOpinions() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val product = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        runUntil { "Aqualis Krem nawilżający 50 ml" in product.shownTexts() }
        // This calls the fragment's handler directly instead of tapping its button.
        product.supportFragmentManager.fragments.filterIsInstance<ProductFragment>().first().onClickMoreOpinions(0)
        val opened = nextStartedScreen(clock = true)
        assertEquals(OpinionsActivityV6::class.java.name, opened.component!!.className)

        val opinions = Robolectric.buildActivity(OpinionsActivityV6::class.java, opened).setup().get()
        val list = opinions.findViewById<RecyclerView>(R.id.opinions_recycler_view)!!
        runUntil { scrollTo(list, "Świetnie nawilża, polecam.") }
        // The texts are kept here because scrolling on may take these rows off screen.
        val shown = opinions.shownTexts()
        runUntil { scrollTo(list, "Dobry, ale za tłusty na dzień.") }
        // Both snapshots are checked, since either scroll position could hold an unpublished
        // opinion.
        assertTrue(shown.toString(), (shown + opinions.shownTexts()).none { "kup tanio" in it || "Ładnie pachnie." in it })
        runUntil { scrollTo(list, "ocenia na 5") }
        // As a worked example, two published opinions graded 5 and 4 would give 100 for 4 or 5 and
        // 50 for 5 alone.
        assertTrue(opinions.shownTexts().toString(), opinions.shownTexts().containsAll(listOf("Co mówią klienci", "100", "50")))
    }
}
