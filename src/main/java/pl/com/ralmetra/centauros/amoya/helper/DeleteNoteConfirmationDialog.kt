/*
 * A confirmation dialog: prepareDialog inflates its layout. The close and cancel buttons only
 * dismiss it, while the confirm button runs onConfirm, if set, and then dismisses.
 */
package pl.com.ralmetra.centauros.amoya.helper

import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.AmoyaDialogDeleteNoteConfirmationBinding

@AndroidEntryPoint
class DeleteNoteConfirmationDialog : Hilt_DeleteNoteConfirmationDialog() {

    /**
     * If this is left null, confirming just dismisses, so the caller must set it before the user
     * taps confirm.
     */
    var onConfirm: (() -> Unit)? = null

    override fun prepareDialog() {
        val dialogBinding = AmoyaDialogDeleteNoteConfirmationBinding.inflate(layoutInflater)
        setCustomView(dialogBinding.root)
        dialogBinding.close.setOnClickListener { dismiss() }
        dialogBinding.btnCancel.setOnClickListener { dismiss() }
        dialogBinding.btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        const val TAG = "DeleteNoteConfirmationDialog"
    }
}
