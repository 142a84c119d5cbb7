/*
 * Hosts one voucher code presentation chosen by a schema string: plain text with a copy icon, a QR
 * code with a logo, or a barcode. Each constructor attaches the inflated layout, and setView swaps
 * the content of its inner container.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewVoucherBenefitCodeBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitSchemaEnum

class VoucherBenefitCodeView : FrameLayout {
    private val binding by lazy { ViewVoucherBenefitCodeBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    fun setView(schema: String, data: String) {
        // Cleared first so that repeated calls replace the previous code view instead of stacking
        // them.
        binding.contextContainer.removeAllViews()

        // The when has no else branch, so it must cover every constant of the enum; an UNKNOWN
        // schema yields null and leaves the container empty.
        val view: View? = when (VoucherBenefitSchemaEnum.from(schema)) {
            VoucherBenefitSchemaEnum.VOUCHER_TEXT -> TextCodeView(context, data)
            VoucherBenefitSchemaEnum.VOUCHER_QR -> QRCodeWithLogoView(context, data)
            VoucherBenefitSchemaEnum.VOUCHER_BARCODE -> BarcodeView(context, data)
            VoucherBenefitSchemaEnum.UNKNOWN -> null
        }

        if (view != null) {
            binding.contextContainer.addView(view)
        }
    }
}
