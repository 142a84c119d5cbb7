/*
 * Feeds a RecyclerView of Take and Go discount rows: a promotion toggle, promotions, and price
 * summaries in a plain and a Ralmetra Go form. Each row's view type is read as an index into
 * TakeAndGoDiscountViewType.values(). That index picks both the view holder created in
 * onCreateViewHolder and the binding in onBindViewHolder. Rows come from listToShow, inherited
 * from BaseAdapter and replaced wholesale through updateItems. Every row is expected to be a
 * TakeAndGoPriceHolderItem.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import pl.com.ralmetra.centauros.basket.viewHolders.DiscountControlViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.PriceDeliveryDiscountRalmetraGoViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.PriceDeliveryDiscountViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.PromotionViewHolder
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.productV2.diffUtil.ListPlusProductDiffUtils
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoPriceHolderItem
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoDiscountViewType

/**
 * listener is handed to each promotion-toggle holder, and discountLabel goes to both kinds of
 * price holder.
 */
class TakeAndGoDiscountAdapter(
    val listener: DiscountControlViewHolder.DiscountActionListener,
    private val discountLabel: String
) : BaseAdapter() {

    private val binderHelper = ViewBinderHelper()

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Configures the swipe helper so only one swipe layout can be open at a time; it is set
        // again on every holder creation.
        binderHelper.setOpenOnlyOne(true)

        // viewType must be a valid ordinal; a value outside 0 until values().size throws
        // ArrayIndexOutOfBoundsException.
        return when (TakeAndGoDiscountViewType.values()[viewType]) {
            TakeAndGoDiscountViewType.PROMOTION_CONTROL -> DiscountControlViewHolder.create(parent)
            TakeAndGoDiscountViewType.PROMOTIONS -> PromotionViewHolder.create(parent)
            TakeAndGoDiscountViewType.PRICE -> PriceDeliveryDiscountViewHolder.create(parent)
            TakeAndGoDiscountViewType.PRICE_RALMETRA_GO -> PriceDeliveryDiscountRalmetraGoViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch casts the row to TakeAndGoPriceHolderItem, so any other BaseHolder at this
        // position throws ClassCastException.
        when (TakeAndGoDiscountViewType.values()[getItemViewType(position)]) {
            TakeAndGoDiscountViewType.PRICE -> {
                val holderItem = listToShow[position] as TakeAndGoPriceHolderItem
                (holder as PriceDeliveryDiscountViewHolder).bind(holderItem.discount, holderItem.totalPrice, true, discountLabel)
            }
            TakeAndGoDiscountViewType.PRICE_RALMETRA_GO -> {
                val holderItem = listToShow[position] as TakeAndGoPriceHolderItem
                (holder as PriceDeliveryDiscountRalmetraGoViewHolder).bind(
                    holderItem.discount, holderItem.totalPrice, true,
                    discountLabel, discounts = holderItem.discounts)
            }
            TakeAndGoDiscountViewType.PROMOTION_CONTROL -> {
                val holderItem = listToShow[position] as TakeAndGoPriceHolderItem
                (holder as DiscountControlViewHolder).apply {
                    discountActionListener = listener
                    // A null showDiscount is bound as false.
                    bind(holderItem.showDiscount ?: false)
                }
            }
            TakeAndGoDiscountViewType.PROMOTIONS -> {
                val holderItem = listToShow[position] as TakeAndGoPriceHolderItem
                (holder as PromotionViewHolder).bind(holderItem.promotion)
            }
        }
    }

    fun updateItems(sliderList: List<BaseHolder>, animate: Boolean = false) {
        if (animate) {
            // The old list is copied so the diff compares against a snapshot rather than the list
            // about to be cleared.
            DiffUtil.calculateDiff(ListPlusProductDiffUtils(listToShow.toList(), sliderList))
                .dispatchUpdatesTo(this)
            listToShow.clear()
            listToShow.addAll(sliderList)
        } else {
            // Without animation every row is rebound. For example, replacing three rows with two
            // redraws the whole list with no move or remove animations.
            listToShow.clear()
            listToShow.addAll(sliderList)
            notifyDataSetChanged()
        }
    }
}
