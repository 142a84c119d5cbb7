/*
 * Holds the tappable voucher details row that reports a regulation click to the list's action
 * listener.
 */
package pl.com.ralmetra.centauros.voucher.viewHolders

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherRegulationAcceptedBinding
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherDetailsActionListener

class VoucherRegulationAcceptedViewHolder(
    val binding: ViewHolderVoucherRegulationAcceptedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        voucherDetailsActionListener: VoucherDetailsActionListener?
    ) {
        // With a null listener, taps do nothing; each bind replaces the previous click listener.
        binding.root.setOnClickListener {
            voucherDetailsActionListener?.onClickRegulation()
        }
    }
}
