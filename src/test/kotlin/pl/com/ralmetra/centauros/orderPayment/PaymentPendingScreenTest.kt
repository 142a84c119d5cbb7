/*
 * Drives an unpaid order's payment through two screens under Robolectric, with
 * ShadowStartingInstrumentation installed and a StandInApi rule. The pending screen is built
 * first, and the intent it starts is read back and used to build the payment manager. Once the
 * manager is finishing, its result code and intent are handed back to the pending screen with
 * receiveResult. The steps must run in that order: the result only exists after the manager
 * finishes, and the checks expect the pending screen to show CancelPaymentFragment only after it
 * gets that result.
 */
package pl.com.ralmetra.centauros.orderPayment

import android.app.Activity
import android.graphics.Rect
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
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.orderPayment.checkout.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.orderPayment.checkout.fragments.CancelPaymentFragment
import pl.com.ralmetra.centauros.paymentManager.activity.PaymentManagerActivity

/**
 * An order's payment that is not made: the pending screen hands it to the payment manager, which answers it
 * cancelled, and the pending screen then shows its cancelled-payment view (on the screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PaymentPendingScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun paymentNotMadeShowsItCancelled() {
        signIn()
        // The order and analytics objects are built with no arguments, and the list passed is
        // empty.
        val intent = OrderPaymentPendingActivity.prepareIntent(RuntimeEnvironment.getApplication(), OrderOnline(), AnalyticsInfoCheckout(), arrayListOf())
        val pending = Robolectric.buildActivity(OrderPaymentPendingActivity::class.java, intent).setup().get()
        // This must be the intent that building the pending screen started. The assertion below
        // requires it to target PaymentManagerActivity.
        val started = nextStartedScreen()
        assertEquals(PaymentManagerActivity::class.java.name, started.component!!.className)

        // The manager is built from the very intent the pending screen started, so it sees the
        // same extras.
        val manager = Robolectric.buildActivity(PaymentManagerActivity::class.java, started).setup().get()
        waitFor { manager.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(manager).resultCode)
        // With the extra absent, getIntExtra returns the default 0, so this assertion also fails
        // if the manager sent no "successPayment".
        assertEquals(2, shadowOf(manager).resultIntent.getIntExtra("successPayment", 0))

        // Passing the started intent links this result to the request the pending screen made.
        shadowOf(pending).receiveResult(started, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
        // Both the fragment and its title text are required, so a fragment that is added but not
        // yet showing its text does not satisfy the check.
        waitFor { pending.supportFragmentManager.fragments.any { it is CancelPaymentFragment } && "Płatność anulowana" in pending.shownTexts() }
        // requireView throws if the fragment's view is not yet created.
        val cancel = pending.supportFragmentManager.fragments.first { it is CancelPaymentFragment }.requireView()
        runUntil { cancel.getGlobalVisibleRect(Rect()) }
        // Texts are read from the fragment's own view, so a match elsewhere on the screen does not
        // count.
        assertTrue("Twoja płatność została anulowana." in shownTexts(cancel))
    }
}
