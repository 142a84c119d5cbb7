/*
 * Shows a mixed list of shop rows in a RecyclerView. getItemViewType turns each ItemsShopList
 * subtype into the ordinal of an ItemShopListType. onCreateViewHolder turns that ordinal back into
 * the enum and builds the matching view holder. onBindViewHolder then casts the item to the
 * subtype that holder expects. These three methods must change together: if a new subtype lacks an
 * enum entry, a holder or a cast, the chain breaks. Updates to the list are diffed through
 * DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.delivery.adapters

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.delivery.enums.ItemShopListType
import pl.com.ralmetra.centauros.delivery.enums.ItemShopListType.GPS_INFO
import pl.com.ralmetra.centauros.delivery.enums.ItemShopListType.HEADER
import pl.com.ralmetra.centauros.delivery.enums.ItemShopListType.RECENT
import pl.com.ralmetra.centauros.delivery.enums.ItemShopListType.SHOP
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewHolders.GpsInfoViewHolder
import pl.com.ralmetra.centauros.delivery.viewHolders.HeaderViewHolder
import pl.com.ralmetra.centauros.delivery.viewHolders.RecentViewHolder
import pl.com.ralmetra.centauros.delivery.viewHolders.ShopViewHolder

/**
 * Only shop rows use these arguments. listener is handed over at bind time, and the other three go
 * into ShopViewHolder.create. Their defaults are null, a no-op and false.
 */
open class ShopsAdapter(
    private val listener: (ShopInformationV5) -> Unit,
    private val expandedFullOpenHours: LiveData<ShopInformationV5?>? = null,
    private val expandOpenHoursListener: (ShopInformationV5?) -> Unit = {},
    private val isFromProduct: Boolean = false
) :
    ListAdapter<ItemsShopList, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType is always an ordinal from getItemViewType, so indexing values() gives back the
        // same entry. A number outside the enum range would throw an index error.
        viewHolder = when (ItemShopListType.values()[viewType]) {
            HEADER -> HeaderViewHolder.create(parent)
            GPS_INFO -> GpsInfoViewHolder.create(parent)
            RECENT -> RecentViewHolder.create(parent)
            SHOP -> ShopViewHolder.create(
                parent,
                expandedFullOpenHours,
                expandOpenHoursListener,
                isFromProduct
            )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because each holder was created for the view type of this same item. A
        // holder of any other class is left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as ItemsShopList.HeaderItemShopList)
            is GpsInfoViewHolder -> holder.bind(item as ItemsShopList.GpsInfoItemShopList)
            is RecentViewHolder -> holder.bind(item as ItemsShopList.RecentItemShopList)
            is ShopViewHolder -> holder.bind(item as ItemsShopList.ShopItemShopList, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
          // This when expression has no else branch, so the compiler proves it covers every
          // ItemsShopList subtype. Adding a subtype makes this line fail to compile until it is
          // mapped.
          return when (getItem(position)) {
              is ItemsShopList.HeaderItemShopList -> HEADER.ordinal
              is ItemsShopList.GpsInfoItemShopList -> GPS_INFO.ordinal
              is ItemsShopList.RecentItemShopList -> RECENT.ordinal
              is ItemsShopList.ShopItemShopList -> SHOP.ordinal
          }
      }
}
