package pl.com.ralmetra.centauros.splash

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation

/** The start: the launcher activity under the app's own Application class (the manifest's). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class StartTest {

    @Test
    fun launcherStarts() {
        val activity = Robolectric.buildActivity(SplashActivityV6::class.java).setup().get()
        assertNotNull(activity.window.decorView)
    }
}
