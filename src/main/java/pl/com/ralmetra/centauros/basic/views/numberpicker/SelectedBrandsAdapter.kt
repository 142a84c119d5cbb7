/*
 * Feeds the padded integer list to NumberPickerViewHolder. It diffs with DIFF_CALLBACK and flags
 * the first and last positions as blank padding rows.
 */
package pl.com.ralmetra.centauros.basic.views.numberpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class SelectedBrandsAdapter(
    private val listener: (item: Int, position: Int) -> Unit
) : ListAdapter<Int, NumberPickerViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberPickerViewHolder =
        NumberPickerViewHolder.create(parent)

    override fun onBindViewHolder(holder: NumberPickerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isCleanView(position), listener)
    }

    /**
     * In a five-item list, positions 0 and 4 are blank. With a single item, position 0 counts as
     * both ends.
     */
    private fun isCleanView(position: Int) = position == 0 || position == itemCount - 1
}
