/*
 * Renders the saved-money summary row: create inflates the layout, and bind puts the title on top
 * and a two-line subtitle below it, with the description followed by the formatted amount in
 * złoty.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistorySavedMoneyBinding
import pl.com.ralmetra.centauros.orderHistory.list.model.SavedMoney

class SavedMoneyViewHolder(val binding: ViewholderOrderHistorySavedMoneyBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): SavedMoneyViewHolder {
            return SavedMoneyViewHolder(
                    binding = ViewholderOrderHistorySavedMoneyBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_saved_money))
            )
        }
    }

    fun bind(item: SavedMoney) {
        with(binding) {
            title.text = item.title
            val description: String = item.description
            // Uses the default locale with grouping and two decimals, so 1234.5 becomes "1,234.50"
            // in an English locale, and other locales use other separators.
            val valueS = String.format("%,.2f", item.value)
            subtitle.text = "$description\n$valueS zł 💰"
        }
    }
}
