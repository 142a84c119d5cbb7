/*
 * Lists the variants of a product and hands each one to a ProductColorVariantViewHolder. Along
 * with each variant it passes whether that variant is the current product and which display type
 * to use. The variant type and the tap callback are fixed for the whole adapter at construction.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.productV2.model.Variant

class ProductColorVariantsAdapter(
    private val productId: Int,
    private val variantType: String,
    private val onClickColorVariant: (variantId: Int) -> Unit
) : ListAdapter<Variant, ProductColorVariantViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductColorVariantViewHolder(
        parent.inflateLayout(R.layout.viewholder_product_color_variant_item)
    )

    override fun onBindViewHolder(holder: ProductColorVariantViewHolder, position: Int) {
        val variant = currentList[position]
        // A variant counts as selected when its productId equals the adapter's productId. For
        // example, with productId 42 and variants 41 and 42, only the second is highlighted.
        holder.bind(
            isSelected = productId == variant.productId,
            variantType = variantType,
            variant = variant,
            onClickColorVariant = onClickColorVariant
        )
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Variant>() {
    override fun areItemsTheSame(oldItem: Variant, newItem: Variant) = true
    override fun areContentsTheSame(oldItem: Variant, newItem: Variant) = oldItem == newItem
}
