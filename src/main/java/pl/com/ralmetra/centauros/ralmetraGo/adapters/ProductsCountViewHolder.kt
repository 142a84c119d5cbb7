/*
 * Shows a product count as text in its own row. bind reads three string resources and formats each
 * one with the count. It hands the count and the three strings to FormatUtils.odmiana and puts the
 * result into the count view.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.databinding.ViewRgoProductNumberBinding

class ProductsCountViewHolder(val binding: ViewRgoProductNumberBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lint check for invalid string formats is suppressed on these resource formats.
     */
    @SuppressLint("StringFormatInvalid")
    fun bind(productsCount: Int, context: Context?) {
        // With a null context nothing is written, so a reused holder keeps its previous text.
        context?.let {
            // Each resource is formatted with the same count before the call; for example, a count
            // of 3 is substituted into all three strings.
            binding.favoriteProductCount.text = FormatUtils.odmiana(
                    productsCount,
                    context.resources.getString(R.string.shopping_list_adapter_product_count_1).format(productsCount),
                    context.resources.getString(R.string.shopping_list_adapter_product_count_2).format(productsCount),
                    context.resources.getString(R.string.shopping_list_adapter_product_count_more).format(productsCount)
            )
        }
    }

    companion object {

        fun create(parent: ViewGroup): ProductsCountViewHolder {
            val binding = ViewRgoProductNumberBinding.bind(parent.inflateLayout(R.layout.view_rgo_product_number))
            return ProductsCountViewHolder(binding)
        }
    }
}
