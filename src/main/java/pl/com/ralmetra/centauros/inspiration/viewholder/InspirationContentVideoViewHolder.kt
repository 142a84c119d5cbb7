/*
 * Plays a YouTube video inside a WebView row. It takes the video id from the item's URL, puts it
 * into an iframe embed snippet, and wraps that in a full HTML page. The page is loaded with the
 * item's URL as its base.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentWebviewBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import pl.com.ralmetra.centauros.youtube.YoutubeActivity

class InspirationContentVideoViewHolder(
    val binding: ViewholderInspirationContentWebviewBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InspirationContentItemsModel.Video) {
        binding.apply {
            // The Kotlin escapes leave literal backslash-quote pairs in this string, for example
            // width=\"100%\". prepareHTML turns these into plain quotes, giving width="100%".
            val videoEmbed =
            "<div class='embed-responsive embed-responsive-16by9'><iframe width=\\\"100%\\\" height=\\\"100%\\\" src=\\\"" +
                    "https://www.youtube.com/embed/" +
                    YoutubeActivity.getYoutubeIdFromUrl(item.url) +
                    "?feature=oembed&rel=0\\\" frameborder=\\\"0\\\" allow=\\\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\\\"" +
                    " allowfullscreen></iframe></div>"
            // The item URL serves as the base URL. The MIME type is text/html with utf-8, and the
            // history URL is empty.
            webView.loadDataWithBaseURL(item.url, prepareHTML(videoEmbed) ?: "", "text/html", "utf-8", "")
            // JavaScript is enabled for the embedded player. The overview and wide-viewport
            // settings go with the page's width=device-width viewport tag.
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
        }
    }

    /**
     * Operator precedence applies both replace calls only to html, not to the wrapper. They strip
     * newlines and turn backslash-quote into quote, then the result is placed inside a doctype, a
     * utf-8 charset and a viewport head.
     */
    private fun prepareHTML(html: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width\"/></head><body>" + html
            .replace("\n", "")
            .replace("\\\"", "\"") + "</body></html>"

    companion object {
        /**
         * Inflates the WebView row layout under parent and binds it.
         */
        fun create(
            parent: ViewGroup,
            listener: InspirationContentListener
        ) = InspirationContentVideoViewHolder(
            ViewholderInspirationContentWebviewBinding.bind(
                parent.inflateLayout(R.layout.viewholder_inspiration_content_webview)
            ),
            listener
        )
    }
}
