package pl.com.ralmetra.centauros.checkout

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.AddToBasketDeepLinkActivity
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderPayment.checkout.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox

/**
 * An order placed through the whole checkout: basket, courier delivery to a new address (its post code finds its city), contact details
 * copied from the profile, payment on delivery, the order's terms in their boxes, the order button; the stand-in then holds the order (with that delivery
 * and payment), the basket is empty, the payment screen opens and ends on its accepted payment (its title on the screen), and the
 * order's details show the address it goes to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PlaceOrderTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun placesACourierOrderPaidOnDelivery() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        runUntil { "49,47 zł" in basket.shownTexts() }
        assertTrue(basket.findViewById<View>(R.id.checkout_button)!!.isOnScreen())
        basket.findViewById<View>(R.id.checkout_button)!!.performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, nextStartedScreen(clock = true)).setup().get()

        courierToNewAddress(checkout)
        assertEquals("Kraków", (api.call("GET", "usr/api/user/shipping/addresses", null, token) as JSONArray).getJSONObject(0).getString("city"))
        val pending = acceptedPaymentOnDelivery(orderPaidOnDelivery(checkout))
        assertFalse(pending.shownTexts().any { it == "Step number" || it == "Subinfo step 2" }) // no placeholders: nothing sets them for a courier
        val last = api.call("GET", "user/lastorder", null, token) as JSONObject
        assertEquals(1000, last.getJSONObject("LastDelivery").getInt("TypeId"))
        assertEquals(2, last.getJSONObject("LastPayment").getInt("TypeId"))
        assertEquals(0, ((api.call("GET", "basket/api/Basket", null, token) as JSONObject).get("items") as JSONArray).length())

        val order = (api.call("GET", "orders/order/grouped-history", null, token) as JSONObject).getJSONArray("orders").getJSONObject(0)
        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, OrderHistoryActivity.prepareIntent(checkout, order.getLong("orderId"), 1)).setup().get()
        runUntil { scrollTo(details.findViewById(R.id.recycler_view)!!) { details.shownTexts().any { it.startsWith("Lipowa 5\n") && it.endsWith(" Kraków") } } }
    }
}

/**
 * The checkout's last steps: contact details copied from the profile, payment on delivery (no BLIK code asked), the order's
 * terms in their boxes (the online shop's and PayU's, as the shop words them), the order button; the screen it opens.
 */
private fun orderPaidOnDelivery(checkout: CheckoutActivity): android.content.Intent {
    val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!
    runUntil { scrollTo(steps) { checkout.findViewById<View>(R.id.copy_form_profile)?.isOnScreen() == true } }
    checkout.findViewById<RalmetraCheckBox>(R.id.copy_form_profile)!!.binding.checkBox.performClick()
    runUntil { "Anna Nowak" in checkout.shownTexts() } // its row stays in view (scrolled away, it would be bound anew, unticked)
    payOnDelivery(checkout)
    assertFalse(checkout.findViewById<View>(R.id.edit_text_blik)!!.isShown)
    runUntil { scrollTo(steps) { checkout.findViewById<View>(R.id.agreement_online)?.isOnScreen() == true } }
    val terms = shownTexts(checkout.findViewById<View>(R.id.agreement_online)!!.parent as View).map { it.trim() }
    assertTrue(terms.toString(), terms.containsAll(listOf("Regulamin sklepu internetowego", "Zasady płatności PayU")))
    checkout.findViewById<View>(R.id.ordered_and_payment)!!.performClick()
    return nextStartedScreen(clock = true)
}

