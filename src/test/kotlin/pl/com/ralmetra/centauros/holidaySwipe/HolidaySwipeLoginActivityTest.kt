/*
 * Walks the holiday swipe from a signed-out start to the wish list. The swipe screen starts its
 * login gate, whose login button starts LoginActivity; after signIn, the results go back by hand,
 * login to gate and gate to swipe. The swipe then shows its consent sheet and, once the box is
 * ticked and confirmed, a start button. Past that button, the card's three products are stacked
 * and confirmed one by one. When the stack is empty, the no-product fragment offers the wish list,
 * whose intent carries the third id given to prepareIntent.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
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
import pl.com.ralmetra.centauros.dashboard.presentation.productlist.DashboardProductListActivity
import pl.com.ralmetra.centauros.holidaySwipe.fragments.SwipeNoProductFragment
import pl.com.ralmetra.centauros.holidaySwipe.fragments.SwipeProductFragment
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.login.LoginActivity

/**
 * A signed-out user who opens the holiday swipe meets its login gate; signing in there brings the member back to the
 * swipe, which, once its consent is given and the tutorial seen, stacks the card's products; each one swiped right
 * leaves the stack, and past the last one the wish list (the next card) opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class HolidaySwipeLoginActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signingInAtTheGateLeadsToTheCardsProductsAndWishList() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The third argument, wishlist-1, is the card id that the wish-list intent must carry at
        // the end.
        val swipe = Robolectric.buildActivity(HolidaySwipeActivity::class.java,
            HolidaySwipeActivity.prepareIntent(app, "swipe-1", "swipe-1", "wishlist-1")).setup().get()
        val gateIntent = nextStartedScreen(clock = true)
        val gate = Robolectric.buildActivity(HolidaySwipeLoginActivity::class.java, gateIntent).setup().get()
        assertTrue("Korzystaj w pełni \nz funkcjonalności aplikacji ExampleShop" in gate.shownTexts())

        gate.findViewById<View>(R.id.login)!!.performClick()
        val loginIntent = nextStartedScreen(clock = true)
        // The gate's button must lead to LoginActivity itself. The sign-in then goes through
        // signIn, and only the login screen's result is played.
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        val login = signIn()
        waitFor { login.isCrm }
        shadowOf(gate).receiveResult(loginIntent, Activity.RESULT_OK, null)
        assertTrue(gate.isFinishing)
        // The gate's own result code goes to the swipe under the gate's intent, so the swipe
        // resumes as it would after a real sign-in.
        shadowOf(swipe).receiveResult(gateIntent, shadowOf(gate).resultCode, null)

        runUntil { swipe.supportFragmentManager.findFragmentByTag("DIALOG")?.view != null }
        val agreement = (swipe.supportFragmentManager.findFragmentByTag("DIALOG") as DialogFragment).requireView()
        agreement.findViewById<CheckBox>(R.id.agreementCheck)!!.isChecked = true
        agreement.findViewById<View>(R.id.agreementConfirmButton)!!.performClick()
        runUntil { swipe.findViewById<View>(R.id.startButton)?.isShown == true }
        swipe.findViewById<View>(R.id.startButton)!!.performClick()
        // The wait needs both the product fragment and the first product's name, and the next
        // assertion needs all three names shown at once.
        runUntil { swipe.supportFragmentManager.fragments.any { it is SwipeProductFragment } && "Lumera Krem z filtrem SPF 30 50 ml" in swipe.shownTexts() }
        assertTrue(swipe.shownTexts().containsAll(listOf("Lumera Krem z filtrem SPF 30 50 ml", "Herbana Odżywka do włosów 200 ml",
            "Lumera Płyn micelarny 400 ml")))

        repeat(3) {
            Thread.sleep(350) // the buttons take one tap in 300 ms
            swipe.findViewById<View>(R.id.swipeConfirmButton)!!.performClick()
            // Each pass confirms the top product and waits until 2 - it products are left: 2 after
            // the first tap, 1 after the second, 0 after the third. Products are counted by the
            // two brand prefixes of their names.
            runUntil { swipe.shownTexts().count { it.startsWith("Lumera ") || it.startsWith("Herbana ") } == 2 - it }
        }
        // With the stack empty, the no-product fragment holds goToFavoriteButton.
        runUntil { swipe.supportFragmentManager.fragments.any { it is SwipeNoProductFragment } }
        swipe.findViewById<View>(R.id.goToFavoriteButton)!!.performClick()
        val list = nextStartedScreen(clock = true)
        assertEquals(DashboardProductListActivity::class.java.name, list.component!!.className)
        // The product list must receive the wish-list card's id as a string extra under this key.
        assertEquals("wishlist-1", list.getStringExtra("DashboardImageWithListActivity.cardId"))
    }
}
