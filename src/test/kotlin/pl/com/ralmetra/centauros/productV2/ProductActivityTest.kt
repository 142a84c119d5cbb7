/*
 * Opens product 101's page and checks what it shows. It waits for the name, checks the picture
 * pager, the favourite button and the bottom navigation, then opens the reviews. After that it
 * checks prices, rating, review texts and the absence of any text containing "kup tanio".
 */
package pl.com.ralmetra.centauros.productV2

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.StandInApi

/** The product page: the product's picture, name and prices, then its rating and the shop's published reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsNamePricesRatingAndReviews() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        runUntil { "Aqualis Krem nawilżający 50 ml" in shownTexts(activity.window.decorView) }
        val pictures = activity.findViewById<ViewPager2>(R.id.slider_view_pager)!!
        // A ViewPager2's first child is its RecyclerView, and a child count of 1 means exactly one
        // picture page is laid out.
        assertTrue(pictures.isOnScreen() && (pictures.getChildAt(0) as RecyclerView).childCount == 1) // the product's one picture
        assertTrue(activity.binding.productAddToFavourite.isOnScreen() && activity.findViewById<View>(R.id.bottomNav)!!.isOnScreen())
        // The reviews are opened before waiting for review text, which the test expects to appear
        // only after this step.
        openReviews(activity)
        runUntil { "Świetnie nawilża, polecam." in shownTexts(activity.window.decorView) }
        val shown = shownTexts(activity.window.decorView)
        // The full list of shown texts is the failure message, so a missing item can be compared
        // against what was on screen.
        assertTrue(shown.toString(), listOf("19,99 zł", "24,99 zł", "4,5", "na podstawie 2 opinii", "Dobry, ale za tłusty na dzień.").all { it in shown })
        // Substring matching, so "kup tanio" inside any longer text also fails the test.
        assertTrue(shown.toString(), shown.none { "kup tanio" in it })
        val rating = activity.findViewById<View>(R.id.average_grade)!!
        scrollOnScreen(rating)
        assertTrue(rating.isOnScreen())
    }
}
