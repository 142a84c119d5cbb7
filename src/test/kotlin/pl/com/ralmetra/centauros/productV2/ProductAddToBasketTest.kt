package pl.com.ralmetra.centauros.productV2

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * The product page's basket button: shown once the online shop (the virtual shop that the app's Remote Config fetch
 * names) has the product in stock (the page then says nothing of its being unavailable), and a tap puts the quantity chosen on the page in the signed-in user's basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductAddToBasketTest {
    @get:Rule val api = StandInApi()

    @Test
    fun basketButtonPutsTheChosenQuantityInTheBasket() {
        val token = signIn().authTokenV5
        val product = Robolectric.buildActivity(ProductActivity::class.java,
            ProductActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 101)).setup().get()
        runUntil { product.binding.productAddToList.visibility == View.VISIBLE }
        val quantity = product.findViewById<EditText>(R.id.quantity)!!
        scrollOnScreen(quantity)
        assertTrue(quantity.isOnScreen() && product.binding.productAddToList.isOnScreen())
        runUntil { product.findViewById<View>(R.id.delivery_cost_tv)?.isShown == true } // the stock in, in stock
        assertTrue(product.shownTexts().toString(), "Product temporary unavailable" !in product.shownTexts())
        quantity.setText("3")
        product.binding.productAddToList.performClick()

        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
        runUntil { basket().length() > 0 }
        assertEquals(101, basket().getJSONObject(0).getInt("id"))
        assertEquals(3, basket().getJSONObject(0).getInt("quantity"))
    }
}
