/*
 * Shows one discount entry, with the key as its label and the value followed by the złoty suffix.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderRalmetraGoDiscountListItemBinding

class RalmetraGoDiscountListItemViewHolder(
    private val binding: ViewholderRalmetraGoDiscountListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout into parent with the project's inflateLayout extension, then
         * binds that view.
         */
        fun create(parent: ViewGroup) =
            RalmetraGoDiscountListItemViewHolder(
                ViewholderRalmetraGoDiscountListItemBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_ralmetra_go_discount_list_item
                    )
                )
            )
    }

    fun bind(item: Map.Entry<String, String>) {
        binding.keyTextView.text = item.key
        // The value is shown as given, with no number formatting; for example, "12.50" becomes
        // "12.50 zł".
        binding.valueTextView.text = item.value + " zł"
    }

}
