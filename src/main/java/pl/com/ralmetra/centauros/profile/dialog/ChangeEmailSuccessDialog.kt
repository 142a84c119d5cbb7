/*
 * Shows an alert confirming an email address change, with the message hard-coded. The close button
 * is given a null listener, so pressing it only closes the dialog through AlertDialog's default
 * behaviour.
 */
package pl.com.ralmetra.centauros.profile.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

class ChangeEmailSuccessDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        builder.setMessage("Pomyślnie zmieniono adres email.")
        builder.setPositiveButton(R.string.close, null)
        return builder.create()
    }
}
