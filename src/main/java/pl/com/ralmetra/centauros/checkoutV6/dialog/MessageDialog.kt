/*
 * Shows message in an alert dialog with a single OK button, which closes the dialog because its
 * listener is null.
 */
package pl.com.ralmetra.centauros.checkoutV6.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

class MessageDialog : DialogFragment() {

    /**
     * Read only when the dialog is built, so it must be set before show; an instance the system
     * recreates gets the empty default.
     */
    var message: String = "";

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Alert dialog style resource
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        builder.setMessage(message)
        // Positive button label resource
        builder.setPositiveButton(R.string.dialog_ok_button, null)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
