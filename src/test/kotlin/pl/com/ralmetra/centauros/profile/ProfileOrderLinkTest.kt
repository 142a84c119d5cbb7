/*
 * Signs in and opens ProfileActivity with an intent prepared for order 7 of the ONLINE type. It
 * asserts that the first screen started is the order history list. It then recreates the profile,
 * runs the main looper's pending work, drains every activity started since, and asserts that the
 * order history is not among them.
 */
package pl.com.ralmetra.centauros.profile

import android.os.Looper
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
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity

/** The profile opened for an order (after a payment) opens the order history once, not again when the screen is made anew. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProfileOrderLinkTest {
    @get:Rule val api = StandInApi()

    @Test
    fun opensTheOrderHistoryOnlyOnce() {
        signIn()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.prepareIntent(app, 7, OrderHistoryType.ONLINE)).setup()
        // The first started screen must be the history list, so the link is acted on when the
        // profile is first created.
        assertEquals(OrderHistoryListActivity::class.java.name, nextStartedScreen().component!!.className)

        // the phone turned sideways: the profile is made anew
        profile.recreate()
        // Idling the main looper runs the work the recreated activity posted before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence keeps taking started activities until nextStartedActivity returns null,
        // so every start after recreation is collected, not only the first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(OrderHistoryListActivity::class.java.name in started)
    }
}
