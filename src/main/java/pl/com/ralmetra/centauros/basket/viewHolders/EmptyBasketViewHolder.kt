/*
 * Shows the empty-basket placeholder, whose button forwards taps to the BasketProductListener
 * given to create, through onClickOpenCatalog. create inflates the layout into the parent and
 * wraps the binding, but the click handler is attached only when bind is called.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductListener
import pl.com.ralmetra.centauros.databinding.HolderEmptyBasketBinding

class EmptyBasketViewHolder(
    val binding: HolderEmptyBasketBinding,
    val listener: BasketProductListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: BasketProductListener): EmptyBasketViewHolder {
            val binding = HolderEmptyBasketBinding.bind(
                parent.inflateLayout(
                    R.layout.holder_empty_basket
                )
            )
            return EmptyBasketViewHolder(binding, listener)
        }
    }

    fun bind() {
        binding.button.setOnClickListener { listener.onClickOpenCatalog() }
    }
}
