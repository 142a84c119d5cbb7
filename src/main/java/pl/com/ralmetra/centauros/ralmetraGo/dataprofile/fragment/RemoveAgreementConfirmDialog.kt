/*
 * Shows an alert asking whether to remove an agreement and passes the button choice to the
 * DeleteRGOAgreementsInterface the host assigns. The host sets the listener after creating the
 * dialog. If it is still null, both buttons only close the dialog. Closing with back or by tapping
 * outside sends no answer, since only the two button handlers call the listener.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

class RemoveAgreementConfirmDialog : DialogFragment() {

    /**
     * A plain field that is not kept in arguments, so a dialog the fragment manager re-creates
     * starts with it null.
     */
    var deleteRGOAgreementsInterface: DeleteRGOAgreementsInterface? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
        builder.setMessage(R.string.ralmetra_go_remove_agreement_confirm)
        builder.setPositiveButton(R.string.yes) { _, _ ->
            deleteRGOAgreementsInterface?.isConfirmed(true)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            deleteRGOAgreementsInterface?.isConfirmed(false)
        }
        return builder.create()
    }
}
