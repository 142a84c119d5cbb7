/*
 * Bottom sheet that cannot be cancelled. Its OK button and the back key both call onFinish. OK
 * also dismisses the sheet, while the back key leaves closing it to onFinish. If onFinish is not
 * set, the back key does nothing.
 */
package pl.com.ralmetra.centauros.ralmetraGo.views

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogRgoShopClosedBinding

class RalmetraGoShopClosedDialog: BottomSheetDialogFragment() {
    /**
     * Lazily inflated from the fragment's own inflater, and its root is returned as the sheet's
     * content.
     */
    private val binding: DialogRgoShopClosedBinding by lazy { DialogRgoShopClosedBinding.inflate(layoutInflater) }

    var onFinish: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ok.setOnClickListener {
            onFinish?.invoke()
            dismiss()
        }
        setOnBackPressed()
    }

    // The dialog is not cancelable, so the back key is handled here to finish
    private fun setOnBackPressed(){
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up calls onFinish, so one press calls it once. The key-down returns
                // false, and because the dialog cannot be cancelled it stays open.
                if (event.action == KeyEvent.ACTION_UP) {
                    onFinish?.invoke()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

}
