/*
 * Flattens a map of brand collections into one list of BrandHolder rows and shows them under
 * sticky headers through StickyRecyclerHeadersAdapter. A row's header comes from the first
 * character of the brand name, uppercased. A letter other than eight listed Polish diacritic
 * capitals heads its own group; anything else falls into a group labelled by the brand_others_name
 * string. getHeaderId and onBindHeaderViewHolder repeat the same test, so the id and the label
 * stay in agreement. Items reach BaseAdapter through updateItemsWithAnimation, and both bind
 * methods read its listToShow.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.BrandCollection
import pl.com.ralmetra.centauros.databinding.HolderBrandGroupHeaderBinding
import pl.com.ralmetra.centauros.databinding.HolderBrandNameBinding

class GroupedBrandAdapter(
    val listener: BrandActionListener,
    val context: Context
) : BaseAdapter(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal set in BrandHolder, mapped back to the enum. With only BRAND the
        // when is exhaustive.
        return when (GroupedBrandViewType.values()[viewType]) {
            GroupedBrandViewType.BRAND -> BrandViewHolder(
                parent.inflateLayout(R.layout.holder_brand_name), listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when (holder) {
            is BrandViewHolder -> holder.bind((listToShow[position] as BrandHolder).brand)

        }

    }

    enum class GroupedBrandViewType {
        BRAND
    }


    /**
     * Order follows the map's entry order, then each collection's brand order. The keys are not
     * used, because headers come from the brand names alone.
     */
    fun updateAdapter(brands: Map<String, BrandCollection>) {
        val items = mutableListOf<BaseHolder>()
        brands.entries.forEach {
            it.value.brands.forEach { brand -> items.add(BrandHolder(brand)) }
        }
        updateItemsWithAnimation(items)
    }

    /**
     * Example: "bravo" gives 'B', id 66. "Ł…", a name starting with a digit, or a null name all
     * give the code of the others label's first character. The others label must not be empty, or
     * toCharArray()[0] throws.
     */
    override fun getHeaderId(position: Int): Long {
        val name = (listToShow[position] as BrandHolder).brand.name?.firstOrNull()?.uppercaseChar()
        return if (name != null && name.isLetter()
            && name != 'Ś'
            && name != 'Ź'
            && name != 'Ł'
            && name != 'Ó'
            && name != 'Ż'
            && name != 'Ć'
            && name != 'Ę'
            && name != 'Ą'
        ) name.toLong() else context.getString(R.string.brand_others_name).toCharArray()[0].toLong()
    }

    /**
     * One header layout serves every group; only the text differs per bind.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BrandGroupedBrandViewHolder(
            parent.inflateLayout(R.layout.holder_brand_group_header),
            listener
        )
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same test as getHeaderId; the label is either the single letter or the whole others
        // string.
        val name = (listToShow[position] as BrandHolder).brand.name?.firstOrNull()?.uppercaseChar()
        if (name != null && name.isLetter()
            && name != 'Ś'
            && name != 'Ź'
            && name != 'Ł'
            && name != 'Ó'
            && name != 'Ż'
            && name != 'Ć'
            && name != 'Ę'
            && name != 'Ą'
        )
            (holder as BrandGroupedBrandViewHolder).bind(name.toString(), position)
        else
            (holder as BrandGroupedBrandViewHolder).bind(
                context.getString(R.string.brand_others_name),
                position
            )
    }

    class BrandHolder(val brand: Brand) : BaseHolder {

        /**
         * Its ordinal is the viewType that onCreateViewHolder turns back into the enum.
         */
        override val viewType = GroupedBrandViewType.BRAND.ordinal

        /**
         * Compares brands with equals; the cast throws if newItem is not a BrandHolder.
         */
        override fun areContentsSame(newItem: Any) = brand == (newItem as BrandHolder).brand
    }

    class BrandViewHolder(
        itemView: View,
        private val brandActionListener: BrandActionListener
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound lazily on first use and then reused each time the holder is recycled.
         */
        val binding: HolderBrandNameBinding by lazy { HolderBrandNameBinding.bind(itemView) }
        fun bind(brand: Brand) {
            binding.brandName.text = brand.name
            // Only the name text is clickable, not the whole row; the listener is replaced on each
            // bind.
            binding.brandName.setOnClickListener {

                brandActionListener.onBrandClick(brand)
            }
        }
    }

    class BrandGroupedBrandViewHolder(
        itemView: View,
        private val brandActionListener: BrandActionListener
    ) :
        RecyclerView.ViewHolder(itemView) {

        val binding: HolderBrandGroupHeaderBinding by lazy {
            HolderBrandGroupHeaderBinding.bind(
                itemView
            )
        }

        fun bind(groupName: String, position: Int) {
            // Header text is the group label from onBindHeaderViewHolder.
            binding.brandGroupName.text = groupName
        }
    }
}
