package pl.com.ralmetra.centauros.giftcard.payment.activity

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.payment.enums.PaymentType

/**
 * PayU's payment of a gift-card order by a BLIK code, as the pending-payment screen starts it: the code goes to PayU,
 * whose transaction the stand-in never pays, so the screen reports the payment as not made (status 3) to its caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class GiftCardPayUActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun unpaidBlikTransactionIsReportedAsNotMade() {
        val token = signIn().authTokenV5
        val order = api.call("POST", "giftcards/v5/orders", JSONObject("""{"delivery": {"email": "ola@example.com"},
            "giftCards": [{"quantity": 1, "value": 100.0, "cardImage": ""}], "payment": {"groupId": 4, "operatorId": 1}}"""), token) as JSONObject
        val orderId = order.getInt("orderId")
        val intent = GiftCardPayUActivity.createIntent(ApplicationProvider.getApplicationContext(), orderId, PaymentType.BLIK.paymentTypeId,
            null, null, "123456", null, false, order.getString("orderToken"))
        val pay = Robolectric.buildActivity(GiftCardPayUActivity::class.java, intent).setup().get()
        runUntil { pay.isFinishing }
        assertEquals(3, shadowOf(pay).resultIntent.getIntExtra("PAYMENT_STATUS", 0))
        val transaction = api.call("GET", "orders/$orderId/PayUStatus") as JSONObject
        assertEquals("CANCELED", transaction.getJSONArray("Orders").getJSONObject(0).getString("Status"))
    }
}
