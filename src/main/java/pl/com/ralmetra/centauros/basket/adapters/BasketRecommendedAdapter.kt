/*
 * Lists recommended products as cards, building each CardStackProductHolder with a new
 * DashboardPriceProductMapper and the shared adapterActionListener, through which the holder
 * reports clicks, favourite and basket actions and asks about favourite and list state. Items
 * arrive through submitList.
 */
package pl.com.ralmetra.centauros.basket.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.basket.viewHolders.CardStackProductHolder
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.databinding.HolderBasketRecommendedProductBinding
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class BasketRecommendedAdapter(
    val adapterActionListener: AdapterActionListener
) : ListAdapter<Product, CardStackProductHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardStackProductHolder {
        val binding = HolderBasketRecommendedProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CardStackProductHolder(
            binding,
            DashboardPriceProductMapper(),
            adapterActionListener
        )
    }

    override fun onBindViewHolder(holder: CardStackProductHolder, position: Int) {
        val sliderProduct = getItem(position)
        holder.bind(sliderProduct)
    }

    /**
     * Callbacks the holders reach through this adapter; the two Boolean methods take an Int id,
     * the other three a SliderProduct.
     */
    interface AdapterActionListener {
        fun onProductClick(product: SliderProduct)
        fun isProductFavourite(productId: Int): Boolean
        fun addFavorite(product: SliderProduct)
        fun addProductToBasket(product: SliderProduct)
        fun isOnList(id: Int): Boolean
    }
}

/**
 * Equality serves as both identity and content check, so a product whose data changes is diffed as
 * removed and reinserted rather than as changed.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
        oldItem == newItem
}
