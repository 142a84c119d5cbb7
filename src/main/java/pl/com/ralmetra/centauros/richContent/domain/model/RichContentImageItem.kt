/*
 * Holds one image element: its url, alt text and optional width and height as strings, with the
 * IMAGE view type by default.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class RichContentImageItem(
    val url: String,
    val altText: String,
    val imageWidth: String?,
    val imageHeight: String?,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.IMAGE.viewType,
): RichContentBaseElementViewItem
