/*
 * Builds a voucher-activation panel whose lazily inflated binding is attached by each constructor
 * and then filled by setView from a VoucherDetails. setView does nothing for opened vouchers.
 * Otherwise it fills the available-pool counter and a coupon or voucher label, and it wires the
 * activate button to the caller's action. The button starts enabled only when the regulation is
 * accepted and the voucher is not a festival one, and the agreement check then takes over that
 * state.
 */
package pl.com.ralmetra.centauros.voucher.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.databinding.ViewActivateVoucherBinding

class ActivateVoucherView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes
    ) {
        addView(binding.root)
    }

    /**
     * Inflated with attachToRoot false, so the root is attached only by the addView call in each
     * constructor.
     */
    val binding by lazy {
        ViewActivateVoucherBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun setView(
        voucherDetails: VoucherDetails,
        regulation: String? = null,
        isRegulationAccepted: Boolean,
        activateAction: () -> Unit
    ) {
        // Opened vouchers leave every child view as it was, with no listeners set.
        if(voucherDetails.voucherState == VoucherDetails.VoucherState.Opened) {
            return
        }
        binding.activateVoucherContainer.show()
        setVoucherNumber(voucherDetails.availablePool)
        // Every type other than COUPON falls back to the voucher wording.
        binding.textView46.text = when(VoucherDetails.VoucherType.getById(voucherDetails.voucherType)) {
            VoucherDetails.VoucherType.COUPON -> "kuponów"
            else -> "voucherów"
        }
        // Example: accepted regulation with festival true gives a disabled button.
        binding.activateButton.isEnabled = isRegulationAccepted && voucherDetails.festival.not()
        binding.activateButton.setOnClickListener {
            activateAction()
        }
        // Shown under exactly the condition that disables the button; nothing here hides it again.
        if(!isRegulationAccepted || voucherDetails.festival) {
            binding.regulationContainer.show()
        }

        if(regulation != null) {
            binding.agreementCheck.setHtmlText(regulation, true)
        }

        // With a null regulation only the required-agreement string is left, and trim drops the
        // leading space.
        binding.agreementCheck.contentDescription =
            "${regulation.orEmpty()} ${binding.root.context.getString(R.string.content_description_basket_agreement_required)}".trim()

        // From here on the check state alone sets the button, without rechecking the festival
        // flag.
        binding.agreementCheck.onCheckedChange = {
            binding.activateButton.isEnabled = it
        }
    }

    fun setVoucherNumber(voucherNumber: Int) {
        binding.limitedOfferCounter.bind(voucherNumber, R.color.transparent)
    }
}
