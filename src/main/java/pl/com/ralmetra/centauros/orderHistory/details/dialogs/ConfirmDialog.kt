/*
 * Asks a yes/no question in an AlertDialog. Callers set the message and the yes action through the
 * chained setters, which return the same dialog, before showing it, since onCreateDialog reads
 * both at that point.
 */
package pl.com.ralmetra.centauros.orderHistory.details.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import pl.com.ralmetra.centauros.R

class ConfirmDialog : DialogFragment() {
    /**
     * Held only in the fragment instance and not in savedInstanceState, so both are lost on
     * recreation.
     */
    private var message: String? = null
    private var positiveListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (a turned phone, a restored process), the dialog has no message
        // or listener and closes.
        if (positiveListener == null) dismiss()
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.yes, positiveListener)
        // No listener is given for no, so that button just closes the dialog.
        builder.setNegativeButton(R.string.no, null)
        return builder.create()
    }

    fun setMessage(message: String?): ConfirmDialog {
        this.message = message
        return this
    }

    fun setPositiveListener(positiveListener: DialogInterface.OnClickListener?) : ConfirmDialog {
        this.positiveListener = positiveListener
        return this
    }
}
