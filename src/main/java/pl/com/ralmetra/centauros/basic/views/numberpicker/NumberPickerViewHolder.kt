/*
 * Binds one picker row. Real values show their number and report taps, while the blank padding
 * rows at either end show no text and swallow taps.
 */
package pl.com.ralmetra.centauros.basic.views.numberpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemNumberPickerBinding

class NumberPickerViewHolder(private val binding: ItemNumberPickerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Int, isOffsetView: Boolean, listener: (Int, Int) -> Unit) = with(binding) {
        if (isOffsetView) {
            name.text = null
            // An empty listener replaces any tap handler left over from a real row this recycled
            // holder showed before.
            root.setOnClickListener { }
        } else {
            name.text = item.toString()
            // adapterPosition is read when the tap happens, not at bind time, so the reported
            // position matches the row's current place in the list.
            root.setOnClickListener { listener(item, adapterPosition) }
        }
    }

    companion object {

        fun create(parent: ViewGroup): NumberPickerViewHolder {
            val view = parent.inflateLayout(R.layout.item_number_picker)
            return NumberPickerViewHolder(ItemNumberPickerBinding.bind(view))
        }
    }
}
