/*
 * Shows a fixed list of discounts handed in at construction, as a plain RecyclerView.Adapter with
 * no diffing; nothing here updates the list or signals changes.
 */
package pl.com.ralmetra.centauros.basket.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.basket.viewHolders.PromotionRalmetraGoViewHolder

internal class PromotionRalmetraGoAdapter(private val discounts: List<Discount>?) :
    RecyclerView.Adapter<PromotionRalmetraGoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromotionRalmetraGoViewHolder = PromotionRalmetraGoViewHolder.create(parent)

    override fun onBindViewHolder(holder: PromotionRalmetraGoViewHolder, position: Int) {
        holder.bind(discounts?.get(position))
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return discounts?.size ?: 0
    }
}
