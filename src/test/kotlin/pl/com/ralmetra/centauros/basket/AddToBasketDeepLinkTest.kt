/*
 * Opens AddToBasketDeepLinkActivity with the Intent that prepareIntent builds for product 201. The
 * screen runs until it finishes itself. The user's basket is then read from the basket endpoint
 * with the sign-in token, and it must hold just that product, once.
 */
package pl.com.ralmetra.centauros.basket

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.basket.activity.AddToBasketDeepLinkActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/** A link that adds a product to the basket (as the deep-link parser opens it): the product lands in the user's basket and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AddToBasketDeepLinkTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun linkPutsTheProductInTheBasket() {
        val token = signIn().authTokenV5
        val intent = AddToBasketDeepLinkActivity.prepareIntent(RuntimeEnvironment.getApplication(), 201)
        val screen = Robolectric.buildActivity(AddToBasketDeepLinkActivity::class.java, intent).setup().get()
        // The basket is read only after the screen has finished, by which time the add has been
        // made.
        runUntil { screen.isFinishing }
        // The same token is used, so this is the signed-in user's basket: exactly one item, id
        // 201, quantity 1.
        val items = (api.call("GET", "basket/api/Basket", null, token) as JSONObject).getJSONArray("items")
        assertEquals(1, items.length())
        assertEquals(201, items.getJSONObject(0).getInt("id"))
        assertEquals(1, items.getJSONObject(0).getInt("quantity"))
    }
}
