package pl.com.ralmetra.centauros.dashboard.presentation.home

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.searchV6.tiles

/** The home's promotions slider: a product that the online shop holds goes to the signed-in user's basket from its tile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardSliderBasketTest {
    @get:Rule val api = StandInApi()

    @Test
    fun sliderProductGoesToTheBasketFromItsTile() {
        val token = signIn().authTokenV5
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // tile matches a substring of any shown text in a card and returns null until such a tile
        // exists. It is a function so each call searches the current views.
        fun tile() = tiles(home.window.decorView).firstOrNull { card -> shownTexts(card).any { "Krem nawilżający 50 ml" in it } }
        // the user scrolls the home list down to the slider's row and waits there for its tile, which offers the basket
        runUntil(20) { scrollTo(home.findViewById(R.id.dashboardList)!!, "Promocje tygodnia") }
        runUntil(20) { tile()?.binding?.productCardAddToBasket?.isShown == true }
        val button = tile()!!.binding.productCardAddToBasket
        scrollOnScreen(button)
        assertTrue(button.isOnScreen())
        button.performClick()
        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
        // Polling until the basket is non-empty lets the add request finish before the id is read.
        // The first item is taken because only one add was made.
        runUntil { basket().length() > 0 }
        assertEquals(101, basket().getJSONObject(0).getInt("id"))
    }
}
