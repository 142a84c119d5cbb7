/*
 * Same single-holder list as ProductPromotionAdapter, but for DiscountPromotion items;
 * BasketPromotionViewHolder.bind is called with this type here and with Promotion there.
 */
package pl.com.ralmetra.centauros.basket.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basket.model.DiscountPromotion
import pl.com.ralmetra.centauros.basket.viewHolders.BasketPromotionViewHolder

internal class PromotionAdapter :
    ListAdapter<DiscountPromotion, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is one view type only, so getItemViewType is not overridden and every row uses
        // this holder, which is also why the cast in onBindViewHolder holds.
        return BasketPromotionViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BasketPromotionViewHolder).bind(item)
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscountPromotion>() {
    override fun areItemsTheSame(oldItem: DiscountPromotion, newItem: DiscountPromotion): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: DiscountPromotion, newItem: DiscountPromotion): Boolean =
        oldItem == newItem
}
