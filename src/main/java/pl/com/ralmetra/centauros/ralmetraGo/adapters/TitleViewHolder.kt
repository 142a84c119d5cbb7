/*
 * Inflates the title row layout inside the given parent and wraps its generated view binding in a
 * RecyclerView view holder, exposing the binding so callers can fill in the row.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderTitleBinding

class TitleViewHolder(val binding: ViewHolderTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder {
            val view = parent.inflateLayout(R.layout.view_holder_title)
            val binding = ViewHolderTitleBinding.bind(view)
            return TitleViewHolder(binding)
        }
    }
}
