/*
 * One city row: create inflates and binds the row layout, and bind shows a name and makes tapping
 * the row report it.
 */
package pl.com.ralmetra.centauros.checkout.city

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderCityBinding

class CityViewHolder(
    val binding: ViewHolderCityBinding,
    val listener: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String) {
        binding.name.text = item
        // The click handler is replaced on every bind, so a recycled row reports its current name.
        binding.root.setOnClickListener { listener.invoke(item) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: (String) -> Unit): CityViewHolder =
            CityViewHolder(
                ViewHolderCityBinding.bind(parent.inflateLayout(R.layout.view_holder_city)),
                listener
            )
    }
}
