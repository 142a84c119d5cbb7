package pl.com.ralmetra.centauros.ingredients

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/**
 * The ingredient guide: the page of the ingredient that a link names (its name, short description and product heading), on the
 * screen, with the products that hold the ingredient and those only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class IngredientsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheIngredientsPage() {
        val intent = IngredientsActivity.prepareIntent(RuntimeEnvironment.getApplication(), "Gliceryna")
        // setup() takes the screen through create, start and resume, so its loading has begun
        // before the first wait.
        val page = Robolectric.buildActivity(IngredientsActivity::class.java, intent).setup().get()
        runUntil { "Gliceryna" in page.shownTexts() }
        val shown = page.shownTexts()
        // The list of shown texts is the failure message, so a failing run tells what the screen
        // showed; !page.isFinishing checks that the page did not close itself.
        assertTrue(shown.toString(), "Składnik nawilżający" in shown && "Produkty z gliceryną" in shown && !page.isFinishing)
        assertTrue(page.findViewById<View>(R.id.header)!!.isOnScreen())
        // The products get a wait of their own, since they may show after the page's texts.
        runUntil { "Aqualis Krem na noc 50 ml" in page.shownTexts() }
        val products = page.findViewById<View>(R.id.products_list_header)!!
        scrollOnScreen(products)
        assertTrue(products.isOnScreen())
        val shownProducts = page.shownTexts()
        // The none check covers only the texts shownTexts finds, that is, views that are shown
        // after the scroll.
        assertTrue(shownProducts.toString(), "Aqualis Krem nawilżający 50 ml" in shownProducts && shownProducts.none { "Płyn" in it || "Szampon" in it || "SPF" in it })
    }
}
