/*
 * Converts a rich-content text part into a view item made of styled text lines plus an image and
 * view properties. createRichContentTextItem takes image data from the image mapper, maps
 * properties through the properties mapper and builds the lines with getTextDataList. Each line is
 * parsed from HTML by the injected parser. Its padding and line spacing depend on whether the raw
 * text holds superscript or subscript tags.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentText
import pl.com.ralmetra.centauros.richContent.data.model.parts.TextBlock
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData
import pl.com.ralmetra.centauros.richContent.domain.model.text.TextPaddingValues
import pl.com.ralmetra.centauros.richContent.view.compose.text.getListPrefix
import pl.com.ralmetra.centauros.richContent.view.compose.text.parseAsTextAlignment

class RichContentTextMapper @Inject constructor(
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
    private val richContentImageMapper: RichContentImageMapper,
    private val htmlParser: RcHtmlParser
) {
    /**
     * The image and the item each get their own call to mapRichContentPropertiesToView with the
     * same properties, parent properties and clearBackgroundColor flag.
     */
    fun createRichContentTextItem(
        text: RichContentText,
        parentProperties: RichContentViewProperties?,
        clearBackgroundColor: Boolean = false
    ) =
        richContentImageMapper.getImageData(text.properties, text.altTextMobile, text.altText)
            .let { (heightWidthRatio, imageUrl, altText, additionalValue) ->
                RichContentTextItem(
                    textDataList = getTextDataList(text.richText.blocks),
                    image = RichContentImageItem(
                        heightWidthRatio,
                        additionalValue,
                        imageUrl,
                        altText,
                        richContentPropertiesMapper.mapRichContentPropertiesToView(
                            properties = text.properties, parentProperties,
                            clearBackgroundColor
                        )
                    ),
                    properties = richContentPropertiesMapper.mapRichContentPropertiesToView(
                        properties = text.properties, parentProperties,
                        clearBackgroundColor
                    )
                )
            }

    // Superscript and subscript text needs extra vertical padding and a taller line height
    private fun calculateTextViewProperties(text: String): Pair<TextPaddingValues, Float> {
        return when {
            // Superscript is checked first, so text holding both <sup> and <sub> gets line height
            // 1.2, not 1.6.
            text.contains("<sup>") -> {
                TextPaddingValues(0, 8, 0, 8) to 1.2F
            }

            text.contains("<sub>") -> TextPaddingValues(0, 8, 0, 8) to 1.6F

            else -> TextPaddingValues(0, 0, 0, 0) to 1F
        }
    }

    /**
     * Flattens the blocks, in order, into one list. A block of type "list" adds one entry per
     * item, and any other block adds exactly one entry. An empty block list gives an empty result.
     */
    fun getTextDataList(blockList: List<TextBlock>): List<RichContentTextData> {
        val list = mutableListOf<RichContentTextData>()
        blockList.forEach { block ->
            val data = if (block.type == "list") {
                // Each item becomes prefix, space, content. For example, the first item (index 0)
                // gets the prefix for position 1 in the block's style, and a null content leaves
                // the prefix followed by a space. List items are always left-aligned, whatever the
                // block's alignment.
                block.data.items.mapIndexed { index, item ->
                    val text = "${
                        getListPrefix(
                            listType = block.data.style,
                            index = index + 1
                        )
                    } ${item.content ?: ""}"
                    // Tag detection looks at the whole line, prefix included.
                    val (padding, lineHeight) = calculateTextViewProperties(text = text)
                    RichContentTextData(
                        spannable = htmlParser.parseText(text = text),
                        textAlign = "left".parseAsTextAlignment(),
                        padding = padding,
                        lineSpacing = lineHeight
                    )
                }
            } else {
                // A null text or alignment falls back to an empty string before sizing, parsing
                // and alignment lookup.
                val (padding, lineHeight) = calculateTextViewProperties(
                    text = block.data.text ?: ""
                )
                listOf(
                    RichContentTextData(
                        spannable = htmlParser.parseText(block.data.text ?: ""),
                        textAlign = (block.data.alignment ?: "").parseAsTextAlignment(),
                        padding = padding,
                        lineSpacing = lineHeight
                    )
                )
            }
            list.addAll(data)
        }
        return list
    }
}
