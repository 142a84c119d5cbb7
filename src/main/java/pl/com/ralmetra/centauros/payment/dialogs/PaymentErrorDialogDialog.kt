/*
 * Builds a single-button error alert from the message field, which callers may replace before the
 * dialog is shown. The button has a null click handler, so it only closes the alert, and every
 * dismissal then reaches onDismiss, which notifies the optional listener.
 */
package pl.com.ralmetra.centauros.payment.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import pl.com.ralmetra.centauros.R

class PaymentErrorDialogDialog : DialogFragment() {

    var paymentDialogActionListener: PaymentDialogActionListener? = null
    var message="Twoja płatność nie mogła zostać zrealizowana"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no context when the dialog is created.
        val builder = AlertDialog.Builder(getContext()!!, R.style.AlertDialogStyle)
        builder.setMessage(
            message
        )
            .setPositiveButton(
                R.string.payment_dialog_error_action, null
            )
        return builder.create()
    }

    interface PaymentDialogActionListener {
        fun onDialogClose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        paymentDialogActionListener?.onDialogClose()
    }
}
