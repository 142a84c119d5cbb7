/*
 * Shows each tag string from a fixed list as one tag item. The shared listener is passed to every
 * holder so a tapped tag can be reported by name.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener

class ProductTagAdapter(
    private val tagsList: List<String>,
    private val productListener: ProductListener
) : RecyclerView.Adapter<ProductTagViewHolder>() {

    override fun getItemCount(): Int = tagsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTagViewHolder =
        ProductTagViewHolder(
            parent.inflateLayout(R.layout.product_tag_item),
            productListener
        )

    /**
     * Binding only sets the tag text and click handler, so a recycled holder picks up the new tag
     * when it is bound again.
     */
    override fun onBindViewHolder(holder: ProductTagViewHolder, position: Int) =
        holder.bind(
            tagsList[position]
        )
}
