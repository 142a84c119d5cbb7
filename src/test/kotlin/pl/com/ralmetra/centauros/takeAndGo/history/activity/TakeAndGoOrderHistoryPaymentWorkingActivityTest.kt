/*
 * Builds the working screen directly from its newIntent with a BLIK payment item, so no earlier
 * screen is involved, and expects PayUActivity as the first start. It then recreates the activity,
 * idles the main looper, and drains the remaining started intents to check that none of them is
 * PayUActivity.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.payU.PayUActivity
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

/**
 * Paying an order of the history by BLIK opens PayU's screen once; turning the phone while it pays (the screen made
 * again from its saved state) doesn't open it a second time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class TakeAndGoOrderHistoryPaymentWorkingActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun turningThePhoneStartsNoSecondPayment() {
        signIn()
        val blik = TakeAndGoPaymentItem(4, null, "BLIK", 0, "", null)
        val working = Robolectric.buildActivity(TakeAndGoOrderHistoryPaymentWorkingActivity::class.java,
            TakeAndGoOrderHistoryPaymentWorkingActivity.newIntent(7, "123456", null, 25.98, blik, 0, null)).setup()
        assertEquals(PayUActivity::class.java.name, nextStartedScreen(clock = true).component!!.className)

        // recreate rebuilds the activity from its saved instance state, which is the case of
        // turning the phone.
        working.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // generateSequence stops at the first null from nextStartedActivity, so the list holds
        // every start still queued. mapNotNull drops intents without a component.
        val started = generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertFalse(started.toString(), PayUActivity::class.java.name in started)
    }
}
