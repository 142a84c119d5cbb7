/*
 * Shows a list of products as swipe cards. Each submitted list is diffed through DIFF_CALLBACK,
 * each row is inflated into a CardStackProductHolder, and a tap on a card goes from the holder to
 * the listener given to this adapter.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.HolderFavoriteSwipeProductBinding

class CardStackAdapter(val cardStackAdapterActionListener: CardStackAdapterActionListener)
    : ListAdapter<DashboardProduct, CardStackProductHolder>(DIFF_CALLBACK) {

    /**
     * Implemented by the adapter's owner and called with the product whose card was tapped.
     */
    interface CardStackAdapterActionListener {
        fun onProductClick(product: DashboardProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardStackProductHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderFavoriteSwipeProductBinding.inflate(inflater, parent, false)
        // Each holder gets its own new price mapper, while all holders share the one listener
        // passed to the adapter.
        return CardStackProductHolder(
            binding,
            DashboardPriceProductMapper(),
            cardStackAdapterActionListener
        )
    }

    override fun onBindViewHolder(holder: CardStackProductHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product)
    }
}

/**
 * Products match by id; their contents by data-class equality.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<DashboardProduct> =
    object : DiffUtil.ItemCallback<DashboardProduct>() {
        // A product that keeps its id but changes its title counts as the same item with changed
        // contents, so its card is rebound in place rather than removed and inserted.
        override fun areItemsTheSame(oldItem: DashboardProduct, newItem: DashboardProduct): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DashboardProduct, newItem: DashboardProduct): Boolean = oldItem == newItem
    }
