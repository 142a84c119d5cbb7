/*
 * A confirmation dialog that the caller builds by chaining setMessage and setPositiveListener
 * before showing it. onCreateDialog reads both fields to build an alert whose positive button runs
 * the listener and whose negative button only closes it.
 */
package pl.com.ralmetra.centauros.order.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ConfirmDialog : DialogFragment() {

    private var message: String? = null
    private var positiveListener: DialogInterface.OnClickListener? = null

    /**
     * Both setters return this so calls can chain. They must run before show, because the values
     * live only in fields that onCreateDialog reads.
     */
    fun setMessage(message: String?): ConfirmDialog {
        this.message = message
        return this
    }

    fun setPositiveListener(listener: DialogInterface.OnClickListener?): ConfirmDialog {
        positiveListener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system (a turned phone, a restored process), the dialog has no message
        // or listener and closes.
        if (positiveListener == null) dismiss()
        val builder = AlertDialog.Builder(requireActivity(), 2132017172)
        builder.setMessage(message)
        return builder
                .setPositiveButton(2131954156, positiveListener)
                .setNegativeButton(2131953037, null)
                .create()
    }
}
