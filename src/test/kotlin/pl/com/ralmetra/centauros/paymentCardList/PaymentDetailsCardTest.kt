package pl.com.ralmetra.centauros.paymentCardList

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentDetailsCardActivity

/**
 * A saved card's details, as the card list opens them for a tapped card (here one the list would hand on): the user's
 * default card, expired, shows its brand, number, expiry and that it has expired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PaymentDetailsCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun expiredDefaultCardShowsItsDetails() {
        signIn()
        val card = CardToken("2024", "3", "4444 33** **** 1111", "VISA", "TOKC_1", "", true, CardStatus.EXPIRED)
        val intent = PaymentDetailsCardActivity.prepareIntent(RuntimeEnvironment.getApplication(), card)
        val details = Robolectric.buildActivity(PaymentDetailsCardActivity::class.java, intent).setup().get()
        waitFor { details.shownTexts().containsAll(listOf("4444 33** **** 1111", "03/2024", details.getString(R.string.status_card_expired))) }
        assertEquals("VISA (domyślna)", details.title)
    }
}
