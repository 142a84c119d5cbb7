/*
 * Picker items compare by integer value alone, so the identity and contents checks are the same
 * test for diffing.
 */
package pl.com.ralmetra.centauros.basic.views.numberpicker

import androidx.recyclerview.widget.DiffUtil

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {

    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
}
