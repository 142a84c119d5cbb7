/*
 * Builds a sign-out confirmation AlertDialog whose negative button only closes it.
 */
package pl.com.ralmetra.centauros.profile.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

/**
 * Asks the user to confirm signing out; the listener runs on the positive button.
 */
class LogoutConfirmDialog : DialogFragment() {

    /**
     * Read when onCreateDialog builds the dialog, so setListener must be called before the dialog
     * is created. If it is null, the positive button just dismisses the dialog.
     */
    private var listener: DialogInterface.OnClickListener? = null

    fun setListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.login_dialog_logout_view_title)
            .setPositiveButton(R.string.login_dialog_logout_button_title, listener)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
