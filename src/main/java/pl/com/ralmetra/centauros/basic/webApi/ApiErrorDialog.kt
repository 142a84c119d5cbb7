package pl.com.ralmetra.centauros.basic.webApi

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

/**
 * Shows a failed request's message (with its details when ChangeApi is set) and a close button;
 * the dismiss listener hears of every close.
 */
class ApiErrorDialog : DialogFragment() {

    private var message: String = ""
    private var onDismissListener: (() -> Unit)? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setMessage(message)
            .setPositiveButton(R.string.close, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
