/*
 * Holds one product row. bind passes a non-null product to productView and leaves the row as it
 * was when given null.
 */
package pl.com.ralmetra.centauros.gtp.adapter

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderGtpProductBinding
import pl.com.ralmetra.centauros.gtp.model.GtpProduct

internal class GtpProductViewHolder(val binding: HolderGtpProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: GtpProduct?) {
        item?.let {
            binding.productView.bindView(item)
        }
    }
}
