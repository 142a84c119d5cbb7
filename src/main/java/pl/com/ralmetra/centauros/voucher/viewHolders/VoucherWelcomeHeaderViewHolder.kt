/*
 * Shows the greeting at the top of the voucher details list, with wording that depends on the
 * voucher type.
 */
package pl.com.ralmetra.centauros.voucher.viewHolders

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails.VoucherType
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherWelcomeHeaderBinding
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherWelcomeHeaderHolder

class VoucherWelcomeHeaderViewHolder(
    val binding: ViewHolderVoucherWelcomeHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: VoucherWelcomeHeaderHolder
    ) {
        // The holder's type id is resolved through VoucherType.getById; only COUPON gets the
        // coupon wording, and any other result gets the voucher wording.
        when (VoucherType.getById(holder.voucherType)) {
            VoucherType.COUPON -> binding.textBelow.text = "Udało Ci się złapać kupon!"
            else -> binding.textBelow.text = "Udało Ci się złapać voucher!"
        }
    }
}
