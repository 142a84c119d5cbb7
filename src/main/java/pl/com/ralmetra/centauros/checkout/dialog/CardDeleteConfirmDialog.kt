/*
 * Bottom sheet that asks the user to confirm deleting a card and reports only a yes answer to the
 * caller, through confirmClick. The cancel control and the no button just close the sheet. The yes
 * button runs the callback before closing, so the caller acts while the sheet is still attached.
 */
package pl.com.ralmetra.centauros.checkout.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.databinding.DialogDelectecCardBinding

class CardDeleteConfirmDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogDelectecCardBinding

    /**
     * Set by the caller before showing. If it is left null, yes only closes the sheet.
     */
    var confirmClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDelectecCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.delecteCardCancel.setOnClickListener {
            dismiss()
        }

        binding.delecteCardNoButton.setOnClickListener {
            dismiss()
        }

        binding.delecteCardYesButton.setOnClickListener() {
            confirmClick?.invoke()
            dismiss()
        }

    }

}
