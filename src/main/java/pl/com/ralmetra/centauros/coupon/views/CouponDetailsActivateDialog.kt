/*
 * A bottom-sheet dialog asking the user to confirm activating a coupon, with an activate button
 * and a cancel button. The caller sets onActivateClick before showing it; the activate button runs
 * that callback and then closes the sheet, while cancel only closes it.
 */
package pl.com.ralmetra.centauros.coupon.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogCouponDetailsActivateBinding

class CouponDetailsActivateDialog : BottomSheetDialogFragment() {

    /**
     * Inflated on first use, which is in onCreateView, with the fragment's own layoutInflater;
     * later calls return the same binding.
     */
    private val binding by lazy { DialogCouponDetailsActivateBinding.inflate(layoutInflater) }
    var onActivateClick : (() -> Unit)? = null
    var message : String?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom bottom-sheet
        // theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs first and the sheet is dismissed even if no callback was set.
        binding.activate.setOnClickListener {
            onActivateClick?.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
