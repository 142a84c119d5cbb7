/*
 * Renders the text with the injected Markwon instance after turning newlines into HTML breaks. It
 * then removes overlaps among background color spans and among text color spans in the result.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser

import android.text.Spanned
import io.noties.markwon.Markwon

class RcHtmlParserImpl(
    private val parser: Markwon
): RcHtmlParser {

    override fun parseText(text: String): Spanned =
        parser.toMarkdown(
            text.replace("\n", "<br/>")
        ).let { result ->
            result.resolveBackgroundConflicts().resolveTextColorConflicts()

        }
}
