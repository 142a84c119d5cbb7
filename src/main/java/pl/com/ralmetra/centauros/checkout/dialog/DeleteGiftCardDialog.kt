/*
 * Bottom sheet that asks the user to confirm deleting a gift card. The close icon and the cancel
 * button only dismiss it. The delete button first calls confirmClick, if the caller set it, and
 * then dismisses, so the caller handles the deletion while the sheet is still attached.
 */
package pl.com.ralmetra.centauros.checkout.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogGiftCardDeleteBinding

class DeleteGiftCardDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogGiftCardDeleteBinding

    /**
     * Only the delete button reads this; if it is null, delete just closes the sheet.
     */
    var confirmClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGiftCardDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnDelete.setOnClickListener {
            confirmClick?.invoke()
            dismiss()
        }
    }

}
