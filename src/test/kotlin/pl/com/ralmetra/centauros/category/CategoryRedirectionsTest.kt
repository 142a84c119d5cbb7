/*
 * Scrolls the categories screen to the gift cards row and taps it. The screen it starts must carry
 * the row's web address as its intent data.
 */
package pl.com.ralmetra.centauros.category

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.tapText

/** Categories: below the shop's categories, the shop's row that leads elsewhere opens its page's address in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CategoryRedirectionsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun redirectionRowOpensItsAddress() {
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        // The row sits below the categories, so the list is scrolled until its text is shown
        // before the tap.
        runUntil { scrollTo(categories.findViewById(R.id.recycler_view)!!, "Karty podarunkowe") }
        tapText(categories.window.decorView, "Karty podarunkowe")
        // The whole address is compared as text, so a different link for this row in StandInApi's
        // data changes what this line must expect.
        assertEquals("https://www.shop.example/karta-podarunkowa", nextStartedScreen(clock = true).data.toString())
    }
}
