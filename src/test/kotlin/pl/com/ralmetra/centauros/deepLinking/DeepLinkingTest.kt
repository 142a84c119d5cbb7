/*
 * Builds DeepLinkingActivity straight from a view Intent, then drains every screen it starts over
 * a fixed run of looper steps and checks their order.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi

/** A shop link opened from outside: the dashboard first, then the screen that the link's path maps to. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DeepLinkingTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aCouponsLinkOpensTheCouponsOverTheDashboard() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/kupony"))
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, intent).setup().get()
        // The application's shadow keeps the started screens, handed out one at a time by
        // nextStartedActivity.
        val app = shadowOf(activity.application)
        var started: List<String> = emptyList()
        // 100 rounds of 100 ms move the main looper on by 10 s of clock time in all; rounds that
        // start nothing are skipped.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Pauses the test thread in real time, so work on other threads can post its results
            // before the next round.
            Thread.sleep(20)
            val next = app.nextStartedActivity ?: continue
            // A started Intent with no component would end the test here with a
            // NullPointerException.
            started = started + next.component!!.className
        }
        // Robolectric hands the started screens back from the top of the stack down
        assertEquals(listOf(CouponsActivityRedesign::class.java.name, DashboardActivity::class.java.name), started)
    }
}
