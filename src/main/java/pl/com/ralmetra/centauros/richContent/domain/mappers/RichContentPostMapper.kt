/*
 * Converts a post part into a RichContentPostItem view element, resolving its properties against
 * the parent's properties.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentPost
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentPostItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties

class RichContentPostMapper @Inject constructor(
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
) {

    /**
     * The HTML and provider are passed straight through, a null alt text becomes empty, and
     * properties are mapped without the clearBackgroundColor flag that the text and image mappers
     * accept.
     */
    fun richContentPostItem(post: RichContentPost, parentProperties: RichContentViewProperties?): RichContentBaseElementViewItem =
        RichContentPostItem(
            post.html,
            post.postProvider,
            post.altText.orEmpty(),
            richContentPropertiesMapper.mapRichContentPropertiesToView(post.properties, parentProperties)
        )
}
