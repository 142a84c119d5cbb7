/*
 * Two checkout tests that start the same way. The basket is filled through StandInApi with the
 * signed-in token, and the basket screen waits for its total. Its checkout button must then start
 * the screen that is built as CheckoutActivity. The first test checks delivery prices and that
 * pick-up in a shop opens ClickAndCollectActivity. The second opens a delivery's dialog, recreates
 * the checkout and counts the dialogs left showing; the all helper flattens a view tree so that
 * nested lists and views can be found by id or text.
 */
package pl.com.ralmetra.centauros.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.activity.ClickAndCollectActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.waitFor
import java.time.Duration

/** The view and every view under it. */
private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

/**
 * Checkout, as the basket's button opens it: the delivery kinds priced for this basket (under every free-delivery
 * threshold), and choosing pick-up in a shop opens the shop picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CheckoutScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsDeliveriesAndOpensTheShopPicker() {
        val token = signIn().authTokenV5
        // The basket is filled for this token before the basket screen is built.
        api.fillBasket(token, 101 to 2, 201 to 1)
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        // The total text shows the basket has loaded before its checkout button is checked and
        // clicked.
        waitFor { "49,47 zł" in basket.shownTexts() }
        assertTrue(basket.findViewById<View>(R.id.checkout_button)!!.isOnScreen())
        basket.findViewById<View>(R.id.checkout_button)!!.performClick()
        // The intent the basket started builds the checkout unchanged.
        val opened = nextStartedScreen()

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, opened).setup().get()
        val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The steps list is scrolled until both delivery names appear; the texts are trimmed, so
        // spaces around them do not matter.
        runUntil { scrollTo(steps) { checkout.shownTexts().map { it.trim() }.containsAll(listOf("InPost Paczkomaty 24/7", "Kurier")) } }
        // Non-breaking spaces become plain spaces, so prices written with one between the amount
        // and zł compare equal to the strings below.
        val texts = checkout.shownTexts().map { it.replace('\u00a0', ' ').trim() }
        // Each price is taken two texts before its delivery name in shownTexts' order, so the
        // check depends on the row's layout. If a name were missing, indexOf would give -1 and the
        // index -3 would throw.
        assertEquals("9,99 zł", texts[texts.indexOf("InPost Paczkomaty 24/7") - 2])
        assertEquals("14,99 zł", texts[texts.indexOf("Kurier") - 2])

        // all lists a view before its children, in child order; for a group G with children A
        // (holding C) and B it gives G, A, C, B. The outer list also holds the pick-up text among
        // its descendants, so last skips it and picks the innermost matching RecyclerView. Then
        // the direct child row showing that text is clicked.
        val deliveries = checkout.findViewById<View>(R.id.recyclerView)!!.let { list ->
            all(list).filterIsInstance<RecyclerView>().last { inner -> shownTexts(inner).any { it.startsWith("Odbiór w drogerii") } }
        }
        (0 until deliveries.childCount).map { deliveries.getChildAt(it) }.first { row -> shownTexts(row).any { it.startsWith("Odbiór w drogerii") } }.performClick()
        // Choosing pick-up in a shop must start the shop picker's activity.
        assertEquals(ClickAndCollectActivity::class.java.name, nextStartedScreen().component!!.className)
    }
}

/** A delivery's information at checkout (a tap on its name), up when the phone turns: the checkout comes back without it (it lost the delivery it shows). A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CheckoutDeliveryInfoTurnTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun turningThePhoneClosesTheDeliveryInformation() {
        // This basket is filled with a single pair, so the total waited for is different from the
        // first test's.
        api.fillBasket(signIn().authTokenV5, 101 to 2)
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        waitFor { "39,98 zł" in basket.shownTexts() }
        basket.findViewById<View>(R.id.checkout_button)!!.performClick()
        // The controller is kept so recreate can be called on it; screen.get() gives the current
        // instance before and after the rebuild.
        val screen = Robolectric.buildActivity(CheckoutActivity::class.java, nextStartedScreen()).setup()
        val steps = screen.get().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The id is checked first, so only R.id.name views are cast to TextView; the text is
        // trimmed before the comparison.
        fun courier() = all(steps).firstOrNull { it.id == R.id.name && (it as TextView).text.toString().trim() == "Kurier" }
        runUntil { scrollTo(steps) { courier() != null } }
        courier()!!.performClick()
        // The dialog counts as open once the latest dialog's close_button is shown.
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_button)?.isShown == true }
        screen.recreate()
        // One second on the main looper lets the rebuild's queued work run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // screen.get() is read again on each check, so the list checked belongs to the rebuilt
        // activity.
        runUntil { screen.get().findViewById<View>(R.id.recyclerView)?.isShown == true }
        // Dialogs that are still showing and hold a close_button are counted after the turn; the
        // test requires none.
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.close_button) != null })
    }
}
