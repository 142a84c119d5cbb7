package pl.com.ralmetra.centauros.amoya

import android.content.Intent
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The Amoya diary as a user keeps it: an empty diary, a note written (kept by the stand-in and listed),
 * opened, changed and deleted, each step through the diary's own screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaDiaryActivityTest {
    @get:Rule val api = StandInApi()

    private fun notes(token: String) =
        (api.call("GET", "amoya/api/mobile/note/all?PageSize=10&Page=1", token = token) as JSONObject).getJSONArray("notes")

    @Test
    fun noteIsWrittenListedChangedAndDeleted() {
        // The v5 token from sign-in is the one notes() uses to act as this user.
        val token = signIn().authTokenV5!!
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // newIntent takes the diary's title text, here "Dzień 3".
        val diary = Robolectric.buildActivity(AmoyaDiaryActivity::class.java, AmoyaDiaryActivity.newIntent(app, "Dzień 3")).setup().get()
        // The no-entries view is shown only once the empty list has loaded.
        waitFor { diary.findViewById<View>(R.id.no_diary_entries)!!.isShown }

        // a new note: an empty one is refused on the screen, a written one is kept
        diary.findViewById<View>(R.id.fabAdd)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        val createIntent = nextStartedScreen(clock = true)
        val create = Robolectric.buildActivity(AmoyaNoteCreateActivity::class.java, createIntent).setup().get()
        // Saving with no title and no content must send nothing; the server still holds 0 notes.
        create.findViewById<View>(R.id.fabSave)!!.performClick()
        assertEquals(0, notes(token).length())
        create.findViewById<EditText>(R.id.etTitle)!!.setText("Spacer")
        create.findViewById<EditText>(R.id.etContent)!!.setText("Godzina w parku po pracy")
        create.findViewById<View>(R.id.fabSave)!!.performClick()
        // The create screen finishes only after a successful save, so the server check that
        // follows sees the note.
        waitFor { create.isFinishing }
        assertEquals("Spacer", notes(token).getJSONObject(0).getString("title"))
        // The diary's list shows the note only after the create screen's result code comes back
        // for the intent the diary started.
        shadowOf(diary).receiveResult(createIntent, shadowOf(create).resultCode, null)
        waitFor { "Spacer" in diary.shownTexts() }

        // opened from the list, changed and saved
        tapText(diary.window.decorView, "Spacer")
        val detailIntent = nextStartedScreen(clock = true)
        val detail = Robolectric.buildActivity(AmoyaNoteDetailActivity::class.java, detailIntent).setup().get()
        // The content field fills only after the detail screen loads the note.
        waitFor { detail.findViewById<EditText>(R.id.etContent)!!.text.toString() == "Godzina w parku po pracy" }
        detail.findViewById<View>(R.id.btnEdit)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        detail.findViewById<EditText>(R.id.etContent)!!.setText("Dwie godziny w parku")
        detail.findViewById<View>(R.id.fabSave)!!.performClick()
        // The detail screen sets RESULT_NOTE_UPDATED after a successful save, so waiting on it
        // orders the server check after the update.
        waitFor { shadowOf(detail).resultCode == AmoyaNoteDetailActivity.RESULT_NOTE_UPDATED }
        assertEquals("Dwie godziny w parku", notes(token).getJSONObject(0).getString("content"))

        // deleted after the confirmation; the diary is empty again
        detail.findViewById<View>(R.id.btnDelete)!!.also { assertTrue(it.isOnScreen()) }.performClick()
        // The confirmation dialog is committed asynchronously, so the test waits for its view
        // before tapping confirm.
        waitFor { detail.supportFragmentManager.findFragmentByTag("DeleteNoteConfirmationDialog")?.view != null }
        (detail.supportFragmentManager.findFragmentByTag("DeleteNoteConfirmationDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()
        // The detail screen finishes after the delete, and the server then holds 0 notes.
        waitFor { detail.isFinishing }
        assertEquals(0, notes(token).length())
        // Passing the delete's result code back makes the diary reload its list, which shows the
        // no-entries view again.
        shadowOf(diary).receiveResult(detailIntent, shadowOf(detail).resultCode, null)
        waitFor { diary.findViewById<View>(R.id.no_diary_entries)!!.isShown }
        assertTrue("Spacer" !in diary.shownTexts())
    }
}
