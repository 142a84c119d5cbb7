package pl.com.ralmetra.centauros.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.middayOnThePhone
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderPayment.checkout.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox

/**
 * A click & collect order: the checkout offers the shop of the user's last pick-up again, its card with the shop's address and
 * today's hours; the order placed with payment on pick-up names that shop, whose address its details show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ClickAndCollectOrderTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun ordersInTheShopOfTheLastPickUp() {
        middayOnThePhone()
        val token = signIn().authTokenV5
        // the user's last order (placed on another device) was picked up in the Kraków shop
        api.fillBasket(token, 201 to 1)
        // The earlier order is saved with a pick-up shop so the checkout has a last pick-up to
        // offer. Its id is kept so the new order can be told apart from it.
        val last = (api.call("POST", "order/00000000-0000-0000-0000-000000000002/application/2/system/1/saveWithStep2",
            JSONObject().put("delivery", JSONObject().put("typeId", 1)).put("shopNumber", 2002), token) as JSONObject).getLong("OrderId")
        api.fillBasket(token, 101 to 2)
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        // The basket total must be loaded before tapping checkout.
        runUntil { "39,98 zł" in basket.shownTexts() }
        tap(basket.findViewById(R.id.checkout_button)!!)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!

        // The expected closing hour follows the week: Saturday gives "18:00", Sunday "16:00", and
        // any other day "20:00".
        val closes = mapOf(java.time.DayOfWeek.SATURDAY to "18:00", java.time.DayOfWeek.SUNDAY to "16:00").getOrDefault(java.time.LocalDate.now().dayOfWeek, "20:00")
        runUntil { scrollTo(steps, "Otwarte dziś do $closes") && checkout.shownTexts().containsAll(listOf("Kraków", "Floriańska 3")) }
        // The checkbox only exists once its step's row is scrolled into view and bound, so the
        // test scrolls until it is on screen before tapping it.
        runUntil { scrollTo(steps) { checkout.findViewById<RalmetraCheckBox>(R.id.copy_form_profile)?.binding?.checkBox?.isOnScreen() == true } }
        tap(checkout.findViewById<RalmetraCheckBox>(R.id.copy_form_profile)!!.binding.checkBox)
        runUntil { "Anna Nowak" in checkout.shownTexts() }
        runUntil { scrollTo(steps, "Płatność przy odbiorze") }
        tapText(checkout.window.decorView, "Płatność przy odbiorze")
        // "Change payment" appears only once a payment is chosen, so ordering waits for it.
        runUntil { scrollTo(steps, "Change payment") }
        tap(checkout.findViewById(R.id.ordered_and_payment)!!)
        assertEquals(OrderPaymentPendingActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)

        val orders = (api.call("GET", "orders/order/grouped-history", null, token) as JSONObject).getJSONArray("orders")
        // `single` fails unless exactly one order other than the earlier one exists, which is the
        // order just placed.
        val orderId = (0 until orders.length()).map { orders.getJSONObject(it).getLong("orderId") }.single { it != last }
        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, OrderHistoryActivity.prepareIntent(checkout, orderId, 1)).setup().get()
        // The address text holds a comma and a line break before the postcode.
        runUntil { scrollTo(details.findViewById(R.id.recycler_view)!!, "Floriańska 3,\n31-019 Kraków") && "Ralmetra Sklep Kraków Rynek" in details.shownTexts() }
    }

    /** Taps [view] as a user does: swiped onto the screen, where it lies. */
    private fun tap(view: View) {
        scrollOnScreen(view)
        // A view that stays off screen after scrolling fails the test instead of being clicked
        // anyway.
        assertTrue(view.isOnScreen())
        view.performClick()
    }
}
