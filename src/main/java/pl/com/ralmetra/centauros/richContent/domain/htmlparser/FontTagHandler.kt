/*
 * Handles the HTML font tag during Markwon rendering by turning its attributes into spans over the
 * tag's text range. A numeric size becomes a relative size span. The face value is passed, with
 * the same range, to FontFamilySpanHandler. Either attribute may be absent or blank, and is then
 * skipped.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser

import android.text.Spannable
import android.text.style.RelativeSizeSpan
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.TagHandler
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.span.FontFamilySpanHandler
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager

class FontTagHandler(
    richContentAppFontsManager: RichContentAppFontsManager
) : TagHandler() {

    private val fontFamilySpanHandler = FontFamilySpanHandler(richContentAppFontsManager)

    /**
     * Markwon calls handle only for the tags listed here, so no other tag reaches this handler.
     */
    override fun supportedTags(): Collection<String> = listOf("font")

    override fun handle(
        visitor: MarkwonVisitor,
        renderer: MarkwonHtmlRenderer,
        tag: HtmlTag
    ) {
        val sizeAttr = tag.attributes()["size"]
        val faceAttr = tag.attributes()["face"]

        if (!sizeAttr.isNullOrBlank()) {
            try {
                // A value that is not a plain integer throws here, and only the size span is
                // skipped; the face attribute is still applied below.
                val fontSize = sizeAttr.toInt()
                val span = RelativeSizeSpan(translateFontSize(fontSize))
                visitor.builder().setSpan(span, tag.start(), tag.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: NumberFormatException) {
                // a non-numeric size is ignored
            }
        }

        if (!faceAttr.isNullOrBlank()) {
            fontFamilySpanHandler.loadFontFamily(faceAttr, visitor.builder(), tag.start(), tag.end())
        }
    }

    /**
     * Maps HTML size levels 1 to 7 to multipliers around the default level of 3. For example, size
     * 5 gives 1.25, so the text grows by a quarter. Level 3, zero, negative values and anything
     * above 7 give 1, leaving the size unchanged.
     */
    private fun translateFontSize(fontSize: Int): Float =
        when (fontSize) {
            1 -> 0.75f
            2 -> 0.875f
            4 -> 1.125f
            5 -> 1.25f
            6 -> 1.5f
            7 -> 1.75f
            else -> 1f
        }
}
