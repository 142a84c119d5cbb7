package pl.com.ralmetra.centauros.notifications

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/** The message centre lists the signed-in user's messages from the stand-in; reading one marks it read. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NotificationsActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun readingAMessageMarksItRead() {
        // The messages belong to the signed-in user, so signing in must come first.
        signIn()
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        waitFor { shown(activity.window.decorView).containsAll(listOf("Nowe promocje Sprawdź promocje tygodnia", "Twój kupon czeka Aktywuj go przed zakupami")) }
        // At least one message starts unread.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.unreadSign)!!.visibility)

        tapOn(activity.window.decorView, "Nowe promocje Sprawdź promocje tygodnia")

        // Requiring a non-empty list keeps the wait from passing on a blank screen.
        waitFor { shown(activity.window.decorView).isNotEmpty() && activity.findViewById<View>(R.id.unreadSign)!!.visibility == View.INVISIBLE }
    }
}
