/*
 * Checks that the splash makes only one dashboard start when it is built from the launcher intent
 * and then paused, stopped, restarted and resumed before it moves on. Started intents are drained
 * from the application's shadow into a list. This goes on first until the dashboard appears, then
 * for two more seconds, and finally the dashboard entries in the list are counted.
 */
package pl.com.ralmetra.centauros.splash

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** A user who leaves the splash and comes back before it ends gets the dashboard once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SplashReturnTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun leavingAndReturningOpensTheDashboardOnce() {
        val app = ApplicationProvider.getApplicationContext<CentaurosApp>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivityV6::class.java, launcher).setup().pause().stop().restart().resume()

        val started = mutableListOf<String>()
        // Pops started intents until nextStartedActivity returns null. Popping rather than peeking
        // means each start lands in the list exactly once, however many times record runs.
        val record = { while (true) started += (shadowOf(app).nextStartedActivity ?: break).component!!.className }
        waitFor { record(); DashboardActivity::class.java.name in started }
        // The two seconds after the first dashboard start give a second start, if one were made,
        // time to happen. On each pass the main looper is idled so that posted work runs, and new
        // starts are recorded.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            record()
            Thread.sleep(20)
        }
        assertEquals(1, started.count { it == DashboardActivity::class.java.name })
    }
}
