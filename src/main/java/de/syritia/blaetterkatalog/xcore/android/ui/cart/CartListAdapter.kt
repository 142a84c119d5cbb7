/*
 * Shows the cart's items in a RecyclerView backed by a SortedList that orders, matches and diffs
 * them through CartItemListCallback. Removals first go to the CartHandler, then to the list, and
 * then the CartListUi recalculates the total or switches to the empty or initial view. Bin
 * visibility is toggled by swapping in modified copies, and the callback's change payload and
 * static animate flag then decide whether the rebind animates.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

import org.jetbrains.anko.AnkoContext

import timber.log.Timber

class CartListAdapter(
        var view: CartListUi,
        var cartHandler: CartHandler
) :
        RecyclerView.Adapter<CartListViewHolder>() {

    private val callback: CartItemListCallback = CartItemListCallback(this)
    /**
     * BatchedCallback holds back change notifications between beginBatchedUpdates and
     * endBatchedUpdates and sends them merged at the end.
     */
    private val itemList = SortedList<CartItem>(CartItem::class.java, SortedList.BatchedCallback(callback))

    /**
     * A full bind without payloads never animates the bin.
     */
    override fun onBindViewHolder(holder: CartListViewHolder, position: Int) =
            holder.bind(getItem(position), getItem(position).binEnabled, false)

    /**
     * Only binds that carry a change payload may animate; the static animate flag set by the
     * latest getChangePayload call then decides whether the bin change is animated.
     */
    override fun onBindViewHolder(holder: CartListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && CartItemListCallback.animate) {
            holder.bind(getItem(position), getItem(position).binEnabled, true)
        } else {
            holder.bind(getItem(position), getItem(position).binEnabled, false)
        }
    }

    /**
     * Each holder gets this adapter so it can call back into remove and editAmount.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartListViewHolder = when (viewType) {
        VIEW_TYPE_PRICE -> CartListViewHolderPrice(CartListItemPriceUi().createView(AnkoContext.create(parent.context, parent)), this)
        else -> CartListViewHolder(CartListItemUi().createView(AnkoContext.create(parent.context, parent)), this)
    }

    override fun getItemViewType(position: Int): Int {
        itemList[position].price
        return VIEW_TYPE_WITHOUT_PRICE
    }

    /**
     * The holder is unbound only after the base class has handled recycling.
     */
    override fun onViewRecycled(holder: CartListViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun getItemCount() = itemList.size()

    private fun getItem(position: Int): CartItem = itemList[position]

    /**
     * Clearing and adding within one batch lets the SortedList report the swap as merged changes.
     */
    fun setItemList(itemList: ArrayList<CartItem>) {
        this.itemList.beginBatchedUpdates()
        this.itemList.clear()
        this.itemList.addAll(itemList)
        this.itemList.endBatchedUpdates()
    }

    /**
     * SortedList.remove locates the entry through the callback, so an equal article number is
     * enough. When the handler returns no item, the list and view are left alone and only a
     * warning is logged, although removeItemFromCart has already run.
     */
    fun remove(artNr: String) {
        val cartItem = cartHandler.getCartItem(artNr)
        cartHandler.removeItemFromCart(artNr)
        if (cartItem != null) {
            itemList.beginBatchedUpdates()
            itemList.remove(cartItem)
            itemList.endBatchedUpdates()
            view.calculateNewTotal()
            if (itemList.size() == 0) {
                view.showEmptyView()
            }
        } else {
            Timber.w("can´t remove cart item with article number %s", artNr)
        }
    }

    fun removeAll() {
        cartHandler.clearCartItems()
        itemList.beginBatchedUpdates()
        itemList.clear()
        itemList.endBatchedUpdates()
        // After removeAll the initial view is shown, while removing the last single item shows the
        // empty view.
        view.showInitialView()
    }

    fun setBinVisibility(visible: Boolean) {
        itemList.beginBatchedUpdates()
        for (position in 0 until itemList.size()) {
            val item = CartItem.fromExisting(itemList[position])
            item.binEnabled = visible
            // updateItemAt runs getChangePayload, which sets the animate flag whenever binEnabled
            // differs from the stored item.
            itemList.updateItemAt(itemList.indexOf(item), item)
        }
        itemList.endBatchedUpdates()
    }

    /**
     * Only the handler and the total change here; the listed item's amount is not updated.
     */
    fun editAmount(amount: Int, articleNumber: String) {
        cartHandler.editAmount(amount, articleNumber)
        view.calculateNewTotal()
    }

    companion object {
        private const val VIEW_TYPE_WITHOUT_PRICE = 0
        private const val VIEW_TYPE_PRICE = 1
    }
}
