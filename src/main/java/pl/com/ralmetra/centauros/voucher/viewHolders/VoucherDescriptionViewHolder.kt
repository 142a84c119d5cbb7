/*
 * Holds one row of the voucher details list that shows a plain description text.
 */
package pl.com.ralmetra.centauros.voucher.viewHolders

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherDescriptionBinding
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherDescriptionHolder

class VoucherDescriptionViewHolder(
    val binding: ViewHolderVoucherDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        voucherDescriptionHolder: VoucherDescriptionHolder
    ) {
        // Each bind overwrites the text, so a recycled row shows only the current holder's
        // description.
        binding.textBelow.text = voucherDescriptionHolder.description
    }
}
