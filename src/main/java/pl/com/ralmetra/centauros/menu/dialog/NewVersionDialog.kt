package pl.com.ralmetra.centauros.menu.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.versionCheck.VersionCheckActivity

/**
 * Tells that a newer version of the app is out; updating opens the version check screen, which
 * starts the store update.
 */
class NewVersionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setMessage(R.string.new_version_dialog_message)
            .setPositiveButton(R.string.new_version_dialog_update) { _, _ ->
                startActivity(VersionCheckActivity.prepareIntent(requireContext()))
            }
            .setNegativeButton(R.string.close, null)
            .create()
    }
}
