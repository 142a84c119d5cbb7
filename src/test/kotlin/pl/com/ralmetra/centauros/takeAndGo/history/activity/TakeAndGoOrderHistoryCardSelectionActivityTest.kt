package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity

/**
 * Paying an order of the history by card, for a user with no saved card (Kasia; Anna has one): the card
 * choice goes straight on to adding a card, and when that screen comes back without one, it answers with no card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoOrderHistoryCardSelectionActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun withoutSavedCardsAddingOneIsOffered() {
        signIn("kasia@example.com", "Kasia123!")
        val screen = Robolectric.buildActivity(TakeAndGoOrderHistoryCardSelectionActivity::class.java,
            TakeAndGoOrderHistoryCardSelectionActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        runUntil { shadowOf(screen).nextStartedActivityForResult?.also { request = it }?.intent?.component?.className == PaymentAddNewCardActivity::class.java.name }
        assertEquals(123, request!!.requestCode)
        assertEquals(screen.getString(R.string.payment_card_add_top_bar_title), screen.binding.toolbar.title)

        shadowOf(screen).receiveResult(request!!.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNull(shadowOf(screen).resultIntent.extras?.get("card_token"))
    }
}
