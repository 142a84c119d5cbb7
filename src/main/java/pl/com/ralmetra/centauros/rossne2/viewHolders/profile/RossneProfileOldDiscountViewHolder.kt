/*
 * View holder for the old-discount row. bind only passes the holder's program and the listener,
 * which may be null, to the animation view's initView. Everything that is shown is left to that
 * view.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileOldDiscountBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileOldDiscountViewHolder(
    val binding: ViewholderRossneProfileOldDiscountBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: RossneProfileAdapter.OldDiscountHolder,
        listener: RossneProfileAdapter.RossneProfileAdapterListener?
    ) {
        binding.rossneOldDiscountAnimationView.initView(holder.program, listener)
    }

}
