/*
 * Asks the user to confirm leaving the survey. The positive button has no listener and only closes
 * the dialog, while the negative button is routed through onClick to the optional listener's
 * onClickExit.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import pl.com.ralmetra.centauros.R

class CustomerSatisfactionExitDialog : DialogFragment(), DialogInterface.OnClickListener {
    /**
     * A plain field that is not restored when the fragment is recreated, so it stays null until
     * the host sets it again, and until then exit clicks do nothing.
     */
    var customerSatisfactionExitDialogListener: CustomerSatisfactionExitDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!, R.style.AppCompatAlertDialogStyle)
        builder.setTitle("")
        builder.setMessage("Czy na pewno teraz chcesz zakończyć ankietę?")
        builder.setPositiveButton("WRÓĆ DO ANKIETY", null)
        builder.setNegativeButton("ZAMKNIJ", this)

        return builder.create()
    }

    /**
     * Only the negative button uses this listener, so which is not checked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        customerSatisfactionExitDialogListener?.onClickExit()
    }

    interface CustomerSatisfactionExitDialogListener {
        fun onClickExit()
    }
}
