/*
 * Sets the diff rules for bottom menu items: any two items count as the same slot, and a row is
 * rebound only when data-class equality says they differ.
 */
package pl.com.ralmetra.centauros.basic.dialog.bottomOptionMenu

import androidx.recyclerview.widget.DiffUtil

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OptionsMenuBottomItem>() {
    override fun areItemsTheSame(
        oldItem: OptionsMenuBottomItem,
        newItem: OptionsMenuBottomItem
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: OptionsMenuBottomItem,
        newItem: OptionsMenuBottomItem
    ): Boolean {
        return oldItem == newItem
    }
}
