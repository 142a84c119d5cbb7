/*
 * Binds a product row. Brand and name form the title, the caption becomes the subtitle, and the
 * first picture loads into the image, with a fallback drawable if loading fails. A tap anywhere on
 * the row reports the product and its bind-time position to the listener.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewSearchProductBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

import androidx.recyclerview.widget.RecyclerView

class ProductViewHolder(itemView: View, val searchSuggestionActionListener: SearchSuggestionAdapter.SearchSuggestionActionListener) : RecyclerView.ViewHolder(
    itemView) {

    val binding by lazy { ViewSearchProductBinding.bind(itemView) }

    fun bind(item: SliderProduct, position: Int) {
        with(binding) {
            // A null brand or name becomes an empty string, and one space always separates the two
            // parts.
            searchProductTitle.text = "${item.brand ?: ""} ${item.name ?: ""}"
            searchProductSubtitle.text = item.caption
            itemView.setOnClickListener {
                searchSuggestionActionListener.onProductClick(item, position)
            }
            Picasso
                .get()
                .load(ImageUtils.fixUrl(item.pictures?.firstOrNull()?.medium ?: ""))
                .error(AppCompatResources.getDrawable(searchProductPicture.context, R.drawable.ic_allowances_no_photos)!!)
                .centerInside()
                .fit()
                .into(searchProductPicture)
            // This is null when the product has no pictures or the first one has no alt text.
            searchProductPicture.contentDescription = item.pictures?.firstOrNull()?.alt
        }
    }
}
