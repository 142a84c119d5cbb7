package pl.com.ralmetra.centauros.searchV6

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.product.ProductCard

/**
 * Search results: a found product's tile offers the basket button while the online shop holds the product, and a tap puts it in
 * the signed-in user's basket; a product that the online shop lacks says so and offers none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SearchResultBasketTest {
    @get:Rule val api = StandInApi()

    @Test
    fun foundProductGoesToTheBasketFromItsTile() {
        val token = signIn().authTokenV5
        val activity = Robolectric.buildActivity(SearchActivityV6::class.java).setup().get()
        val input = activity.binding.searchInput.getEditText()
        input.setText("płyn")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        fun tile(name: String) = tiles(activity.window.decorView).firstOrNull { name in shownTexts(it) }
        // the user swipes the results to each tile: the washing-up liquid's says it is out, the micellar fluid's offers the basket
        fun swipedTo(name: String) = activity.findViewById<RecyclerView>(R.id.products_list)?.let { scrollTo(it, name) } == true
        runUntil { swipedTo("Klarin Płyn do naczyń 1 l") && "Not available online temporary" in shownTexts(tile("Klarin Płyn do naczyń 1 l")!!) }
        assertTrue(!tile("Klarin Płyn do naczyń 1 l")!!.binding.productCardAddToBasket.isShown)
        runUntil { swipedTo("Lumera Płyn micelarny 400 ml") && tile("Lumera Płyn micelarny 400 ml")!!.binding.productCardAddToBasket.isShown }
        val button = tile("Lumera Płyn micelarny 400 ml")!!.binding.productCardAddToBasket
        scrollOnScreen(button)
        assertTrue(button.isOnScreen())
        button.performClick()
        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
        runUntil { basket().length() > 0 }
        assertEquals(103, basket().getJSONObject(0).getInt("id"))
    }
}

/** The product tiles the screen shows. */
fun tiles(view: View): List<ProductCard> = when (view) {
    is ProductCard -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { tiles(view.getChildAt(it)) }
    else -> emptyList()
}
