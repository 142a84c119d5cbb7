/*
 * Shows an alert dialog with a congratulations title and message taken from resources, plus one
 * positive button whose only effect is to close the dialog.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import pl.com.ralmetra.centauros.R

class CongratsDialog: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        val builder = AlertDialog.Builder(context!!, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(R.string.congrats_dialog_title)
        builder.setMessage(R.string.congrats_dialog_message)
        builder.setPositiveButton("Zamknij", null)

        return builder.create()
    }
}
