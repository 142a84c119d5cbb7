/*
 * Renders the store card of an order's detail list: a heading chosen by order type, the store
 * name, its street and postal address, and its opening hours. A parent adapter builds the holder
 * with create and calls bind for each item. Unlike the click-and-collect card, it takes no
 * listener and has no buttons.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryDeliveryShopBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.details.model.StoreAddress

class DeliveryShopViewHolder(
    val binding: ViewholderOrderHistoryDeliveryShopBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): DeliveryShopViewHolder {
            return DeliveryShopViewHolder(
                ViewholderOrderHistoryDeliveryShopBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_order_history_delivery_shop)
                )
            )
        }
    }

    fun bind(item: OrderHistoryModels.DeliveryShopModel) {
        with(binding) {
            // Any type other than RALMETRA_GO or OFFLINE gets the generic reception-venue heading.
            val titleText = when (item.type) {
                OrderHistoryType.RALMETRA_GO -> R.string.order_details_history_reception_venue_rgo
                OrderHistoryType.OFFLINE -> R.string.shop_address
                else -> R.string.order_details_history_reception_venue
            }
            titleSection.setText(titleText)
            // Falls back to "Ralmetra" alone when the store has no name.
            title.text = item.store.name?.let { "Ralmetra $it" } ?: "Ralmetra"
            information.text = getAddress(item.store)
            // Stores without opening hours hide the hours view; otherwise the hours are handed to
            // its setData.
            item.store.openingHours?.let { openHoursDetails.setData(it) } ?: openHoursDetails.hide()
        }
    }

    /**
     * Builds the street, then " number" and "/local" when present, then a comma, line break, zip
     * code and city. "Main", "5", "2", "Z" and "C" give "Main 5/2,\nZ C".
     */
    fun getAddress(address: StoreAddress): String {
        val strBuild = StringBuilder()
        strBuild.append(address.street)
        address.streetNumber?.let { strBuild.append(" ").append(it) }
        address.localNumber?.let { strBuild.append("/").append(it) }
        strBuild.append(",\n${address.zipCode} ${address.city}")
        return strBuild.toString()
    }

}
