package pl.com.ralmetra.centauros.checkout

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.android.gms.wallet.PaymentStandInActivity
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentStandInActivity
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.checkout.fragments.PaymentOnlineListFragment
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderPayment.checkout.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.welrilin.p24lib.transfer.TransferActivity

/**
 * An order paid online, by the checkout's tiles that lead to an operator: its pending screen hands the payment to the
 * payment manager, which starts it with the operator the tile (or the transfer's bank) names; each operator's
 * stand-in takes no money, so each payment ends cancelled. One class a path: the app starts once a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class P24TransferPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun transferThroughP24OpensItsPage() {
        val manager = api.orderPaidBy(signIn().authTokenV5, "Przelew online") { bank(it, 0) } // mBank, which P24 serves
        val transfer = started(manager, TransferActivity::class.java)
        // the order's 49,47 zł and the courier's 14,99 zł, to the bank chosen
        assertTrue(transfer.getStringExtra("postData")!!.split("&").containsAll(listOf("p24_amount=6446", "p24_method=20")))
        answers(manager, TransferActivity::class.java, transfer)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PayUTransferPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun transferThroughPayUOpensItsPage() {
        answers(api.orderPaidBy(signIn().authTokenV5, "Przelew online") { bank(it, 1) }, WebPaymentStandInActivity::class.java) // PKO BP, which PayU serves
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GooglePayPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun googlePayOpensItsSheet() {
        answers(api.orderPaidBy(signIn().authTokenV5, "Google Pay"), PaymentStandInActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BlikOneClickPaymentTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun blikWithoutCodeUsesTheSavedAlias() {
        val token = signIn().authTokenV5
        val manager = api.orderPaidBy(token, "BLIK bez kodu")
        runUntil { manager.isFinishing }
        assertEquals(2, shadowOf(manager).resultIntent.getIntExtra("successPayment", 0))
        val order = (api.call("GET", "orders/order/grouped-history", null, token) as JSONObject).getJSONArray("orders").getJSONObject(0)
        val payU = api.call("GET", "orders/${order.getInt("orderId")}/PayUStatus") as JSONObject
        assertEquals("CANCELED", payU.getJSONArray("Orders").getJSONObject(0).getString("Status"))
    }
}

/**
 * Places the signed-in user's basket's order through the checkout (courier to a new address, the profile's contact details) paid by
 * the tile [payment], completed by [choose], and opens the payment manager that its pending screen starts.
 */
private fun StandInApi.orderPaidBy(token: String, payment: String, choose: (CheckoutActivity) -> Unit = {}): PaymentManagerActivity {
    fillBasket(token, 101 to 2, 201 to 1)
    val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
    runUntil { "49,47 zł" in basket.shownTexts() }
    tap(basket.findViewById(R.id.checkout_button)!!)
    val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, nextStartedScreen(clock = true)).setup().get()
    val root = checkout.window.decorView
    val steps = checkout.findViewById<RecyclerView>(R.id.recyclerView)!!
    runUntil { scrollTo(steps, "Kurier  ") }
    fun rows(v: View): List<View> = (v as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).flatMap { (if (g is RecyclerView) listOf(g.getChildAt(it)) else listOf()) + rows(g.getChildAt(it)) }
    } ?: listOf()
    tap(rows(root).last { "Kurier  " in shownTexts(it) })
    runUntil { scrollTo(steps) { checkout.findViewById<View>(R.id.input_zip_code)?.isShown == true } }
    for ((input, text) in listOf(R.id.input_street to "Lipowa", R.id.input_number to "5", R.id.input_zip_code to "30001"))
        checkout.findViewById<View>(input)!!.findViewById<EditText>(R.id.edit_text)!!.let { scrollOnScreen(it); assertTrue(it.isOnScreen()); it.setText(text) }
    runUntil { scrollTo(steps, "ul. Lipowa 5") }
    runUntil { scrollTo(steps) { checkout.findViewById<RalmetraCheckBox>(R.id.copy_form_profile)?.binding?.checkBox?.isOnScreen() == true } }
    tap(checkout.findViewById<RalmetraCheckBox>(R.id.copy_form_profile)!!.binding.checkBox)
    runUntil { "Anna Nowak" in checkout.shownTexts() }
    runUntil { scrollTo(steps, payment) }
    tapText(root, payment)
    choose(checkout)
    // the chosen payment's tile (its change link, or a BLIK one click tile's choices) in the steps' view anew, back from a bank list
    runUntil { scrollTo(checkout.findViewById(R.id.recyclerView)!!) {
        listOf(R.id.change_payment, R.id.blik_one_click_radio_group).any { checkout.findViewById<View>(it)?.let { v -> v.isShown && v.isOnScreen() } == true } } }
    tap(checkout.findViewById(R.id.ordered_and_payment)!!)

    val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, started(checkout, OrderPaymentPendingActivity::class.java)).setup().get()
    return Robolectric.buildActivity(PaymentManagerActivity::class.java, started(pending, PaymentManagerActivity::class.java)).setup().get()
}

/** Picks the transfer's bank (the list shows their logos) at [position] and saves it. */
private fun bank(checkout: CheckoutActivity, position: Int) {
    runUntil { checkout.supportFragmentManager.fragments.any { it is PaymentOnlineListFragment && it.view != null } }
    val list = checkout.supportFragmentManager.fragments.first { it is PaymentOnlineListFragment }.requireView()
    runUntil { (list.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > position }
    tap(list.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(position))
    tap(list.findViewById(R.id.save)!!)
}

/** Taps [view] as a user does: swiped onto the screen, where it lies. */
private fun tap(view: View) {
    scrollOnScreen(view)
    assertTrue(view.isOnScreen())
    view.performClick()
}

/** The manager opens the operator's stand-in screen, which answers (it takes no payment), and reports the payment cancelled. */
private fun answers(manager: PaymentManagerActivity, type: Class<out android.app.Activity>, opened: android.content.Intent = started(manager, type)) {
    val operator = Robolectric.buildActivity(type, opened).setup().get()
    shadowOf(manager).receiveResult(opened, shadowOf(operator).resultCode, shadowOf(operator).resultIntent)
    runUntil { manager.isFinishing }
    assertEquals(2, shadowOf(manager).resultIntent.getIntExtra("successPayment", 0))
}
