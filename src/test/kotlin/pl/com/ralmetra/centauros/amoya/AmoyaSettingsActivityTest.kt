package pl.com.ralmetra.centauros.amoya

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
 * Ixlera platform's document; each screen's back button closes it. What the reminders' screen saves goes to the platform.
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

    /**
     * On the reminders' settings the evening's time, turned on the wheel and then cancelled, stays 21:00, and the morning
     * reminder deleted leaves the other two in their slots: saving sends no morning or midday hour (midday is off) and
     * the evening's 21.
     */
    @Test
    fun savedRemindersKeepTheirSlots() {
        signIn()
        val reminders = Robolectric.buildActivity(AmoyaSettingsNotifications::class.java,
            Intent(ApplicationProvider.getApplicationContext(), AmoyaSettingsNotifications::class.java)).setup().get()
        val list = reminders.findViewById<RecyclerView>(R.id.recycler)!!
        runUntil { scrollTo(list, "21:00") }
        reminderRow(list, "21:00").findViewById<View>(R.id.changeBtn)!!.performClick()
        val wheel = ShadowDialog.getLatestDialog() as BottomSheetDialog
        wheel.findViewById<NumberPicker>(R.id.npHour)!!.value = 22
        wheel.findViewById<View>(R.id.btnCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        deleteTheMorningReminder(list)
        reminders.findViewById<View>(R.id.btn_save)!!.performClick()
        val sent = pushedReminders(api)
        assertFalse(sent.toString(), sent.has("morning") || sent.has("afternoon"))
        assertEquals(sent.toString(), 21, sent["evening"].asInt)
    }
}

/** The reminder row of [list] that shows [time]. */
fun reminderRow(list: RecyclerView, time: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.time)!!.text.toString() == time }

/** Deletes the morning reminder (08:00) of [list] as a user does: a long press on its row, the question confirmed. */
fun deleteTheMorningReminder(list: RecyclerView) {
    runUntil { scrollTo(list, "08:00") }
    reminderRow(list, "08:00").performLongClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
    runUntil { "08:00" !in shownTexts(list) }
}

/** The reminders' hours that the app last sent to the Ixlera platform (its amoya.pushConfig event's values). */
fun pushedReminders(api: StandInApi): JsonObject {
    @Suppress("UNCHECKED_CAST")
    val events = api.state("ixleraEvents") as Map<String, List<JsonObject>>
    fun sent() = events.values.flatten().lastOrNull { it["action"].asString == "amoya.pushConfig" }
    waitFor { sent() != null }
    return sent()!!["params"].asJsonObject
}
