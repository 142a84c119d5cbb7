/*
 * Opens the product page for product 101 against the StandInApi rule, then opens its opinions
 * section through openReviews before reading anything from it. The test first waits for a review
 * text, then reads every shown text once to check the grade shares. It then brings the four-star
 * share and the four-star chip onto the screen, clicks the chip's inner check box, and waits until
 * the other review's text is gone. Each assertion passes the shown texts as its message, so a
 * failure lists what was actually on screen.
 */
package pl.com.ralmetra.centauros.productV2

import android.content.Intent
import android.view.View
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox

/**
 * The opinion section's grade shares are those of the published reviews (a spam one left out), and its grade filter (the star
 * chips) asks for that grade only: the other reviews leave the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductReviewsFilterTest {
    @get:Rule val api = StandInApi()

    @Test
    fun gradeFilterKeepsOnlyThatGrade() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductActivity::class.java).putExtra("product_id", 101)
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        openReviews(activity)
        // The share texts are read only after this review text shows, so they come from the loaded
        // reviews and not from an empty section.
        runUntil { "Świetnie nawilża, polecam." in shownTexts(activity.window.decorView) }
        val shares = shownTexts(activity.window.decorView)
        // Two shares of 50% and none of 33% is what two counted reviews give. A third counted
        // review would split the shares into thirds.
        assertTrue(shares.toString(), shares.count { it == "50%" } == 2 && "33%" !in shares)

        // Both the share and the chip are scrolled into view, and both are asserted on screen, so
        // the click lands where a user could reach it.
        val share = activity.findViewById<View>(R.id.percent_4_star)!!
        scrollOnScreen(share)
        val fourStars = activity.findViewById<RalmetraCheckBox>(R.id.checkbox_4_star)!!
        scrollOnScreen(fourStars)
        assertTrue(share.isOnScreen() && fourStars.isOnScreen())
        // The click goes to the RalmetraCheckBox's inner check box taken from its binding, not to
        // the wrapper view.
        fourStars.binding.checkBox.performClick()
        // The filtered list arrives later, so the test waits for the five-star review's text to
        // leave instead of checking at once.
        runUntil { "Świetnie nawilża, polecam." !in shownTexts(activity.window.decorView) }
        val shown = shownTexts(activity.window.decorView)
        // The remaining review with "4/5" and no "5/5" anywhere shows that only four-star reviews
        // are left.
        assertTrue(shown.toString(), "Dobry, ale za tłusty na dzień." in shown && "4/5" in shown && "5/5" !in shown)
    }
}
