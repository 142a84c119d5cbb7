/*
 * Shows how many products a catalog list holds, as plural-aware text with a matching accessibility
 * description.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.pluralsProducts
import pl.com.ralmetra.centauros.catalogV6.model.ProductCountHolder
import pl.com.ralmetra.centauros.databinding.HolderProductCountBinding

class ProductCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created on first access, so the binding is looked up once per holder and reused on every
     * later bind.
     */
    val binding: HolderProductCountBinding by lazy { HolderProductCountBinding.bind(itemView) }

    fun bind(spellCheckHolder: ProductCountHolder) {
        binding.apply {
            val context = root.context
            // For a count of zero or below, the text and the content description are
            // cleared.
            if (spellCheckHolder.productCount > 0) {
                productsCount.text = context.pluralsProducts(spellCheckHolder.productCount)
                // The description joins the content-description label and the text just set with
                // one space, so the spoken text matches what is shown.
                productsCount.contentDescription = String.format(
                    "%s %s",
                    context.getString(R.string.content_description_product_count),
                    productsCount.text
                )
            } else {
                productsCount.text = ""
                productsCount.contentDescription = null
            }
        }
    }
}
