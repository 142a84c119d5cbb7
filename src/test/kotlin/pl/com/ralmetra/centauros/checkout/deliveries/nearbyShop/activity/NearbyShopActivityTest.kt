/*
 * Drives the click & collect nearby-shop screen under Robolectric against the api rule, then reads
 * the result the screen sets when a shop is chosen. Order matters: sign-in yields the token used
 * to fill the basket, and both happen before the activity is built. The test waits for the list to
 * load, checks the shown texts, taps the select button and checks the returned shop number and
 * position extras.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.activity

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * The nearby shops of click & collect, as its map opens them for the chosen shop: the other shops that hold the whole
 * basket, nearest first, with their address and distance; choosing one goes back with that shop and its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NearbyShopActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun anotherShopWithTheBasketIsChosen() {
        // The token from signIn is passed to fillBasket with the pair 101 to 2, before the nearby
        // screen is built.
        api.fillBasket(signIn().authTokenV5, 101 to 2)
        val intent = NearbyShopActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 1001, null)
        val nearby = Robolectric.buildActivity(NearbyShopActivity::class.java, intent).setup().get()
        // The list loads asynchronously, so runUntil waits for the city text before anything on
        // the list is checked.
        runUntil { "Kraków" in nearby.shownTexts() }
        assertTrue(nearby.shownTexts().containsAll(listOf("All products availability", "Floriańska 3", "252.4 KM")))
        // findViewById returns the first matching view in the hierarchy, so this taps the first
        // select_shop button, the one whose shop is checked in the result below.
        nearby.findViewById<android.view.View>(R.id.select_shop)!!.performClick()
        // Finishing is checked right after the click with no wait, so choosing a shop must finish
        // the screen within the click itself.
        assertTrue(nearby.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(nearby).resultCode)
        val result = shadowOf(nearby).resultIntent
        assertEquals(2002, (result.getSerializableExtra(NearbyShopActivity.KEY_SHOP_INFORMATION) as ShopInformation).shopNumber)
        // The default 0 differs from the expected 1, so a missing position extra fails here
        // instead of passing by accident.
        assertEquals(1, result.getIntExtra(NearbyShopActivity.KEY_POSITION_NEARBY, 0))
    }
}
