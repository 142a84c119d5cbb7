package pl.com.ralmetra.centauros.notifications

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** The message centre opened while the shop's server can't be reached: the load fails, and no "no messages" screen is shown for it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NotificationsLoadFailureTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun aFailedLoadIsNotShownAsAnEmptyList() {
        signIn()
        api.server.stop()
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        waitFor(30) { activity.binding.progress.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.emptyNotificationScreen.visibility)
    }
}
