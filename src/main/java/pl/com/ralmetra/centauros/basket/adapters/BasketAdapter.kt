/*
 * Shows the basket screen as one list of mixed rows: products, a price summary, recommended
 * products, an info banner, an empty-basket view and a free-delivery note. getItemViewType maps
 * each item subtype to a type id, onCreateViewHolder maps that id to a holder, and
 * onBindViewHolder casts the item back by holder type, so these three mappings must stay in step.
 * The listeners, fragment manager and coroutine scope are only handed on to holders. Product rows
 * also share openPosition, which records the row swiped open last.
 */
package pl.com.ralmetra.centauros.basket.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import kotlinx.coroutines.CoroutineScope
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductListener
import pl.com.ralmetra.centauros.basket.interfaces.RecommendedListener
import pl.com.ralmetra.centauros.basket.model.BasketAdapterItem
import pl.com.ralmetra.centauros.basket.model.BasketAdapterModelType
import pl.com.ralmetra.centauros.basket.viewHolders.BasketPriceViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.BasketProductViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.EmptyBasketViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.InformationFreeDeliveryViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.RecommendedViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardInfoBannerViewHolder

internal class BasketAdapter(
    val fragmentManager: FragmentManager,
    val adapterScope: CoroutineScope,
    val basketProductListener: BasketProductListener,
    val recommendedListener: RecommendedListener
) : ListAdapter<BasketAdapterItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    // Position of the currently swiped-open product row, -1 when none is open
    private var openPosition = -1

    /**
     * A view type id with no branch here falls back to a plain EmptyViewHolder with the
     * empty-basket layout, which onBindViewHolder then leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BasketAdapterModelType.PRODUCT.id ->
                BasketProductViewHolder.create(
                    parent = parent,
                    listener = basketProductListener,
                    fragmentManager = fragmentManager
                )
            BasketAdapterModelType.PRICE_CONTAINER.id ->
                BasketPriceViewHolder.create(parent, basketProductListener)
            BasketAdapterModelType.RECOMMENDER_PRODUCTS.id ->
                RecommendedViewHolder.create(parent, basketProductListener, recommendedListener)
            BasketAdapterModelType.BANNER_INFO.id ->
                DashboardInfoBannerViewHolder.create(parent, adapterScope)
            BasketAdapterModelType.EMPTY.id ->
                EmptyBasketViewHolder.create(parent, basketProductListener)
            BasketAdapterModelType.FREE_DELIVERY.id ->
                InformationFreeDeliveryViewHolder.create(parent)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_basket))
        }
    }

    /**
     * The when has no else, so it must list every BasketAdapterItem subtype; a new subtype fails
     * to compile until it gets an id here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BasketAdapterItem.Product -> BasketAdapterModelType.PRODUCT.id
            is BasketAdapterItem.Recommended -> BasketAdapterModelType.RECOMMENDER_PRODUCTS.id
            is BasketAdapterItem.Price -> BasketAdapterModelType.PRICE_CONTAINER.id
            is BasketAdapterItem.Banner -> BasketAdapterModelType.BANNER_INFO.id
            is BasketAdapterItem.Empty -> BasketAdapterModelType.EMPTY.id
            is BasketAdapterItem.FreeDelivery -> BasketAdapterModelType.FREE_DELIVERY.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only because this position's type id led to the matching holder; if
        // the two mappings disagree, a ClassCastException is thrown here.
        val item = getItem(position)
        when (holder) {
            is BasketProductViewHolder -> {
                holder.bind(item as BasketAdapterItem.Product)
                // A new listener replaces the old one on every bind and captures the position as
                // it was at bind time.
                holder.binding.root.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
                    override fun onOpened(view: SwipeRevealLayout) {
                        // Close the previously opened row when another one is swiped open
                        if (openPosition != position && openPosition != -1) {
                            // Example: row 2 is open and row 5 is swiped open; openPosition 2
                            // differs from 5 and from -1, so row 2 is rebound and openPosition
                            // becomes 5, while opening row 5 again rebinds nothing.
                            notifyItemChanged(openPosition)
                        }
                        openPosition = position
                    }

                    override fun onClosed(view: SwipeRevealLayout) {}

                    override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {}
                })
            }
            is BasketPriceViewHolder ->
                holder.bind((item as BasketAdapterItem.Price).priceInfo)
            is RecommendedViewHolder ->
                holder.bind((item as BasketAdapterItem.Recommended).recommendedProducts)
            is DashboardInfoBannerViewHolder ->
                holder.bind(bannerDashboardElement = (item as BasketAdapterItem.Banner).bannerDashboardElement)
            is InformationFreeDeliveryViewHolder ->
                holder.bind(item as BasketAdapterItem.FreeDelivery)
            is EmptyBasketViewHolder -> holder.bind()
        }
    }

}

/**
 * Private to this file, so the same name in the other adapter files does not clash.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BasketAdapterItem>() {
    // Any two items of the same subclass, such as two different Product rows, count as the same
    // entry, so DiffUtil then separates them only through areContentsTheSame.
    override fun areItemsTheSame(
        oldItem: BasketAdapterItem, newItem: BasketAdapterItem
    ): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: BasketAdapterItem, newItem: BasketAdapterItem
    ): Boolean {
        return when {
            // For id 7, a quantity change from 1 to 2 gives false and a rebind, while changes to
            // any other field of the product give true and no rebind.
            oldItem is BasketAdapterItem.Product && newItem is BasketAdapterItem.Product -> {
                oldItem.cartItemDetails.id == newItem.cartItemDetails.id
                        && oldItem.cartItemDetails.quantity == newItem.cartItemDetails.quantity
            }
            else -> oldItem == newItem
        }
    }
}
