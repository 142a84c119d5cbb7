/*
 * Lets the calendar screen reuse the shared shop list adapter with its own header and shop rows.
 * onCreateViewHolder picks a holder from the view type, and onBindViewHolder picks the bind call
 * from the holder's class. Any other type falls back to the parent adapter.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.delivery.adapters.ShopsAdapter
import pl.com.ralmetra.centauros.delivery.enums.ItemShopListType
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class CalendarShopsAdapter(
    private val showOnMapListener: (ShopInformationV5) -> Unit,
    val selectListener: (ShopInformationV5) -> Unit,
) : ShopsAdapter(showOnMapListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is read as an ItemShopListType ordinal; a value outside that range throws.
        val type = ItemShopListType.values()[viewType]
        return when (type) {
            ItemShopListType.HEADER -> CalendarMapHeaderViewHolder.create(parent)
            ItemShopListType.SHOP -> CalendarShopViewHolder.create(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on each position's item matching the holder created for its view type; a
        // mismatch throws ClassCastException.
        when (holder) {
            is CalendarMapHeaderViewHolder -> holder.bind(item as ItemsShopList.HeaderItemShopList)
            is CalendarShopViewHolder -> holder.bind(
                item as ItemsShopList.ShopItemShopList,
                showOnMapListener,
                selectListener
            )

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

}
