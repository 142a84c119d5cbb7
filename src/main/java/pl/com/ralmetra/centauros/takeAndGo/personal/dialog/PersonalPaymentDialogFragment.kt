/*
 * Shows a yes/no alert asking whether to interrupt shopping and reports the answer through the
 * listener given to the constructor. No calls finishProcessRGO and yes calls cancelShopping;
 * either button then dismisses the dialog.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import pl.com.ralmetra.centauros.R

class PersonalPaymentDialogFragment(val listener: PersonalPaymentDialogInterface) :
    DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyleStart)
        with(builder) {
            setTitle(getString(R.string.take_and_go_interrupt_shoping_question))
            setMessage(getString(R.string.take_and_go_personal_dialog_message))
            // The listener runs before dismiss, while the dialog is still shown.
            setNegativeButton(getString(R.string.no)) { _, _ ->
                listener.finishProcessRGO()
                dismiss()
            }
            setPositiveButton(getString(R.string.yes)) { _, _ ->
                listener.cancelShopping()
                dismiss()
            }
        }
        return builder.create()
    }

    interface PersonalPaymentDialogInterface {
        fun finishProcessRGO()
        fun cancelShopping()
    }
}