/**
 * A guest's order (no account): two products put in the basket by their links, the basket's order button, "Without account",
 * then courier delivery to a new address, contact details typed in, payment on delivery and both terms ticked; the stand-in
 * takes the order from the basket the app sends, and the payment's end screen shows the payment accepted. A class of its own:
 * the app starts once a JVM, here not signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GuestOrderTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun placesAGuestOrderPaidOnDelivery() {
        for (id in listOf(101, 201)) {
            val link = AddToBasketDeepLinkActivity.prepareIntent(RuntimeEnvironment.getApplication(), id)
            Robolectric.buildActivity(AddToBasketDeepLinkActivity::class.java, link).setup().get().let { runUntil { it.isFinishing } }
        }
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        runUntil { "29,48 zł" in basket.shownTexts() }
        scrollAndTap(basket.findViewById(R.id.checkout_button)!!)
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.without_account)?.isOnScreen() == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.without_account)!!.performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, nextStartedScreen(clock = true)).setup().get()
        val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!

        courierToNewAddress(checkout)
        runUntil { scrollTo(steps) { checkout.findViewById<View>(R.id.input_phone_number)?.isOnScreen() == true } }
        val contact = listOf(R.id.input_first_name to "Jan", R.id.input_last_name to "Kowalski", R.id.input_email to "jan@example.com", R.id.input_phone_number to "600100200")
            .map { (input, text) -> checkout.findViewById<View>(input)!!.findViewById<EditText>(R.id.edit_text)!!.apply { requestFocus(); setText(text) } }
        contact.last().clearFocus() // leaving the last field checks the form
        runUntil { "Jan Kowalski" in checkout.shownTexts() }
        payOnDelivery(checkout)
        for (terms in listOf(R.id.agreement_online, R.id.agreement_payu)) {
            runUntil { scrollTo(steps) { checkout.findViewById<View>(terms)?.isOnScreen() == true } }
            scrollAndTap(checkout.findViewById<RalmetraCheckBox>(terms)!!.binding.checkBox)
        }
        shadowOf(Looper.getMainLooper()).idle() // a box tells the checkout on the main thread, after the tap
        checkout.findViewById<View>(R.id.ordered_and_payment)!!.performClick()

        acceptedPaymentOnDelivery(nextStartedScreen(clock = true))
    }
}

/** The checkout's courier delivery to a new address (none saved): its form, whose post code finds the city, saves it. */
private fun courierToNewAddress(checkout: CheckoutActivity) {
    val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!
    runUntil { scrollTo(steps) { "Kurier  " in checkout.shownTexts() } }
    tapRow(checkout.window.decorView, "Kurier  ") // the row: its name opens the delivery's tooltip
    runUntil { scrollTo(steps) { checkout.findViewById<View>(R.id.input_zip_code)?.isShown == true } }
    for ((input, text) in listOf(R.id.input_street to "Lipowa", R.id.input_number to "5", R.id.input_zip_code to "30001"))
        checkout.findViewById<View>(input)!!.findViewById<EditText>(R.id.edit_text)!!.setText(text)
    runUntil { scrollTo(steps) { checkout.shownTexts().any { it.startsWith("ul. Lipowa 5") } } }
}

/** Payment on delivery chosen among the checkout's payments; the checkout then shows it chosen, its terms refreshed for it. */
private fun payOnDelivery(checkout: CheckoutActivity) {
    val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!
    runUntil { scrollTo(steps) { "Płatność przy odbiorze" in checkout.shownTexts() } }
    tapText(checkout.window.decorView, "Płatność przy odbiorze")
    runUntil { scrollTo(steps) { "Change payment" in checkout.shownTexts() } }
}

/**
 * The payment's end screen once the order is placed: the payment manager answers a payment on delivery accepted, and the
 * screen's title is on screen.
 */
private fun acceptedPaymentOnDelivery(paying: android.content.Intent): OrderPaymentPendingActivity {
    assertEquals(OrderPaymentPendingActivity::class.java.name, paying.component!!.className)
    val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, paying).setup().get()
    val managing = nextStartedScreen()
    val manager = Robolectric.buildActivity(PaymentManagerActivity::class.java, managing).setup().get()
    runUntil { manager.isFinishing }
    shadowOf(pending).receiveResult(managing, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
    runUntil { "Płatność została przyjęta." in pending.shownTexts() }
    val title = pending.findViewById<View>(R.id.title_success)!!
    scrollOnScreen(title)
    assertTrue(title.isOnScreen())
    return pending
}

/** The innermost list row that shows [text]. */
private fun row(root: View, text: String): View {
    fun rows(v: View): List<View> = (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).flatMap { (if (g is RecyclerView) listOf(g.getChildAt(it)) else listOf()) + rows(g.getChildAt(it)) }
    } ?: listOf()
    return rows(root).last { text in shownTexts(it) }
}

/** Taps the list row that shows [text], scrolled onto the screen. */
private fun tapRow(root: View, text: String) {
    val row = row(root, text)
    scrollOnScreen(row)
    assertTrue(row.isOnScreen())
    row.performClick()
}

