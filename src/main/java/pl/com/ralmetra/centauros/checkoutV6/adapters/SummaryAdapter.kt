/*
 * Renders the checkout summary from the inherited listToShow, which mixes promotion-control,
 * promotion and price holders. Each holder's viewType is the ordinal of a SummaryHolderType,
 * creation maps it back to a layout and view holder, and binding casts the item at the position to
 * the matching holder class. Only the control row receives the listener here, so it can report
 * expand changes.
 */
package pl.com.ralmetra.centauros.checkoutV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.checkoutV6.enums.SummaryHolderType
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.SummaryDiscountControlViewHolder
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.SummaryPriceAndDiscountViewHolder
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.SummaryPromotionViewHolder

class SummaryAdapter(
    val listener: SummaryAdapterListener
) : BaseAdapter() {
    interface SummaryAdapterListener {
        fun changeExpand(expand: Boolean)
        fun onProductsLabelClick(show: Boolean)
        fun openDialogInfo(info: String)
        fun openShopInfo()
    }

    private val binderHelper = ViewBinderHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binderHelper.setOpenOnlyOne(true)
        // Indexing values() with viewType works only while each holder's viewType is that enum's
        // ordinal.
        return when (SummaryHolderType.values()[viewType]) {
            SummaryHolderType.PROMOTION_CONTROL -> {
                SummaryDiscountControlViewHolder(parent.inflateLayout(R.layout.holder_summary_discount_control))
            }
            SummaryHolderType.PROMOTIONS -> {
                SummaryPromotionViewHolder(parent.inflateLayout(R.layout.holder_summary_checkout_promotion))
            }
            SummaryHolderType.PRICE -> {
                SummaryPriceAndDiscountViewHolder(parent.inflateLayout(R.layout.holder_summary_checkout_price_and_discount))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below is safe only if the type from getItemViewType matches the class of
        // listToShow at this position, as each summary holder sets its viewType to its own enum
        // ordinal.
        when (SummaryHolderType.values()[getItemViewType(position)]) {
            SummaryHolderType.PROMOTION_CONTROL -> {
                val item = listToShow[position] as PromotionControlSummaryHolder
                (holder as SummaryDiscountControlViewHolder).apply {
                    // The listener is set before bind on every bind, so a recycled holder always
                    // reports to this adapter's listener.
                    controlListener = listener
                    bind(item.expand)
                }
            }
            SummaryHolderType.PROMOTIONS -> {
                val item = listToShow[position] as PromotionsSummaryHolder
                (holder as SummaryPromotionViewHolder).bind(item.promotion)
            }
            SummaryHolderType.PRICE -> {
                // For example, price 90.0 with discount 10.0 shows 100.0; a null discount counts
                // as 0.0, so 90.0 stays 90.0.
                val item = listToShow[position] as PriceSummaryHolder
                // Price shown before discount: price plus discount, or null when price is unknown
                (holder as SummaryPriceAndDiscountViewHolder).bind(item.discount, item.price?.plus(item.discount?:0.0))
            }
        }
    }

    override fun getItemCount(): Int = listToShow.size
}
