/*
 * Feeds the mission details list. getItemViewType turns each ShoppingMissionHolder into a header
 * row, a product card or an empty search placeholder. Lists arrive through submitList, and
 * DIFF_CALLBACK matches products by id and other rows by equality. Click and state callbacks from
 * both holder kinds go to the single ActionListener that the activity supplies.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.databinding.HolderShoppingMissionDetailsHeaderBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.shoppingMissions.viewHolders.ShoppingMissionDetailsHeaderHolder

class ShoppingMissionDetailsAdapter(
    val actionListener: ActionListener,
    val favoriteHelper: FavoriteHelper,

    ) : ListAdapter<ShoppingMissionHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_SEARCH = 3
    }

    /**
     * Minimum height for search placeholders, read only when a placeholder view is created. The
     * activity sets it before each submitList.
     */
    var searchHeight = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> ShoppingMissionDetailsHeaderHolder(
                HolderShoppingMissionDetailsHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            TYPE_PRODUCT -> SliderProductViewHolderV2<SliderProduct>(
                parent.inflateLayout(R.layout.holder_product_v7),
                actionListener as SliderProductListener,
                favoriteHelper
            )
            TYPE_SEARCH -> {
                // A bare view that reserves room under the floating search bar; it is never bound.
                EmptyViewHolder(View(parent.context).apply {
                    minimumHeight = searchHeight
                })
            }

            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Search and fallback holders have nothing to bind, so only header and product holders are
        // handled. The casts rely on getItemViewType pairing each holder kind with the matching
        // item.
        when (holder) {
            is ShoppingMissionDetailsHeaderHolder -> {
                val item = getItem(position) as ShoppingMissionHolder.Header
                holder.bind(item, actionListener)
            }
            is SliderProductViewHolderV2<*> -> {
                val item = getItem(position) as ShoppingMissionHolder.Product
                @Suppress("UNCHECKED_CAST")
                (holder as SliderProductViewHolderV2<SliderProduct>).bind(item.productHolder as SliderProduct)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Covers all three holder kinds, so the fallback branch of onCreateViewHolder only serves
        // view types not produced here.
        return when (getItem(position)) {
            is ShoppingMissionHolder.Header -> TYPE_HEADER
            is ShoppingMissionHolder.Product -> TYPE_PRODUCT
            is ShoppingMissionHolder.Search -> TYPE_SEARCH
        }
    }

    /**
     * Adds the header's expand toggle to the shared slider callbacks.
     */
    interface ActionListener : SliderListener {
        fun changeInfoExpanded()
    }


}

private val DIFF_CALLBACK: DiffUtil.ItemCallback<ShoppingMissionHolder> =
    object : DiffUtil.ItemCallback<ShoppingMissionHolder>() {
        override fun areItemsTheSame(
            oldItem: ShoppingMissionHolder,
            newItem: ShoppingMissionHolder
        ): Boolean {
            // Products are matched by id across lists, so reloaded products keep their existing
            // rows. Header and search rows match only when equals says so.
            return if (oldItem is ShoppingMissionHolder.Product && newItem is ShoppingMissionHolder.Product) {
                oldItem.productHolder.id == newItem.productHolder.id
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(
            oldItem: ShoppingMissionHolder,
            newItem: ShoppingMissionHolder
        ): Boolean {
            return when {
                // Any two products with the same id count as unchanged, so new data for that id is
                // not rebound by submitList. The activity redraws every row with
                // notifyDataSetChanged after a basket add.
                oldItem is ShoppingMissionHolder.Product && newItem is ShoppingMissionHolder.Product -> {
                    true

                }
                // The search placeholder carries no content, so two of them always match. Header
                // rows rebind only when equals reports a difference.
                oldItem is ShoppingMissionHolder.Search && newItem is ShoppingMissionHolder.Search -> {
                    true
                }
                else -> oldItem == newItem
            }
        }
    }
