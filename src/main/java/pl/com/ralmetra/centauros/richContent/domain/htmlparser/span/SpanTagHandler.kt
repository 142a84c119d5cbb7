/*
 * Handles HTML span tags for Markwon by reading each tag's style attribute and setting background
 * colour, typeface and text colour spans over the tag's range. Parsing is delegated to the two
 * span handlers, which are created once per tag handler and reused for every tag.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser.span

import android.text.Spanned
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.TagHandler
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager

internal class SpanTagHandler(
    richContentAppFontsManager: RichContentAppFontsManager
) : TagHandler() {

    private val backgroundColorSpanHandler = BackgroundColorSpanHandler()
    private val fontFamilySpanHandler = FontFamilySpanHandler(richContentAppFontsManager)

    override fun supportedTags(): Collection<String> = listOf("span")

    override fun handle(
        visitor: MarkwonVisitor,
        renderer: MarkwonHtmlRenderer,
        tag: HtmlTag
    ) {
        // Block tags have their children handled first, so spans from nested tags are already in
        // the builder when this tag's own spans are set and the font lookup scans the range.
        if (tag is HtmlTag.Block) {
            visitChildren(visitor, renderer, tag)
        }

        visitor.builder().run {
            val style = tag.attributes()["style"]
            val backgroundColorSpan = backgroundColorSpanHandler.parseBackgroundSpan(style)
            val textColorSpan = backgroundColorSpanHandler.parseTextColorSpan(style)
            val hasFont = fontFamilySpanHandler.hasFont(style)

            // Background, font-family and text colour are each applied when present, so a style
            // with both background and colour gets both.
            if (backgroundColorSpan != null) {
                setSpan(backgroundColorSpan, tag.start(), tag.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // If font-family is present but no value is extracted, no font is applied.
            if (hasFont) {
                    // The typeface choice in loadFontFamily can reuse a CustomTypefaceSpan that an
                    // earlier tag already set over this range.
                    fontFamilySpanHandler.getFontFamily(style)?.let { fontFamily ->
                        val spannableBuilder = visitor.builder()
                        fontFamilySpanHandler.loadFontFamily(
                            fontFamily,
                            spannableBuilder,
                            tag.start(),
                            tag.end()
                        )
                    }
            }

            if (textColorSpan != null) {
                // Text colour is set last, after any typeface span, over the same exclusive start
                // and end as the other spans.
                setSpan(textColorSpan, tag.start(), tag.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
