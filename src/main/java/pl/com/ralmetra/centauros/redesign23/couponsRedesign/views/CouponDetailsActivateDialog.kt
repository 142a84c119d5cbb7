/*
 * Bottom sheet with an activate button and a cancel button. Activate runs the stored callback and
 * then dismisses; cancel only dismisses. The callback lives in a plain field set through
 * setActivateCallback and is not written to the saved state. If the system recreates the dialog,
 * the callback stays null until set again, and activate just closes the sheet.
 */
package pl.com.ralmetra.centauros.redesign23.couponsRedesign.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import q30.CouponDetailsActivateDialogBinding

class CouponDetailsActivateDialog : BottomSheetDialogFragment() {

    private var activateCallback: (() -> Unit)? = null

    private val binding by lazy { CouponDetailsActivateDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RedesignBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activateButton.setOnClickListener {
            activateCallback?.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setActivateCallback(callback: (() -> Unit)?) {
        this.activateCallback = callback
    }
}
