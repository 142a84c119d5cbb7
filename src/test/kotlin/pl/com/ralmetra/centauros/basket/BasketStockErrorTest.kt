/*
 * Fills the signed-in user's basket with one unit of an out-of-stock product and one of an
 * in-stock product, then opens the basket screen. It scrolls the list until the out-of-stock row's
 * error label lies on screen and checks the label's text. It then checks that the total label is
 * visible and holds only the in-stock line's price.
 */
package pl.com.ralmetra.centauros.basket

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * A basket line of a product that the online shop holds none of (301) shows its stock error, and the basket's total
 * leaves it out (the other line's price alone).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketStockErrorTest {
    @get:Rule val api = StandInApi()

    @Test
    fun lineOutOfStockShowsItsError() {
        // Each line holds a quantity of one, so the expected total is exactly one unit of the
        // in-stock product.
        api.fillBasket(signIn().authTokenV5, 301 to 1, 101 to 1)
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        val list = basket.findViewById<RecyclerView>(R.id.cart_list_recycler)!!
        // error() is a function rather than a value because RecyclerView rebinds its children
        // while scrolling; each poll searches them again and gets null until the row naming that
        // product is bound.
        fun error() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { "Klarin Płyn do naczyń 1 l" in shownTexts(it) }?.findViewById<TextView>(R.id.product_stock_error)
        runUntil { scrollTo(list) { error()?.isOnScreen() == true } }
        assertEquals("Not available temporary online", error()!!.text.toString())
        val total = basket.findViewById<TextView>(R.id.lbl_price)!!
        assertTrue(total.isOnScreen())
        // The label may put a no-break space (U+00A0) between the amount and the currency, so it
        // is mapped to a plain space before comparing.
        assertEquals("19,99 zł", total.text.toString().replace('\u00a0', ' '))
    }
}
