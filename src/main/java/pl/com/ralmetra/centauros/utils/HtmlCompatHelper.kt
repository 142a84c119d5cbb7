/*
 * Parses an HTML string into styled Spanned text using the legacy mode of Android's Html parser.
 */
package pl.com.ralmetra.centauros.utils

import android.text.Html
import android.text.Spanned

class HtmlCompatHelper {
    companion object {
        fun fromHtml(source: String): Spanned {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
