/*
 * Custom FrameLayout that shows a festival coupon activation panel: a counter of the available
 * pool, a label picked by voucher type, a regulation checkbox and an activate button. setView
 * wires these up. After that, only the checkbox state decides whether the button is enabled, and
 * setVoucherNumber can refresh the counter by itself.
 */
package pl.com.ralmetra.centauros.coupon.festivalCoupon

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails.VoucherType
import pl.com.ralmetra.centauros.databinding.ViewActivateFestivalCouponBinding

class ActivateFestivalCouponView : FrameLayout {

    /**
     * Inflated without attaching, and each constructor adds the root itself, so the layout is
     * added exactly once.
     */
    val binding by lazy {
        ViewActivateFestivalCouponBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: android.util.AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    fun setView(
        voucherDetails: VoucherDetails,
        regulation: String? = null,
        isRegulationAccepted: Boolean,
        activateAction: () -> Unit,
    ) {
        setVoucherNumber(voucherDetails.availablePool)
        // A COUPON type gets "kuponów", and every other result of getById gets "voucherów".
        binding.textView46.text =
            when (VoucherType.getById(voucherDetails.voucherType)) {
                (VoucherType.COUPON) -> "kuponów"
                else -> "voucherów"
            }
        // This sets only the starting state. The onCheckedChange handler set below keeps the
        // button in step with the checkbox after that.
        binding.activateButton.isEnabled = isRegulationAccepted
        binding.activateButton.setOnClickListener {
            activateAction()
        }
        // With a null regulation, the checkbox text is left as it was.
        regulation?.let {
            binding.agreementCheck.setHtmlText(it, true)
        }
        binding.agreementCheck.contentDescription = regulation + " " + binding.root.context.getString(R.string.content_description_basket_agreement_required)
        binding.agreementCheck.onCheckedChange = {
            binding.activateButton.isEnabled = it
        }
    }

    fun setVoucherNumber(voucherNumber: Int) {
        binding.limitedOfferCounter.bind(
            voucherNumber,
            R.color.transparent
        )
    }
}
