/*
 * Shows the top brands as capsule buttons followed by one search button, using BaseAdapter's
 * animated list updates. updateAdapter wraps each brand in a BrandHolder, appends a
 * BrandSearchHolder and passes the list on. Each holder's viewType, an ordinal of BrandViewType,
 * chooses which view holder onCreateViewHolder builds. Brand clicks and the search click both go
 * to the BrandActionListener.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.BrandTopResponse
import pl.com.ralmetra.centauros.databinding.HolderBrandCapsuleBinding
import pl.com.ralmetra.centauros.databinding.HolderBrandSearchBinding

class TopBrandsAdapter(val listener: BrandActionListener) : BaseAdapter() {

    class BrandHolder(val brand: Brand) :
        BaseHolder {
        /**
         * The ordinal is turned back into an enum through BrandViewType.values() by index, so both
         * sides agree only while they use the same enum order.
         */
        override val viewType: Int = BrandViewType.BRAND.ordinal

        /**
         * Assumes newItem is a BrandHolder, and compares brands with ==, which is structural only
         * if Brand defines equals.
         */
        override fun areContentsSame(newItem: Any): Boolean =
            brand == (newItem as BrandHolder).brand
    }

    class BrandSearchHolder : BaseHolder {
        override val viewType: Int = BrandViewType.BRAND_SEARCH.ordinal

        /**
         * The search cell carries no data, so its contents always count as unchanged.
         */
        override fun areContentsSame(newItem: Any): Boolean = true
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (BrandViewType.values()[viewType]) {
            BrandViewType.BRAND -> BrandViewHolder(
                parent.inflateLayout(R.layout.holder_brand_capsule),
                listener
            )
            BrandViewType.BRAND_SEARCH -> BrandSearchViewHolder(
                parent.inflateLayout(R.layout.holder_brand_search),
                listener
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandViewHolder -> holder.bind((listToShow[position] as BrandHolder).brand)
            is BrandSearchViewHolder -> holder.bind()
        }
    }

    /**
     * With three brands the list is three BrandHolders at positions 0–2 and the search holder at
     * position 3. An empty data list yields only the search cell.
     */
    fun updateAdapter(brands: BrandTopResponse) {
        val brandTopHolders = mutableListOf<BaseHolder>()

        brands.data.forEach { brand ->
            brandTopHolders.add(BrandHolder(brand))
        }
        brandTopHolders.add(BrandSearchHolder())
        updateItemsWithAnimation(brandTopHolders)
    }

    enum class BrandViewType {
        BRAND, BRAND_SEARCH
    }

    class BrandViewHolder(itemView: View, private val brandActionListener: BrandActionListener) :
        RecyclerView.ViewHolder(itemView) {
        val binding by lazy { HolderBrandCapsuleBinding.bind(itemView) }
        fun bind(brand: Brand) = with(binding) {
            brandButton.text = brand.name
            brandButton.setOnClickListener { brandActionListener.onBrandClick(brand) }
        }
    }

    class BrandSearchViewHolder(itemView: View, private val brandActionListener: BrandActionListener) :
        RecyclerView.ViewHolder(itemView) {
        val binding by lazy { HolderBrandSearchBinding.bind(itemView) }
        fun bind() = with(binding) {
            brandSearchButton.setOnClickListener { brandActionListener.onSearchClick() }
        }
    }
}
