/*
 * Signs in, opens product 101 by its product_id extra, taps the heart and waits for the favourite
 * helper to report it, then opens the favourites screen and scrolls its list to the product's
 * price and name.
 */
package pl.com.ralmetra.centauros.favorite

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollTo

/** Favourites: the product page's heart adds the product for the signed-in user, and the favourites screen lists it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FavoriteActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun heartOnProductPageListsItInFavourites() {
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val product = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        // The name shows only after the product has loaded, so the heart is not tapped on an empty
        // page.
        runUntil { "Aqualis Krem nawilżający 50 ml" in shownTexts(product.window.decorView) }
        product.binding.productAddToFavourite.performClick()
        // Waiting for the helper before building the favourites screen means its list is loaded
        // after 101 became a favourite.
        runUntil { product.favoriteHelper.isItemInFavorite(101) }

        val favourites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = favourites.findViewById<RecyclerView>(R.id.favorite_product_list)!!
        // With &&, the name is looked for only once the price was found.
        runUntil { scrollTo(list, "19,99") && scrollTo(list, "Aqualis Krem nawilżający 50 ml") }
        val shown = shownTexts(favourites.window.decorView)
        // The failure message carries every shown text, which shows what the screen held instead.
        assertTrue(shown.toString(), "Ulubione (1/100)" in shown && favourites.binding.toolbar.isOnScreen())
    }
}
