package pl.com.ralmetra.centauros.giftcard.checkout.activity

import android.os.Looper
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
import pl.com.ralmetra.centauros.giftcard.checkout.fragment.GiftCardBankListFragment
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardChangePaymentActivity
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardOrderDetailsHistoryActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText

/**
 * A gift-card order's payment changed to an online transfer from its details: the bank list opens with the shop's
 * banks, and the bank chosen there makes the transfer the order's payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class GiftCardBankListActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun transferTakesTheBankChosen() {
        // The token authorises the direct API call that creates the order.
        val token = signIn().authTokenV5
        // The response supplies orderId and orderToken, which the details screen is opened with.
        // The order has one card worth 50.0.
        val order = api.call("POST", "giftcards/v5/orders", JSONObject("""{"delivery": {"email": "ola@example.com"},
            "giftCards": [{"quantity": 1, "value": 50.0, "cardImage": ""}], "payment": {"groupId": 4, "operatorId": 1}}"""), token) as JSONObject
        val details = Robolectric.buildActivity(GiftCardOrderDetailsHistoryActivity::class.java, GiftCardOrderDetailsHistoryActivity.createIntent(
            ApplicationProvider.getApplicationContext(), order.getInt("orderId"), order.getString("orderToken"))).setup().get()
        // The order's current payment row is awaited, because tapping it is what opens the change
        // screen.
        runUntil { "BLIK" in details.shownTexts() }
        tapText(details.window.decorView, "BLIK") // the payment's row
        // Takes the request the tap made. Its intent later keys the change screen's result back to
        // the details.
        val changeRequest = shadowOf(details).nextStartedActivityForResult
        val change = Robolectric.buildActivity(GiftCardChangePaymentActivity::class.java, changeRequest.intent).setup().get()
        runUntil { "Przelew online" in change.shownTexts() }
        // The transfer row must sit within the phone-sized screen before it is tapped.
        assertTrue(change.findViewById<View>(R.id.payment_method_p24_name)!!.isOnScreen())
        tapText(change.window.decorView, "Przelew online") // the transfer's row
        // Runs the main looper's queued work so the selection's effect reaches the choose button
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(change.findViewById<View>(R.id.btn_choose)!!.isOnScreen())
        change.findViewById<View>(R.id.btn_choose)!!.performClick()

        // Clicking choose for a transfer starts the bank list for a result, and the assertion pins
        // that screen.
        val bankRequest = shadowOf(change).nextStartedActivityForResult
        assertEquals(GiftCardBankListActivity::class.java.name, bankRequest.intent.component!!.className)
        val banks = Robolectric.buildActivity(GiftCardBankListActivity::class.java, bankRequest.intent).setup().get()
        // The bank list lives in a fragment that fills in later, so the test waits for a visible
        // bank card inside it.
        runUntil { banks.supportFragmentManager.fragments.any { it is GiftCardBankListFragment && it.view?.findViewById<View>(R.id.bank_card)?.isShown == true } }
        val list = banks.supportFragmentManager.fragments.first { it is GiftCardBankListFragment }.requireView()
        // findViewById returns the first matching view, so this checks that the first bank's image
        // is labelled with that bank's name.
        assertTrue(list.findViewById<View>(R.id.bank_image)!!.contentDescription == "mBank")
        list.findViewById<View>(R.id.bank_card)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        list.findViewById<View>(R.id.continue_button)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        // Continue finishes the bank list at once, setting its result before closing.
        assertTrue(banks.isFinishing)
        // The chosen bank reaches the change screen, which then finishes on its own.
        shadowOf(change).receiveResult(bankRequest.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        runUntil { change.isFinishing }

        // The change screen's result reaches the details, which then show the transfer as the
        // order's payment.
        shadowOf(details).receiveResult(changeRequest.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        runUntil { "Przelew online" in details.shownTexts() }
    }
}
