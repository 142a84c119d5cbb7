/*
 * Signs in, opens the link's screen for product 102, checks the shop's favourite ids, then taps
 * the screen's root view and checks that the activity is finishing.
 */
package pl.com.ralmetra.centauros.favorite

import org.json.JSONArray
import org.junit.Assert.assertTrue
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/** The "add to favourites" link: it puts the product in the signed-in user's favourites on the shop; a tap closes its empty screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AddToFavouritesDeepLinkActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun linkAddsTheProductToFavourites() {
        val token = signIn().authTokenV5
        val intent = AddToFavouritesDeepLinkActivity.prepareIntent(RuntimeEnvironment.getApplication(), 102, false)
        val link = Robolectric.buildActivity(AddToFavouritesDeepLinkActivity::class.java, intent).setup().get()
        fun favourites() = api.call("GET", "favorites/v5/ids", token = token) as JSONArray
        // Comparing the JSON text means exactly one id, 102, must be held; an extra or repeated id
        // fails it.
        runUntil { favourites().toString() == "[102]" }
        // The first child of android.R.id.content is the root of the layout the activity set,
        // which is the view the tap goes to.
        val screen = (link.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
        assertTrue(screen.isOnScreen())
        screen.performClick()
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        assertTrue(link.isFinishing)
    }
}
