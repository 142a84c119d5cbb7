/*
 * Checks that the file chooser's helper activity returns through its result intent the files
 * passed in under "files" plus those picked with toggleFile, and that a pick survives recreation.
 * Each test builds the activity from an intent, picks files, calls returnSelectedFiles and reads
 * the `selected_files` list back through the Robolectric shadow.
 */
package `in`.obvetix.filechooser

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import `in`.obvetix.filechooser.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooseHelperActivityTest {

    @Test
    fun returnsTheChosenFilesKeepingOneVideoAtMost() {
        val kept = MediaItem("/sdcard/DCIM/a.jpg", "a.jpg", "100", 501, false)
        // The extras set the type to choose (502), a count of 1 and the one file already chosen,
        // a.jpg with type 501.
        val intent = Intent(ApplicationProvider.getApplicationContext(), FileChooseHelperActivity::class.java)
            .putExtra("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE", 502)
            .putExtra("allFilesCount", 1)
            .putExtra("files", arrayListOf(kept))
        // setup() takes the activity through create, start and resume, so toggleFile runs on a
        // screen that is fully started.
        val activity = Robolectric.buildActivity(FileChooseHelperActivity::class.java, intent).setup().get()

        // toggleFile's Boolean tells whether the pick was taken: the first file of type 502 is
        // accepted.
        assertTrue(activity.toggleFile(MediaItem("/sdcard/DCIM/b.mp4", "b.mp4", "2000", 502, false)))
        // A second file of the same type 502 is refused, so the returned list must leave c.mp4
        // out.
        assertFalse(activity.toggleFile(MediaItem("/sdcard/DCIM/c.mp4", "c.mp4", "3000", 502, false)))
        activity.returnSelectedFiles()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("UNCHECKED_CAST")
        val files = result.resultIntent.getSerializableExtra("selected_files") as ArrayList<MediaItem>
        // The list keeps the order of entry: the file from the intent first, then the accepted
        // pick.
        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.mp4"), files.map { it.path })
        // returnSelectedFiles finishes the activity as well as setting RESULT_OK.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun filesChosenBeforeTheScreenIsRecreatedAreStillReturned() {
        // nothing chosen before: the picker is opened without "files"
        val intent = Intent(ApplicationProvider.getApplicationContext(), FileChooseHelperActivity::class.java)
            .putExtra("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE", 501)
        // The built controller is kept, not just its activity, because recreate() is called on it
        // later.
        val screen = Robolectric.buildActivity(FileChooseHelperActivity::class.java, intent).setup()

        assertTrue(screen.get().toggleFile(MediaItem("/sdcard/DCIM/b.jpg", "b.jpg", "200", 501, false)))
        // recreate() replaces the activity with a new instance built from the same intent; that
        // intent has no "files", so b.jpg can only come back through state kept across the
        // recreation.
        val activity = screen.recreate().get() // the phone turned
        activity.returnSelectedFiles()

        @Suppress("UNCHECKED_CAST")
        val files = shadowOf(activity).resultIntent.getSerializableExtra("selected_files") as ArrayList<MediaItem>
        assertEquals(listOf("/sdcard/DCIM/b.jpg"), files.map { it.path })
    }
}
