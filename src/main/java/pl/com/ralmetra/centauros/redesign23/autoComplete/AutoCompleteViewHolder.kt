/*
 * Row holder for the suggestion list. create inflates the row layout under the parent and wraps it
 * in a view binding. bind then fills the name and routes taps to the listener.
 */
package pl.com.ralmetra.centauros.redesign23.autoComplete

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderAutoCompleteBinding

class AutoCompleteViewHolder(
    val binding: ViewHolderAutoCompleteBinding,
    val listener: AutoCompleteListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinding on recycle replaces the click listener, so a tap reports the item most recently
     * bound to this row.
     */
    fun bind(item: AutoCompleteModel) = binding.run {
        name.text = item.name
        root.setOnClickListener {
            listener.onClick(item)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: AutoCompleteListener
        ): AutoCompleteViewHolder {
            return AutoCompleteViewHolder(
                ViewHolderAutoCompleteBinding.bind(
                    parent.inflateLayout(R.layout.view_holder_auto_complete)
                ),
                listener
            )
        }
    }
}
