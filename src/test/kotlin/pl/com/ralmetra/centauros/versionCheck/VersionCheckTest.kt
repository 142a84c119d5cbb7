package pl.com.ralmetra.centauros.versionCheck

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.landing.LandingScreenActivity

/** The app's version (5.90.2) is older than the newest one the shop's API names, but still supported. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VersionCheckTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun anOutdatedVersionOpensTheUpdateScreenThatCanBeSkipped() {
        // the app's process name, as a phone sets it, so that WorkManager runs the app's work here (Robolectric leaves it null)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.applicationInfo.processName = app.packageName
        val screen = Robolectric.buildActivity(LandingScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(VersionCheckActivity::class.java.name, next!!.component!!.className)

        val update = Robolectric.buildActivity(VersionCheckActivity::class.java, next).setup().get()
        waitFor { update.binding.titleText.text == "Aktualizacja" }
        assertEquals(View.VISIBLE, update.binding.checkVersionUpdateButton.visibility)
        assertEquals(View.VISIBLE, update.binding.checkVersionSkipButton.visibility)
        update.binding.checkVersionSkipButton.performClick()
        assertEquals(true, update.isFinishing)
    }
}
