/*
 * Bottom sheet where the user types a code by hand and then confirms or cancels it. On confirm the
 * typed text goes, tagged MANUAL, to the listener set through setResultListener, and the sheet
 * closes.
 */
package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import q30.RgoManualCodeBinding
import wy.KeyboardUtils

class ScannerRGOManualCodeDialog : BottomSheetDialogFragment() {

    private val binding: RgoManualCodeBinding by lazy { RgoManualCodeBinding.inflate(layoutInflater) }
    /**
     * Held only in this field. If it is null when confirm is tapped, the text is discarded and the
     * sheet just closes.
     */
    private var resultListener: ((String, RalmetraGoTypeOfAdding) -> Unit)? = null

    fun setResultListener(listener: ((String, RalmetraGoTypeOfAdding) -> Unit)?) {
        resultListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017535)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        // Focus goes to the input before the keyboard is shown, so typing lands there.
        binding.codeInput.requestFocus()
        KeyboardUtils.showKeyboard(this)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Passes the input text as entered, with no check for empty text.
        resultListener?.invoke(binding.codeInput.textValue, RalmetraGoTypeOfAdding.MANUAL)
        dismiss()
    }
}
