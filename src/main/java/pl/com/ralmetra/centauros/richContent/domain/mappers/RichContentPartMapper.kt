/*
 * Maps one content part to one view element by checking which of its fields is set and delegating
 * to the text, image, button, video or post mapper. Anything unmatched, including a null part,
 * becomes an Empty element, so callers always receive a non-null item.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.domain.model.Empty
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties

class RichContentPartMapper @Inject constructor(
    private val richContentTextMapper: RichContentTextMapper,
    private val richContentImageMapper: RichContentImageMapper,
    private val richContentButtonMapper: RichContentButtonMapper,
    private val richContentVideoMapper: RichContentVideoMapper,
    private val richContentPostMapper: RichContentPostMapper,
) {

    fun richContentBaseElementViewItem(
        part: RichContentPart?,
        parentProperties: RichContentViewProperties? = null,
        clearBackgroundColor: Boolean = false,
    ): RichContentBaseElementViewItem =
        part?.run {
            when {
                // Text counts only when it has at least one block; text with no blocks falls
                // through to the later checks, so a part with empty text and an image maps as the
                // image.
                text != null && text.richText.blocks.isNotEmpty() -> {
                    richContentTextMapper.createRichContentTextItem(text, parentProperties, clearBackgroundColor)
                }
                // Product is checked before image, so a part carrying both a product and an image
                // yields Empty.
                product != null -> {
                    Empty()
                }
                image != null -> {
                    richContentImageMapper.richContentImageItem(image, parentProperties, clearBackgroundColor)
                }
                // Only text and image receive clearBackgroundColor; button, video and post get the
                // parent properties alone.
                button != null -> {
                    richContentButtonMapper.richContentButtonItem(button, parentProperties)
                }
                video != null -> {
                    richContentVideoMapper.richContentVideoItem(video, parentProperties)
                }
                post != null -> {
                    richContentPostMapper.richContentPostItem(post, parentProperties)
                }
                else -> {
                    Empty()
                }
            }
        } ?: Empty()
}
