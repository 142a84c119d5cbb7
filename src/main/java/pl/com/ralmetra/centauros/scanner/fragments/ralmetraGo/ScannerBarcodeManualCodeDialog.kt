/*
 * Bottom-sheet dialog for typing a code by hand. Confirming passes the entered text, tagged
 * RalmetraGoTypeOfAdding.MANUAL, to onClickConfirm and closes the sheet, while the close button
 * only dismisses it.
 */
package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.databinding.DialogScannerRgoManualCodeBinding
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding

class ScannerBarcodeManualCodeDialog : BottomSheetDialogFragment() {

    /**
     * Assigned by the caller; when it is null, confirm still dismisses the sheet but the typed
     * code goes nowhere.
     */
    var onClickConfirm: ((code: String, addingType: RalmetraGoTypeOfAdding) -> Unit)? = null
    private val binding: DialogScannerRgoManualCodeBinding by lazy { DialogScannerRgoManualCodeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            close.setOnClickListener { dismiss() }
            buttonConfirm.setOnClickListener {
                // The callback runs before dismiss, so the caller gets the code while the dialog
                // is still attached.
                onClickConfirm?.invoke(txtCode.getTextValue(), RalmetraGoTypeOfAdding.MANUAL)
                dismiss()
            }
            // The code field takes focus before the keyboard is requested, so typed input goes
            // straight into it.
            txtCode.requestFocus()
            showKeyboard()
        }

    }
}
