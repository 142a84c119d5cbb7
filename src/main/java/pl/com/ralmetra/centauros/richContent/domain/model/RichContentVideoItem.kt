/*
 * Holds one video element: its url, id, an optional cover image url and alt text, with the VIDEO
 * view type by default.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class RichContentVideoItem(
    val url: String,
    val videoId: String,
    val videoCoverImageUrl: String?,
    val altText: String,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.VIDEO.viewType,
): RichContentBaseElementViewItem
