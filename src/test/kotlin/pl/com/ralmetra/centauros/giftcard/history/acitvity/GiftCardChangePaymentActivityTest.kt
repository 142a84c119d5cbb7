/*
 * Signs in with a chosen account and creates a gift-card order worth 100.0 through the API. It
 * then changes the order's payment from the details screen, passing the change screen's result
 * back by hand. Finally it presses pay and watches the card-selection screen start screens for a
 * result until one of them is the add-card screen.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity

import android.view.View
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
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity

/**
 * A gift-card order's payment changed from its details by a user with no saved card or BLIK alias (Kasia): the offered
 * methods are listed, the card chosen is kept by the shop and shown in the details; paying by card then asks for a card,
 * going on to adding one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GiftCardChangePaymentActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun paymentIsChangedToACard() {
        // Signs in as an account other than the default one, so the user has no saved card and
        // card payment must lead to adding one.
        val token = signIn("kasia@example.com", "Kasia123!").authTokenV5
        val order = api.call("POST", "giftcards/v5/orders", JSONObject("""{"delivery": {"email": "ola@example.com"},
            "giftCards": [{"quantity": 1, "value": 100.0, "cardImage": ""}], "payment": {"groupId": 4, "operatorId": 1}}"""), token) as JSONObject
        val details = Robolectric.buildActivity(GiftCardOrderDetailsHistoryActivity::class.java, GiftCardOrderDetailsHistoryActivity.createIntent(
            ApplicationProvider.getApplicationContext(), order.getInt("orderId"), order.getString("orderToken"))).setup().get()
        runUntil { "BLIK" in details.shownTexts() }
        tapText(details.window.decorView, "BLIK") // the payment's row
        val changeRequest = shadowOf(details).nextStartedActivityForResult
        val change = Robolectric.buildActivity(GiftCardChangePaymentActivity::class.java, changeRequest.intent).setup().get()
        // The card row is awaited first, because the offered methods arrive after setup.
        runUntil { change.findViewById<View>(R.id.payment_method_card_group)!!.isShown }
        assertTrue(change.shownTexts().containsAll(listOf("BLIK", "Karta płatnicza", "Przelew online")))
        change.findViewById<View>(R.id.payment_method_card_group)!!.performClick() // the card's row
        // Runs the main looper's queued work so the card row's selection reaches the choose
        // button.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        change.findViewById<View>(R.id.btn_choose)!!.performClick()
        runUntil { change.isFinishing }

        // Delivers the change to the details, which then show the card as the order's payment.
        shadowOf(details).receiveResult(changeRequest.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        runUntil { "Karta płatnicza" in details.shownTexts() }
        // The pay button sits low in the details list, so the list is scrolled until it is shown.
        runUntil { scrollTo(details.findViewById(R.id.recycler_view_details)!!) { details.findViewById<View>(R.id.pay_button)?.isShown == true } }
        details.findViewById<View>(R.id.pay_button)!!.performClick()
        val cardRequest = shadowOf(details).nextStartedActivityForResult
        assertEquals(GiftCardCardSelectionActivity::class.java.name, cardRequest.intent.component!!.className)
        val cards = Robolectric.buildActivity(GiftCardCardSelectionActivity::class.java, cardRequest.intent).setup().get()
        // Drains every screen the card selection started for a result, stopping at the first null.
        // The wait ends only once one of them is the add-card screen. Until then any returns false
        // and the wait goes on.
        runUntil { generateSequence { shadowOf(cards).nextStartedActivityForResult }.any { it.intent.component?.className == PaymentAddNewCardActivity::class.java.name } }
    }
}
