/*
 * Shows NewVersionDialog over a bare FragmentActivity and presses its positive button. The main
 * looper is idled so the dialog exists before the click and the click's work has run before the
 * check. The test then checks that the host started VersionCheckActivity.
 */
package pl.com.ralmetra.centauros.menu.dialog

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.versionCheck.VersionCheckActivity

/** The dialog that tells of a newer version: its update button opens the version screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewVersionDialogTest {

    @Test
    fun updateOpensTheVersionScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NewVersionDialog()
        // Showing a DialogFragment commits a transaction, so the dialog is not created until the
        // looper runs, hence the idle that follows.
        dialog.show(host.supportFragmentManager, "DIALOG")
        shadowOf(Looper.getMainLooper()).idle()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling again lets any work posted by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VersionCheckActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
