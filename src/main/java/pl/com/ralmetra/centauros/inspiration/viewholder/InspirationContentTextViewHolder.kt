/*
 * Renders a Text item's HTML in the row's web view. The fragment goes between a fixed head, which
 * sets UTF-8 and a device-width viewport, and the closing body and html tags, and the page is then
 * loaded with JavaScript enabled.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentTextBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

/**
 * A text part of an inspiration article (HTML), shown in a web view.
 */
class InspirationContentTextViewHolder(
    val binding: ViewholderInspirationContentTextBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InspirationContentItemsModel.Text) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadDataWithBaseURL(null, prepareHTML(item.text), "text/html", "utf-8", null)
    }

    /**
     * The fragment is inserted unescaped; for example "<b>Sale</b>" ends up as the only body
     * content. The charset declared here matches the "utf-8" passed to loadDataWithBaseURL.
     */
    private fun prepareHTML(html: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width\"/></head><body>" + html + "</body></html>"

    companion object {
        /**
         * Inflates the text row layout against the parent, then binds it.
         */
        fun create(
            parent: ViewGroup,
            listener: InspirationContentListener
        ) = InspirationContentTextViewHolder(
            ViewholderInspirationContentTextBinding.bind(
                parent.inflateLayout(R.layout.viewholder_inspiration_content_text)
            ),
            listener
        )
    }
}
