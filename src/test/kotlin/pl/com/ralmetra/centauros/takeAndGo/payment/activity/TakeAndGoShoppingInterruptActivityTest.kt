package pl.com.ralmetra.centauros.takeAndGo.payment.activity

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The "stop shopping?" question of scan-and-go: it shows the service's own texts (fetched from the shop the first time
 * they are needed); going on to pay closes it with no answer, stopping answers "close" to the screen that asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoShoppingInterruptActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun payOnOrStopShopping() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val first = Robolectric.buildActivity(TakeAndGoShoppingInterruptActivity::class.java,
            TakeAndGoShoppingInterruptActivity.prepareIntent(app)).setup().get()
        // Clicking before the texts are loaded would test a screen that may still be empty, and
        // the second screen's check counts on this first load.
        waitFor { !first.takeAndGoMessagesHelper.listMessages.isNullOrEmpty() }
        first.binding.buttonFinishAndPay.performClick()
        assertTrue(first.isFinishing)
        // Paying on must leave RESULT_CANCELED, the same code Android reports when a screen sets
        // no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).resultCode)

        val again = Robolectric.buildActivity(TakeAndGoShoppingInterruptActivity::class.java,
            TakeAndGoShoppingInterruptActivity.prepareIntent(app)).setup().get()
        assertTrue("Czy na pewno chcesz przerwać zakupy?" in again.shownTexts())
        assertTrue("Zeskanowane produkty zostaną usunięte z listy." in again.shownTexts())
        again.binding.buttonInterrupt.performClick()
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        // getBooleanExtra falls back to false, so this fails both when the extra is missing and
        // when it is false.
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("close", false))
    }
}
