/*
 * Shows a bottom sheet that asks the user to confirm unlinking, with a lazily inflated binding
 * whose root onCreateView returns. The caller sets onClickDelete before showing it; delete runs
 * that callback and then dismisses, while cancel only dismisses.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogCrmUnlinkConfirmationBinding

class CrmUnlinkConfirmationDialog: BottomSheetDialogFragment() {

    private val binding by lazy { DialogCrmUnlinkConfirmationBinding.inflate(layoutInflater) }

    /**
     * Left null, the delete button just dismisses the sheet.
     */
    var onClickDelete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.delete.setOnClickListener {
            onClickDelete?.invoke()
            dismiss()
        }
        
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

}
