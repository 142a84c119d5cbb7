/*
 * Feeds DashboardProduct cards into a RecyclerView through ListAdapter, which diffs each submitted
 * list against the previous one using DIFF_CALLBACK. Every holder this adapter creates receives
 * the adapter's single action listener, so a click on any card reaches the same
 * CardStackAdapterActionListener.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.HolderFavoriteSwipeProductBinding

class CardStackAdapter(
    val cardStackAdapterActionListener: CardStackAdapterActionListener
) : ListAdapter<DashboardProduct, CardStackProductHolder>(DIFF_CALLBACK) {

    interface CardStackAdapterActionListener {
        fun onProductClick(product: DashboardProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardStackProductHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Each holder gets its own new DashboardPriceProductMapper; the binding is inflated with
        // attachToParent false because RecyclerView attaches the item view itself.
        return CardStackProductHolder(
            HolderFavoriteSwipeProductBinding.inflate(layoutInflater, parent, false),
            DashboardPriceProductMapper(),
            cardStackAdapterActionListener
        )
    }

    override fun onBindViewHolder(holder: CardStackProductHolder, position: Int) {
        // getItem reads from the list last handed to submitList.
        holder.bind(getItem(position))
    }
}

/**
 * Products match by id; their contents by data-class equality.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<DashboardProduct> =
    object : DiffUtil.ItemCallback<DashboardProduct>() {
        override fun areItemsTheSame(oldItem: DashboardProduct, newItem: DashboardProduct): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DashboardProduct, newItem: DashboardProduct): Boolean = oldItem == newItem
    }
