/*
 * Signs in, scrolls the first category level to the gift cards tile, and taps it. The screen
 * started must be GiftCardActivity.
 */
package pl.com.ralmetra.centauros.categoryV6

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText

/** The categories screen has the gift cards' tile among the main categories, and the tile opens the gift-card shop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GiftCardCategoryTest {
    @get:Rule val api = StandInApi()

    @Test
    fun giftCardTileOpensTheGiftCardShop() {
        // The user is signed in before the categories screen is built, so the screen starts with a
        // session.
        signIn()
        val categories = Robolectric.buildActivity(CategoryFirstLvlActivityV6::class.java).setup().get()
        // The tile sits among the main categories in category_first_lvl_list and is found by its
        // text.
        runUntil { scrollTo(categories.findViewById(R.id.category_first_lvl_list)!!, "E-karty podarunkowe") }
        tapText(categories.window.decorView, "E-karty podarunkowe")
        // Only the started screen's class is compared, not its extras.
        assertEquals(GiftCardActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
