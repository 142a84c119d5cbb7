/*
 * Resolves the launch intent from the package manager, checks that it names SplashActivityV6, and
 * builds that activity with it. Right after setup no activity has been started. Once waitFor sees
 * a start, the first started intent must be the dashboard, and the splash must be finishing.
 */
package pl.com.ralmetra.centauros.splash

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
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** The start: the manifest's launcher under the app's own Application goes on to the dashboard once its splash has shown. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class StartTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun launcherShowsTheSplashThenOpensTheDashboard() {
        val app = ApplicationProvider.getApplicationContext<CentaurosApp>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivityV6::class.java.name, launcher.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivityV6::class.java, launcher).setup()
        assertNull(shadowOf(app).peekNextStartedActivity())

        // the splash shows for 3 s (a coroutine delay, in real time)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The two earlier checks only peek, so nextStartedActivity here still returns the first
        // intent the splash started.
        assertEquals(DashboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // isFinishing shows that the splash called finish after it started the dashboard.
        assertTrue(splash.get().isFinishing)
    }
}
