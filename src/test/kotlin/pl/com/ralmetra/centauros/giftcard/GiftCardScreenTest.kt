package pl.com.ralmetra.centauros.giftcard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderPayment.checkoutEkp.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox

/**
 * The gift-card shop, as a push opens it: the card's first step shows what the card gives, the amounts to choose and
 * the shop's form field for the wishes; a card's design picked (its picture on screen), a bad amount typed (the card shows
 * no error before the order names it, and none once a good amount replaces it), a card chosen, its recipient's contact and the billing address given (its post
 * code finds the city), a payment chosen and the terms accepted, the order goes to the shop and its payment starts;
 * left unmade, the pending screen says the payment is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GiftCardScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun ordersAPersonalizedCard() {
        api.overHttps()
        val token = signIn().authTokenV5
        val intent = GiftCardActivity.prepareIntent(RuntimeEnvironment.getApplication(), "push")
        val shop = Robolectric.buildActivity(GiftCardActivity::class.java, intent).setup().get()
        val root = shop.window.decorView
        val steps = shop.findViewById<RecyclerView>(R.id.recyclerView)!!
        runUntil { scrollTo(steps) { shop.shownTexts().containsAll(listOf("Wygodna forma prezentu", "50 zł")) && shop.findViewById<View>(R.id.input_more)?.isShown == true } }
        val design = shop.findViewById<RecyclerView>(R.id.recycler_view_card)!!.getChildAt(0)
        runUntil { design.findViewById<View>(R.id.img_card)!!.height > 0 } // the design's picture arrives
        scrollAndTap(design)
        // the card shows no error until the order meets a bad amount, and none once a good one replaces it
        fun error() = shop.findViewById<TextView>(R.id.error_text)!!.takeIf { it.isShown }?.text?.toString()
        assertEquals(null, error())
        type(root, R.id.input_amout to "55")
        shop.findViewById<View>(R.id.ordered_and_payment)!!.performClick()
        runUntil { error() == "Wartość karty musi być między 50zł, a 500zł, będącą wielokrotnością 10" }
        shop.findViewById<RecyclerView>(R.id.recycler_view_amout)!!.scrollToPosition(2) // the amounts swiped on to 150 zł
        runUntil { "150 zł" in shop.shownTexts() }
        tapText(root, "150 zł")
        runUntil { error() == null }

        runUntil { scrollTo(steps) { "Powtórz e-mail" in shop.shownTexts() } }
        type(root, R.id.input_email to "ola@example.com", R.id.input_email_repeat to "ola@example.com", R.id.input_phone_number to "600100200")
        runUntil { scrollTo(steps) { "Kod pocztowy" in shop.shownTexts() } }
        type(root, R.id.input_name to "Ola", R.id.input_surname to "Kowalska", R.id.input_street to "Długa", R.id.input_number to "7",
            R.id.input_zip_code to "90001")
        runUntil { scrollTo(steps) { shop.shownTexts().any { it.endsWith("90001 Łódź") } } } // the billing address, with the city its post code found
        steps.scrollToPosition(steps.adapter!!.itemCount - 1) // on down to the payments
        runUntil { "BLIK" in shop.shownTexts() }
        tapText(root, "BLIK")
        runUntil { shop.findViewById<View>(R.id.edit_text_blik)?.isShown == true }
        shop.findViewById<EditText>(R.id.edit_text_blik)!!.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }.setText("123456")
        shop.findViewById<EditText>(R.id.edit_text_blik)!!.apply { setSelection(7, 6); text.replace(6, 7, "7") } // its last digit, selected leftwards, typed over
        assertEquals("123 457", shop.findViewById<EditText>(R.id.edit_text_blik)!!.text.toString())
        steps.scrollToPosition(steps.adapter!!.itemCount - 1) // on down to the terms
        runUntil { shop.findViewById<View>(R.id.agreement_online)?.isShown == true }
        shop.findViewById<RalmetraCheckBox>(R.id.agreement_online)!!.binding.checkBox.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the box's change reaches the screen as a coroutine on the main thread
        shop.findViewById<View>(R.id.ordered_and_payment)!!.performClick()

        val pendingIntent = nextStartedScreen(clock = true)
        assertEquals(OrderPaymentPendingActivity::class.java.name, pendingIntent.component!!.className)
        val order = (api.call("GET", "orders/order/grouped-history", null, token) as JSONObject).getJSONArray("orders").getJSONObject(0)
        assertEquals(6, order.getInt("orderType"))
        assertEquals(150.0, order.getDouble("price"), 0.0)

        // the user leaves the payment unmade (back from the payment manager): the pending screen says it is cancelled
        val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, pendingIntent).setup().get()
        shadowOf(pending).receiveResult(nextStartedScreen(), Activity.RESULT_CANCELED, null)
        runUntil { "Twoja płatność została anulowana." in pending.shownTexts() }
    }

    /** Types each text into its form field, then leaves the form (the fields check themselves as each loses its focus). */
    private fun type(root: View, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) root.findViewById<View>(id)!!.findViewById<EditText>(R.id.edit_text)!!.apply {
            requestFocus()
            setText(text)
            clearFocus()
        }
    }
}
