/*
 * Fills and wires the activation panel for a voucher pool, unless the voucher is already opened.
 * The binding is built lazily and added in init. showVoucher sets the pool count, the type
 * wording, and the activate button. The button is enabled either by prior newsletter acceptance or
 * by the regulation checkbox, and the caller's activateAction runs on each click.
 */
package pl.com.ralmetra.centauros.coupon.voucher.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewActivateVoucherBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.basic.extensions.show

class ActivateVoucherView(context: Context, attributes: AttributeSet
) : FrameLayout(context, attributes) {

    val binding: ViewActivateVoucherBinding by lazy {
        ViewActivateVoucherBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    fun showVoucher(voucherDetails: VoucherDetails, voucherRegulation: String?,
                    isNewsletterAccepted: Boolean, activateAction: () -> Unit) {
        // Opened vouchers return before anything is touched, so the container keeps whatever
        // visibility it already had.
        if (voucherDetails.voucherState == VoucherDetails.VoucherState.Opened) return
        binding.activateVoucherContainer.show()
        setVoucherNumber(voucherDetails.availablePool)
        val type = VoucherDetails.VoucherType.getById(voucherDetails.voucherType)
        binding.voucherTypeText.text = when (type) {
            // Only COUPON gets the coupon wording; every other result of getById takes the else
            // branch.
            VoucherDetails.VoucherType.COUPON -> "kuponów"
            else -> "voucherów"
        }
        // The button starts enabled only if the newsletter is already accepted. Otherwise the
        // regulation block is revealed below and must be ticked.
        binding.activateButton.isEnabled = isNewsletterAccepted
        binding.activateButton.setOnClickListener { activateAction.invoke() }
        if (!isNewsletterAccepted) binding.regulationContainer.show()
        voucherRegulation?.let { binding.regulationCheckbox.setLabel(it, true) }
        // With a null regulation only the not-accepted string remains, and trim drops the leading
        // space.
        binding.regulationCheckbox.contentDescription = "${voucherRegulation.orEmpty()} ${binding.root.context.getString(R.string.checkbox_is_not_accepted)}".trim()
        // Later checkbox changes override the initial enabled state in both directions.
        binding.regulationCheckbox.setOnCheckedChange { isChecked ->
            binding.activateButton.isEnabled = isChecked
        }
    }

    fun setVoucherNumber(number: Int) {
        binding.voucherNumberView.setNumber(number, R.color.white)
    }
}
