/*
 * Shows one mixed delivery list of titles and pickup points of several kinds. getItemViewType maps
 * each AdapterItems subtype to an AdapterType ordinal, onCreateViewHolder turns that number back
 * into the matching holder, and onBindViewHolder casts the item to what that holder expects. Each
 * listener field is read only when a holder is created, so it must be set before rows appear;
 * holders made earlier keep the lambda they were handed.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewHolders.ClickAndCollectViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewHolder.DhlPointViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewHolder.InpostPointViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewHolder.OrlenPointViewHolder
import pl.com.ralmetra.centauros.checkout.model.ShopInformation

class DeliveryListAdapter :
    ListAdapter<AdapterItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The empty defaults mean a tap does nothing until a listener is assigned.
     */
    var listenerPoint: (ShopInformation) -> Unit = {}
    var listenerInpost: (InpostPoint) -> Unit = {}
    var listenerOrlen: (OrlenPoint) -> Unit = {}
    var listenerDhl: (DhlPoint) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type outside the listed ordinals gets an EmptyViewHolder from the plain empty
        // layout.
        return when (viewType) {
            AdapterType.POINT.ordinal -> ClickAndCollectViewHolder.create(parent, listenerPoint)
            AdapterType.POINT_INPOST.ordinal -> InpostPointViewHolder.create(parent, listenerInpost)
            AdapterType.POINT_ORLEN.ordinal -> OrlenPointViewHolder.create(parent, listenerOrlen)
            AdapterType.POINT_DHL.ordinal -> DhlPointViewHolder.create(parent, listenerDhl)
            AdapterType.TITLE.ordinal -> TitleViewHolder.create(parent)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Holders not matched here, such as EmptyViewHolder, stay as inflated; each cast relies on
        // getItemViewType having chosen the holder for this item's subtype.
        when (holder) {
            is ClickAndCollectViewHolder -> holder.bind(item as AdapterItems.Point)
            is InpostPointViewHolder -> holder.bind(item as AdapterItems.PointInpost)
            is OrlenPointViewHolder -> holder.bind(item as AdapterItems.PointOrlen)
            is DhlPointViewHolder -> holder.bind(item as AdapterItems.PointDhl)
            is TitleViewHolder -> holder.bind(item as AdapterItems.Title)
        }
    }

    /**
     * Example: an AdapterItems.PointOrlen gives POINT_ORLEN.ordinal, 3, which onCreateViewHolder
     * maps to OrlenPointViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is AdapterItems.Point -> AdapterType.POINT.ordinal
        is AdapterItems.PointInpost -> AdapterType.POINT_INPOST.ordinal
        is AdapterItems.PointOrlen -> AdapterType.POINT_ORLEN.ordinal
        is AdapterItems.PointDhl -> AdapterType.POINT_DHL.ordinal
        is AdapterItems.Title -> AdapterType.TITLE.ordinal
        else -> 0
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterItems>() {
    // Any change that makes two items unequal makes the diff treat them as different rows, removed
    // and inserted rather than rebound in place.
    override fun areItemsTheSame(oldItem: AdapterItems, newItem: AdapterItems): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AdapterItems, newItem: AdapterItems): Boolean = oldItem == newItem
}
