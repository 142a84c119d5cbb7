/*
 * Turns a button part into a button view item. The text of the first rich-text block is parsed as
 * HTML and always aligned left, and its padding and line spacing depend on whether it contains
 * superscript or subscript tags. The button's own placement prefers the parent's text alignment
 * over the button's and defaults to start. Its view properties are built by the properties mapper
 * from both the button's and the parent's properties.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import androidx.compose.ui.Alignment

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentButton
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentTextList
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData
import pl.com.ralmetra.centauros.richContent.domain.model.text.TextPaddingValues
import pl.com.ralmetra.centauros.richContent.view.compose.text.parseAsTextAlignment

class RichContentButtonMapper @Inject constructor(
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
    private val htmlParser: RcHtmlParser,
) {
    fun richContentButtonItem(
        button: RichContentButton,
        parentProperties: RichContentViewProperties?,
    ): RichContentBaseElementViewItem =
        with(button) {
            // parseAsHorizontalAlignment never returns null, so any non-null parent textAlign
            // wins: parent "justify" gives Start even if the button says "right"; only a null
            // parent value falls through to the button's own. buttonColor uses the button's raw
            // background colour, not the mapped properties.
            RichContentButtonItem(
                redirectUrl = button.redirectUrl,
                textData = getTextData(getText(richText)),
                alignment = parentProperties?.textAlign?.parseAsHorizontalAlignment()
                    ?: properties?.textAlign?.parseAsHorizontalAlignment()
                    ?: Alignment.Start,
                buttonColor = properties?.backgroundColor,
                properties = richContentPropertiesMapper.mapRichContentPropertiesToView(
                    properties = button.properties,
                    parentProperties = parentProperties,
                ),
            )
        }

    private fun getTextData(text: String): RichContentTextData {
        val (vertical, lineHeight) = calculateTextViewProperties(text)
        return RichContentTextData(
            spannable = htmlParser.parseText(text),
            textAlign = "left".parseAsTextAlignment(),
            padding = vertical,
            lineSpacing = lineHeight
        )
    }

    /**
     * <sup> is tested first, so text containing both tags gets the 1.2f spacing; plain text gets
     * zero padding and 1f.
     */
    private fun calculateTextViewProperties(text: String): Pair<TextPaddingValues, Float> =
        when {
            text.contains("<sup>") -> TextPaddingValues(0, 8, 0, 8) to 1.2f
            text.contains("<sub>") -> TextPaddingValues(0, 8, 0, 8) to 1.6f
            else -> TextPaddingValues(0, 0, 0, 0) to 1f
        }

    /**
     * Returns an empty string when there are no blocks or the first block has no data or text.
     */
    private fun getText(richText: RichContentTextList): String = richText.blocks.firstOrNull()?.data?.text.orEmpty()
}
