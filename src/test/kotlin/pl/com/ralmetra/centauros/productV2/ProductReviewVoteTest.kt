/*
 * Has a signed-in user vote on Ola's review of product 101 on the product page, up and then down.
 * The counts are first read from the row on screen, then from the API. Each row lookup goes
 * through review, which finds the author's name text and walks up to the view holding the vote
 * buttons.
 */
package pl.com.ralmetra.centauros.productV2

import android.content.Intent
import android.view.View
import android.widget.TextView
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

/** A signed-in user votes a review up, then changes her mind and votes it down: the shop counts her one vote. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductReviewVoteTest {
    @get:Rule val api = StandInApi()

    @Test
    fun votesOnAReview() {
        // Signs in before the page is built, and the test relies on this for the votes to be
        // accepted.
        signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        openReviews(activity)
        runUntil { "Ola" in shownTexts(activity.window.decorView) }

        // The row is looked up again for every step instead of being kept, so each check reads
        // whichever row currently shows "Ola".
        val up = review(activity.window.decorView, "Ola").findViewById<View>(R.id.button_like_up)!!
        scrollOnScreen(up)
        assertTrue(up.isOnScreen() && review(activity.window.decorView, "Ola").findViewById<View>(R.id.button_like_down)!!.isOnScreen())
        up.performClick()
        // After the up vote, the up count shows 2.
        runUntil { review(activity.window.decorView, "Ola").findViewById<TextView>(R.id.count_up_like)!!.text.toString() == "2" }
        review(activity.window.decorView, "Ola").findViewById<View>(R.id.button_like_down)!!.performClick()
        // After switching to down, the down count shows 2.
        runUntil { review(activity.window.decorView, "Ola").findViewById<TextView>(R.id.count_down_like)!!.text.toString() == "2" }

        // Called without a token, so the shop's counts are read as any visitor would see them.
        val reviews = (api.call("GET", "productsratings/products-reviews?productId=101") as JSONObject).getJSONArray("productsReviewsItems")
        // single throws unless exactly one review has authorName "Ola".
        val ola = (0 until reviews.length()).map { reviews.getJSONObject(it) }.single { it.getString("authorName") == "Ola" }
        // The shop reports 1 up and 2 down. Together with the 2 up shown earlier, this means
        // switching removed her up vote rather than adding a second vote.
        assertEquals(listOf(1, 2), listOf(ola.getInt("upVotes"), ola.getInt("downVotes")))
    }

    /** The review row of the author. */
    private fun review(root: View, author: String): View {
        // Depth-first search in child order. It returns the first TextView whose whole text equals
        // the author, or null if none exists.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == author -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The sequence starts at the found TextView and climbs its parents. The first view that
        // contains button_like_up, which may be the TextView itself, is the row. If no name is
        // found, or no ancestor holds the button, first throws NoSuchElementException.
        return generateSequence(find(root)) { it.parent as? View }.first { it.findViewById<View>(R.id.button_like_up) != null }
    }
}
