/*
 * Binds an article row. The article header's text becomes the name, the header's medium picture is
 * loaded into the image, and a tap on the row reports the article and its bind-time position to
 * the listener. Both accessibility labels start with the header text and end with a different
 * string resource, so the name and the image are read differently.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.HolderSearchInspirationBinding
import pl.com.ralmetra.centauros.searchV6.model.Contents

class InspirationViewHolder(itemView: View,
                            val searchSuggestionActionListener: SearchSuggestionAdapter.SearchSuggestionActionListener) : RecyclerView.ViewHolder(
    itemView) {

    val binding by lazy { HolderSearchInspirationBinding.bind(itemView) }

    fun bind(content: Contents, position: Int) {
        with(binding) {
            searchInspiratonName.text = content.header.text
            // The label is the header text, a space, then the header string resource; the image
            // label below uses the image string resource instead.
            searchInspiratonName.contentDescription = String.format("%s %s",
                                                                    content.header.text,
                                                                    binding.root.context.getString(
                                                                        R.string.content_description_header))
            searchInspiratonImage.contentDescription = String.format("%s %s",
                                                                     content.header.text,
                                                                     binding.root.context.getString(
                                                                         R.string.content_description_image))
            // fit() defers decoding until the image view has been measured, and centerCrop fills
            // the view by cropping the overflow; unlike ProductViewHolder, no error drawable is
            // set here.
            Picasso.get().load(ImageUtils.fixUrl(content.header.picture.medium)).fit().centerCrop().into(searchInspiratonImage)
            root.setOnClickListener {
                // position is the value captured when this row was bound; it can differ from the
                // current adapter position if items move without a rebind.
                searchSuggestionActionListener.onArticleClick(content, position)
            }
        }
    }
}
