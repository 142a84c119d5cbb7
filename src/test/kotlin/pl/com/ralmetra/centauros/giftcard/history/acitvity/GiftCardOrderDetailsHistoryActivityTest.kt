/*
 * Creates an unpaid order of two cards worth 50.0 each through the API, then opens its details
 * from the history. It presses pay and takes the code through the BLIK screen. The code is checked
 * there: a short one is rejected and six digits are accepted. The code then travels through the
 * details to the pending-payment screen, which starts the PayU screen carrying it. Every hand-off
 * uses the started intents Robolectric records plus receiveResult.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.payment.activity.GiftCardPayUActivity
import pl.com.ralmetra.centauros.giftcard.payment.activity.GiftCardPaymentPendingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/**
 * An unpaid gift-card order paid by BLIK, from its details in the history: the details show the status, the cards,
 * the value and the receiver; paying asks for the BLIK code on its own screen (six digits), then the pending-payment screen
 * hands the code to PayU's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GiftCardOrderDetailsHistoryActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun unpaidOrderIsPaidByBlik() {
        // The token authorises the API call that creates the order.
        val token = signIn().authTokenV5
        // Two cards at 50.0 each make a total of 2 × 50.0 = 100.0, which the pending screen must
        // receive.
        val order = api.call("POST", "giftcards/v5/orders", JSONObject("""{"delivery": {"email": "ola@example.com"},
            "giftCards": [{"quantity": 2, "value": 50.0, "cardImage": "https://www.shop.example/img/e-karta-urodziny.png"}],
            "payment": {"groupId": 4, "operatorId": 1}}"""), token) as JSONObject
        val intent = GiftCardOrderDetailsHistoryActivity.createIntent(ApplicationProvider.getApplicationContext(),
            order.getInt("orderId"), order.getString("orderToken"))
        val details = Robolectric.buildActivity(GiftCardOrderDetailsHistoryActivity::class.java, intent).setup().get()
        // The status label is awaited first. The other texts are then checked together in one go.
        runUntil { "Nowe" in details.shownTexts() }
        // The value line "2 x 50,00 zł" is the quantity times the unit value.
        assertTrue(details.shownTexts().containsAll(listOf("E-karta podarunkowa Urodziny", "2 x 50,00 zł", "ola@example.com", "BLIK")))

        runUntil { scrollTo(details.findViewById(R.id.recycler_view_details)!!) { details.findViewById<View>(R.id.pay_button)?.isShown == true } }
        details.findViewById<View>(R.id.pay_button)!!.performClick()
        // Takes the request the pay button made. Its intent later keys the code screen's result
        // back to the details.
        val blikRequest = shadowOf(details).nextStartedActivityForResult
        assertEquals(GiftCardBlikCodeActivity::class.java.name, blikRequest.intent.component!!.className)
        val blik = Robolectric.buildActivity(GiftCardBlikCodeActivity::class.java, blikRequest.intent).setup().get()
        val code = blik.findViewById<EditText>(R.id.blik_code_input)!!
        // Five digits fall short of the six required, so confirming sets an error on the field and
        // leaves the screen open.
        code.setText("12345")
        blik.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertEquals("Blik code invalid", code.error?.toString())
        // Six digits pass, and confirming finishes the code screen with its result set.
        code.setText("123456")
        blik.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertTrue(blik.isFinishing)
        shadowOf(details).receiveResult(blikRequest.intent, shadowOf(blik).resultCode, shadowOf(blik).resultIntent)
        // Receiving the code makes the details start the pending-payment screen.
        val pending = nextStartedScreen(clock = true)
        assertEquals(GiftCardPaymentPendingActivity::class.java.name, pending.component!!.className)
        // The total is 100.0, from two cards at 50.0 each, compared within 0.001.
        assertEquals(100.0, pending.getDoubleExtra("total_price", 0.0), 0.001)
        val waiting = Robolectric.buildActivity(GiftCardPaymentPendingActivity::class.java, pending).setup().get()
        // Drains the started-for-result intents until the PayU screen's intent turns up. first
        // throws if none does.
        val pay = generateSequence { shadowOf(waiting).nextStartedActivityForResult?.intent }
            .first { it.component?.className == GiftCardPayUActivity::class.java.name }
        // The same six digits typed on the code screen reach the PayU screen unchanged.
        assertEquals("123456", pay.getStringExtra("blik_code"))
    }
}