/**
 * A user with a saved address adds another through the checkout's new-address form: an empty zip code's error names what it
 * asks for, and Save, under the form's errors, is still within reach (in native graphics, the texts as tall as on a phone) and
 * saves the address once filled in; the new address is then the chosen one, and the order goes there. A class of its own: the app
 * starts once a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewAddressFormTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun namesAnEmptyZipCodeAndSavesAfterItsErrors() {
        val token = signIn().authTokenV5
        val checkout = openNewAddressForm(token)
        val save = checkout.findViewById<View>(R.id.save)!!
        scrollAndTap(save) // nothing filled in: each field shows its error
        val zipCode = shownTexts(checkout.findViewById<View>(R.id.input_zip_code)!!)
        assertTrue(zipCode.toString(), "Podaj kod pocztowy" in zipCode)
        runUntil { scrollOnScreen(save); save.isOnScreen() } // under the errors (once laid out), Save is still within reach
        for ((input, text) in listOf(R.id.input_street to "Lipowa", R.id.input_number to "7", R.id.input_zip_code to "30001"))
            checkout.findViewById<View>(input)!!.findViewById<EditText>(R.id.edit_text)!!.setText(text)
        runUntil { checkout.findViewById<View>(R.id.input_city)!!.findViewById<EditText>(R.id.edit_text)!!.text.toString() == "Kraków" }
        scrollAndTap(save)
        runUntil { (api.call("GET", "usr/api/user/shipping/addresses", null, token) as JSONArray).length() == 2 }
        // the new address is the chosen one (the chosen heads the list), and the order goes there
        runUntil { scrollTo(checkout.findViewById(R.id.recyclerView)!!) { checkout.shownTexts().count { it.startsWith("ul. ") } == 2 } }
        assertEquals("ul. Lipowa 7", checkout.shownTexts().first { it.startsWith("ul. ") }.substringBefore('\n'))
        orderPaidOnDelivery(checkout)
        val sent = (api.call("GET", "user/lastorder", null, token) as JSONObject).getJSONObject("LastShipping").getJSONArray("Form")
        assertEquals(listOf("Lipowa", "7"), (0 until sent.length()).map { sent.getJSONObject(it) }
            .filter { it.getInt("GroupType") == 1 && it.getInt("FieldType") in 2..3 }.map { it.getString("Value") })
    }

    /** The checkout's form for another delivery address, as a user with a saved one opens it: the courier, then the address list's add row. */
    private fun openNewAddressForm(token: String): CheckoutActivity {
        api.call("POST", "usr/api/user/shipping/address", JSONObject().put("street", "Prosta").put("number", "5")
            .put("postalCode", "00-950").put("city", "Warszawa"), token)
        val checkout = savedAddressesForCourier(api, token)
        checkout.findViewById<View>(R.id.add)!!.performClick()
        runUntil { checkout.findViewById<View>(R.id.save)?.isShown == true }
        return checkout
    }
}

/** The checkout's list of the user's saved addresses, as she opens it with products in her basket: the courier chosen. */
private fun savedAddressesForCourier(api: StandInApi, token: String): CheckoutActivity {
    api.fillBasket(token, 101 to 2, 201 to 1)
    val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
    runUntil { "49,47 zł" in basket.shownTexts() }
    basket.findViewById<View>(R.id.checkout_button)!!.performClick()
    val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, nextStartedScreen(clock = true)).setup().get()
    val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!
    runUntil { scrollTo(steps) { "Kurier  " in checkout.shownTexts() } }
    tapRow(checkout.window.decorView, "Kurier  ")
    runUntil { scrollTo(steps) { checkout.findViewById<View>(R.id.add)?.isOnScreen() == true } }
    return checkout
}

/**
 * A saved address edited from the checkout's address list (its Change, the house number made 14): back on the list, its row
 * shows it edited, and the order placed to it (its row tapped) goes to the address as edited. A class of its own: the app
 * starts once a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class EditedAddressOrderTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun ordersToTheAddressAsEdited() {
        val token = signIn().authTokenV5
        for (address in listOf(listOf("Polna", "8", "", "30-001", "Kraków"), listOf("Lipowa", "12", "3", "00-950", "Warszawa")))
            api.call("POST", "usr/api/user/shipping/address", JSONObject(listOf("street", "number", "local", "postalCode", "city").zip(address).toMap()), token)
        val checkout = savedAddressesForCourier(api, token)
        scrollAndTap(row(checkout.window.decorView, "ul. Lipowa 12/3\n00-950 Warszawa").findViewById(R.id.change)!!)
        runUntil { checkout.findViewById<View>(R.id.save)?.isShown == true }
        checkout.findViewById<View>(R.id.input_number)!!.findViewById<EditText>(R.id.edit_text)!!.setText("14")
        scrollAndTap(checkout.findViewById(R.id.save)!!)
        runUntil { "ul. Lipowa 14/3\n00-950 Warszawa" in checkout.shownTexts() } // the list as she comes back to it
        tapRow(checkout.window.decorView, "ul. Lipowa 14/3\n00-950 Warszawa")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // the tap builds the steps anew under the progress dialog: a box ticked before they are would be lost
        runUntil { checkout.supportFragmentManager.findFragmentByTag("progressDialog") == null }
        orderPaidOnDelivery(checkout)
        val sent = (api.call("GET", "user/lastorder", null, token) as JSONObject).getJSONObject("LastShipping").getJSONArray("Form")
        assertEquals(listOf("Lipowa", "14", "3"), (0 until sent.length()).map { sent.getJSONObject(it) }
            .filter { it.getInt("GroupType") == 1 && it.getInt("FieldType") in 2..4 }.map { it.getString("Value") })
    }
}
