/*
 * Shows an alert with a fixed Polish title and message and an OK button, and reports its closing
 * through an optional listener. Because the callback runs from onDismiss, it fires however the
 * dialog goes away, including the OK button.
 */
package pl.com.ralmetra.centauros.payment.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

class BlikSuccessDialog : DialogFragment() {

    /**
     * Plain field, not saved in the Bundle, so it has to be set again on a recreated fragment.
     */
    var blikDialogActionListener: BlikDialogActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        builder.setMessage("Przejdź do aplikacji bankowej i potwierdź płatność")
        builder.setTitle("Potwierdź płatność BLIKIEM")
        builder.setPositiveButton(R.string.ok, null)

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        blikDialogActionListener?.onBlikDialogClose()
    }

    interface BlikDialogActionListener {
        fun onBlikDialogClose()
    }
}
