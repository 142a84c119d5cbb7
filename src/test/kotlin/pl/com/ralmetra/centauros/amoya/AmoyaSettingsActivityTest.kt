package pl.com.ralmetra.centauros.amoya

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's settings, opened from its home, lead to the reminders' settings, which list the three reminders' times of the
 * Ixlera platform's document; each screen's back button closes it.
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
        val list = reminders.findViewById<RecyclerView>(R.id.recycler)!!
        for (time in listOf("08:00", "13:00", "21:00")) runUntil { scrollTo(list, time) }
        reminders.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(reminders.isFinishing)
        settings.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue(settings.isFinishing)
    }
}
