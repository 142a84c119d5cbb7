/*
 * Feeds the Ralmetra Go list. Each item in listToShow reports a view type, which
 * onCreateViewHolder turns into a holder and onBindViewHolder uses to cast both the item and the
 * holder to matching classes. Product rows and price rows share the expandedPositions set, so a
 * tap on either toggles that position and rebinds it. updateItems replaces the whole list, either
 * through a DiffUtil pass or with a full refresh.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.chauthai.swipereveallayout.ViewBinderHelper
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.productV2.diffUtil.ListPlusProductDiffUtils
import pl.com.ralmetra.centauros.ralmetraGo.enums.RalmetraGoViewHolderType
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoItemListener

/**
 * Adapter for the Ralmetra Go list. Each item's view type is a RalmetraGoViewHolderType ordinal,
 * which is mapped back to the enum to pick and bind the row's holder.
 */
class RalmetraGoAdapter(
    val listener: RalmetraGoItemListener,
    val glide: RequestManager,
    val context: Context,
    val fragmentManager: FragmentManager
) : BaseAdapter() {

    /**
     * One helper is shared by every product row so the swipe library can track open rows across
     * all of them. With open-only-one set, swiping a row open closes any other open row.
     */
    private val binderHelper = ViewBinderHelper()
    /**
     * Holds the adapter positions whose rows are expanded; a position missing from the set binds
     * collapsed. Product rows and price rows both read and toggle it.
     */
    private val expandedPositions = mutableSetOf<Int>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binderHelper.setOpenOnlyOne(true)
        // viewType is the enum ordinal, so reordering RalmetraGoViewHolderType changes which
        // holder each stored type creates.
        return when (RalmetraGoViewHolderType.values()[viewType]) {
            // Product rows get the shared binder helper, the listener, and notifyItemChanged as a
            // callback, so a row can ask for its own rebind.
            RalmetraGoViewHolderType.EDITABLE_ITEM -> RalmetraGoProductViewHolder.create(
                parent,
                binderHelper,
                listener,
                ::notifyItemChanged
            )
            RalmetraGoViewHolderType.CATEGORY_ITEM -> CategoryProductViewHolder.create(parent, listener)
            RalmetraGoViewHolderType.PRICE -> RalmetraGoDiscountViewHolder.create(parent)
            RalmetraGoViewHolderType.COUPONS -> CouponViewHolder.create(parent)
            RalmetraGoViewHolderType.APPLA_MESSAGE -> ApplaInfoViewHolder.create(parent)
            RalmetraGoViewHolderType.PRODUCTS_COUNT -> ProductsCountViewHolder.create(parent)
            RalmetraGoViewHolderType.TITLE -> TitleViewHolder.create(parent)
            RalmetraGoViewHolderType.SHOP_INFO -> ShopInfoViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type picks both the holder cast and the item class. An item whose class does
        // not match its view type throws ClassCastException in its branch.
        when (RalmetraGoViewHolderType.entries[getItemViewType(position)]) {
            RalmetraGoViewHolderType.EDITABLE_ITEM -> {
                val holderItem = listToShow[position] as RalmetraGoProductHolderItem
                // Read at bind time: if position 3 is in the set, the row at position 3 binds
                // expanded.
                val isExpanded = position in expandedPositions

                (holder as RalmetraGoProductViewHolder).onBind(holderItem.product,isExpanded) {
                    // The row's current position is read when tapped. The toggle flips its state, and
                    // notifyItemChanged rebinds the row so the next bind reads the new state.
                    val currentPosition = holder.adapterPosition
                    // A row that has been removed or not yet laid out reports NO_POSITION, and the
                    // tap is ignored.
                    if (currentPosition == RecyclerView.NO_POSITION) return@onBind
                    if (currentPosition in expandedPositions) {
                        expandedPositions.remove(currentPosition)
                    } else {
                        expandedPositions.add(currentPosition)
                    }
                    notifyItemChanged(currentPosition)
                }
            }

            RalmetraGoViewHolderType.CATEGORY_ITEM -> {
                val holderItem = listToShow[position] as CategoryHolderItem
                (holder as CategoryProductViewHolder).onBind(holderItem)
            }

            RalmetraGoViewHolderType.PRICE -> {
                val item = listToShow[position] as PriceHolderItem
                val isExpanded = position in expandedPositions
                // When the total is null, nothing is bound, so the holder keeps whatever it showed
                // before.
                item.totalPrice?.let { totalPrice ->
                    (holder as RalmetraGoDiscountViewHolder).bind(totalPrice, item.discountList, isExpanded) {
                        val currentPosition = holder.adapterPosition
                        if (currentPosition == RecyclerView.NO_POSITION) return@bind
                        if (currentPosition in expandedPositions) {
                            expandedPositions.remove(currentPosition)
                        } else {
                            expandedPositions.add(currentPosition)
                        }
                        notifyItemChanged(currentPosition)
                        // After the same toggle that product rows use, the listener is given the
                        // price row's position to scroll to.
                        listener.scrollToEnd(currentPosition)
                    }
                }
            }

            RalmetraGoViewHolderType.COUPONS -> {
                // The listener passed to the constructor must also implement CouponListener, or
                // the cast below throws.
                val holderItem = listToShow[position] as CouponHolderItem
                (holder as CouponViewHolder).bind(holderItem.couponsList, listener as CouponListener)
            }

            RalmetraGoViewHolderType.APPLA_MESSAGE -> {
                val holderItem = listToShow[position] as ApplaMessageHolderItem
                (holder as ApplaInfoViewHolder).bind(holderItem.message)
            }

            RalmetraGoViewHolderType.PRODUCTS_COUNT -> {
                val holderItem = listToShow[position] as ProductsCountHolderItem
                (holder as ProductsCountViewHolder).bind(holderItem.productsCount, holderItem.context)
            }

            RalmetraGoViewHolderType.TITLE -> {
                // Title rows carry no data, so the cast only checks that the holder is a
                // TitleViewHolder.
                holder as TitleViewHolder
            }

            RalmetraGoViewHolderType.SHOP_INFO -> {
                val holderItem = listToShow[position] as ShopInfoHolderItem
                (holder as ShopInfoViewHolder).bind(holderItem.shopInformation)
            }
        }
    }

    /**
     * With animate set to true, the old list is diffed against the new one and the changes are
     * dispatched item by item. With false, the list is swapped and every row is redrawn.
     */
    fun updateItems(sliderList: List<BaseHolder>, animate: Boolean = false) {
        if (animate) {
            // toList copies the current items, so the diff keeps the old contents while listToShow
            // itself is cleared and refilled below.
            val shopsDiffUtils = ListPlusProductDiffUtils(
                oldList = listToShow.toList(),
                newList = sliderList
            )
            val diffResult = DiffUtil.calculateDiff(shopsDiffUtils)
            diffResult.dispatchUpdatesTo(this)

            listToShow.clear()
            listToShow.addAll(sliderList)
        } else {
            listToShow.clear()
            listToShow.addAll(sliderList)
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions: the row at position 2 has id 2, whatever item it holds.
        return position.toLong()
    }
}
