/*
 * Builds and fills the header row of the calendar shop list. create inflates the calendar header
 * layout and wraps it in the shop-list header binding, and bind puts the item's text into that
 * header.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderShopListHeaderBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList

class CalendarMapHeaderViewHolder(val binding: ViewHolderShopListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ItemsShopList.HeaderItemShopList) {
        binding.header.setText(item.text)
    }

    companion object {
        fun create(parent: ViewGroup): CalendarMapHeaderViewHolder {
            val view = parent.inflateLayout(R.layout.view_holder_calendar_shop_list_header)
            // The calendar layout is bound with the shared shop-list header binding class, so it
            // must contain the views that binding expects.
            val binding = ViewHolderShopListHeaderBinding.bind(view)
            return CalendarMapHeaderViewHolder(binding)
        }
    }
}
