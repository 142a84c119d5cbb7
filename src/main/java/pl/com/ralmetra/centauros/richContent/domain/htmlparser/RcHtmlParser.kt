/*
 * Converts rich content text with HTML markup into styled Android text.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser

import android.text.Spanned

interface RcHtmlParser {
    fun parseText(text: String): Spanned
}
