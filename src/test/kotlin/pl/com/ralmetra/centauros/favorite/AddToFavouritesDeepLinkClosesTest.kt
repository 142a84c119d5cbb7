/*
 * Same link and same favourites check as AddToFavouritesDeepLinkActivityTest, but the screen is
 * never tapped, so finishing must come from the activity itself.
 */
package pl.com.ralmetra.centauros.favorite

import org.json.JSONArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/** The "add to favourites" link closes its empty screen by itself once the product is in the favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AddToFavouritesDeepLinkClosesTest {
    @get:Rule val api = StandInApi()

    @Test
    fun linkClosesItsScreenOnceTheProductIsAdded() {
        val token = signIn().authTokenV5
        val intent = AddToFavouritesDeepLinkActivity.prepareIntent(RuntimeEnvironment.getApplication(), 102, false)
        val link = Robolectric.buildActivity(AddToFavouritesDeepLinkActivity::class.java, intent).setup().get()
        // The shop must hold exactly the id list [102] first, so the close is awaited only after
        // the product was added.
        runUntil { (api.call("GET", "favorites/v5/ids", token = token) as JSONArray).toString() == "[102]" }
        // No click comes before this, so isFinishing can only follow the activity's own finish
        // call.
        runUntil { link.isFinishing }
    }
}
