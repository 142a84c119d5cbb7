/*
 * Shows a list of GtpProduct items in a RecyclerView. Each row inflates HolderGtpProductBinding,
 * and its holder passes the product to productView. New lists arrive through submitList, and
 * DIFF_CALLBACK decides which rows are redrawn.
 */
package pl.com.ralmetra.centauros.gtp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.databinding.HolderGtpProductBinding
import pl.com.ralmetra.centauros.gtp.model.GtpProduct

internal class GtpProductAdapter : ListAdapter<GtpProduct, GtpProductViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GtpProductViewHolder {
        return GtpProductViewHolder(
            HolderGtpProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GtpProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/**
 * Every old and new pair counts as the same item, so updates are judged only by equals in
 * areContentsTheSame and show as content changes.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GtpProduct>() {
    override fun areItemsTheSame(oldItem: GtpProduct, newItem: GtpProduct): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: GtpProduct, newItem: GtpProduct): Boolean {
        return oldItem == newItem
    }
}
