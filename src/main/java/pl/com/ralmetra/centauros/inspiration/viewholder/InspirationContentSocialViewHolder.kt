/*
 * Wraps an HTML fragment from a Social item in a complete page with a UTF-8 charset and a
 * device-width viewport, then loads it into the row's web view with JavaScript switched on. create
 * inflates the row layout against the parent and binds it. bind then runs for each item the row
 * shows, and each call replaces the whole page.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentWebviewBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

/**
 * A social-media post embedded in an inspiration article (its HTML embed code), shown in a web view.
 */
class InspirationContentSocialViewHolder(
    val binding: ViewholderInspirationContentWebviewBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InspirationContentItemsModel.Social) {
        binding.webView.settings.javaScriptEnabled = true
        // A null base URL loads the page as about:blank, so relative links inside the embed code
        // have no origin to resolve against.
        binding.webView.loadDataWithBaseURL(null, prepareHTML(item.html), "text/html", "utf-8", null)
    }

    private fun prepareHTML(html: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width\"/></head><body>" + html + "</body></html>"

    companion object {
        fun create(
            parent: ViewGroup,
            listener: InspirationContentListener
        ) = InspirationContentSocialViewHolder(
            ViewholderInspirationContentWebviewBinding.bind(
                parent.inflateLayout(R.layout.viewholder_inspiration_content_webview)
            ),
            listener
        )
    }
}
