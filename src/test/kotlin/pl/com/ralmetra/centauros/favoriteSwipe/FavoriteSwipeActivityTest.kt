/*
 * Signs in, opens the swipe screen for swipe-1, scrolls the card stack to one product and its
 * price, then checks two more product names, the price with its currency and both swipe buttons.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The favourites swipe: for a signed-in user, the card's products come as a stack of cards with their prices. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FavoriteSwipeActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheCardsProductsAsAStack() {
        signIn()
        val intent = FavoriteSwipeActivity.prepareIntent(RuntimeEnvironment.getApplication(), "swipe-1", null, null, null)
        val swipe = Robolectric.buildActivity(FavoriteSwipeActivity::class.java, intent).setup().get()
        // The stack is a RecyclerView, which scrollTo is handed like any list.
        val stack = swipe.findViewById<RecyclerView>(R.id.cardStackView)!!
        // With &&, the price is looked for only after the first product's name was found.
        runUntil { scrollTo(stack, "Lumera Krem z filtrem SPF 30 50 ml") && scrollTo(stack, "29,99") }
        val shown = swipe.shownTexts()
        // The texts are read from the whole screen, and "29,99 zł" needs the currency next to the
        // amount.
        assertTrue(shown.toString(), listOf("Herbana Odżywka do włosów 200 ml", "Lumera Płyn micelarny 400 ml", "29,99 zł").all { it in shown })
        // Both swipe buttons must be on screen, not only present in the layout.
        assertTrue(listOf(R.id.swipeConfirmButton, R.id.swipeRejectButton).all { swipe.findViewById<android.view.View>(it)!!.isOnScreen() })
    }
}
