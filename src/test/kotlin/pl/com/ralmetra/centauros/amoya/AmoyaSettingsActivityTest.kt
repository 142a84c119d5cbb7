package pl.com.ralmetra.centauros.amoya

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's settings, opened from its home, lead to the reminders' settings; each screen's back button closes it.
 * (The reminders' hours come from an ixlera document, which the Ixlera platform's stand-in doesn't hold.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaSettingsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun settingsLeadToTheReminders() {
        signIn()
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        waitFor { "Dziś postaw na spokój i krótki oddech." in home.shownTexts() }
        val tile = home.findViewById<View>(R.id.settings)!!
        scrollAndTap(tile)

        val settingsIntent = nextStartedScreen(clock = true)
        assertEquals(AmoyaSettingsActivity::class.java.name, settingsIntent.component!!.className)
        val settings = Robolectric.buildActivity(AmoyaSettingsActivity::class.java, settingsIntent).setup().get()
        val notification = settings.findViewById<View>(R.id.notification)!!
        assertTrue(notification.isOnScreen())
        notification.performClick()

        val remindersIntent = nextStartedScreen(clock = true)
        assertEquals(AmoyaSettingsNotifications::class.java.name, remindersIntent.component!!.className)
        val reminders = Robolectric.buildActivity(AmoyaSettingsNotifications::class.java, remindersIntent).setup().get()
        reminders.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(reminders.isFinishing)
        settings.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(settings.isFinishing)
    }
}
