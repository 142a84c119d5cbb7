package pl.com.ralmetra.centauros.favoriteSwipe

import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The favourites swipe: the card's products come as a stack, and "like" on the top one adds it to the user's favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h4000dp")
class FavoriteSwipeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun likedProductBecomesAFavourite() {
        val token = signIn().authTokenV5
        val intent = FavoriteSwipeActivity.prepareIntent(RuntimeEnvironment.getApplication(), "swipe-1", null, null, null)
        val swipe = Robolectric.buildActivity(FavoriteSwipeActivity::class.java, intent).setup().get()
        runUntil { "Lumera Krem z filtrem SPF 30 50 ml" in swipe.shownTexts() }
        swipe.findViewById<android.view.View>(R.id.swipeConfirmButton)!!.performClick()
        fun favourites() = api.call("GET", "favorites/v5/ids", token = token) as JSONArray
        runUntil { favourites().length() > 0 }
        assertTrue(favourites().toString(), favourites().toString() == "[104]")
    }
}
