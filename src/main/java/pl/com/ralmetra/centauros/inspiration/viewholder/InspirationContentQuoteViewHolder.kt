/*
 * Shows one quote of an inspiration content list as an HTML page in a web view. create inflates
 * and binds the quote layout under the parent, and bind wraps the item's text in a full page and
 * loads it.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentQuoteBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

/**
 * A quote of an inspiration article (HTML text), shown in a web view.
 */
class InspirationContentQuoteViewHolder(
    val binding: ViewholderInspirationContentQuoteBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InspirationContentItemsModel.Quote) {
        binding.webView.settings.javaScriptEnabled = true
        // The page is loaded from the string as UTF-8 HTML with no base or history URL.
        binding.webView.loadDataWithBaseURL(null, prepareHTML(item.text), "text/html", "utf-8", null)
    }

    /**
     * The text goes between the body tags unchanged, so any markup in it is rendered; for example,
     * "<b>Hi</b>" becomes the fixed head plus <body><b>Hi</b></body>.
     */
    private fun prepareHTML(html: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width\"/></head><body>" + html + "</body></html>"

    companion object {
        fun create(
            parent: ViewGroup,
            listener: InspirationContentListener
        ) = InspirationContentQuoteViewHolder(
            ViewholderInspirationContentQuoteBinding.bind(
                parent.inflateLayout(R.layout.viewholder_inspiration_content_quote)
            ),
            listener
        )
    }
}
