/*
 * Holds one tag label view. Binding writes the name into the text and makes a tap call
 * onProductTagClick with that same name.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ProductTagItemBinding
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener

class ProductTagViewHolder(
    val view: View,
    private val productListener: ProductListener
) : RecyclerView.ViewHolder(view) {

    val binding by lazy { ProductTagItemBinding.bind(itemView) }

    fun bind(name: String) {
        with(binding) {
            productTagItemText.text = name
            // The listener is replaced on each bind, so a recycled holder reports the tag it
            // currently shows.
            productTagItemText.setOnClickListener{
                productListener.onProductTagClick(name)
            }
        }
    }
}
