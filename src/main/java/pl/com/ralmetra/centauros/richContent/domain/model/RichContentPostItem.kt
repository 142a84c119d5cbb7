/*
 * Holds one embedded post as raw html, with its provider name and alt text, and the POST view type
 * by default.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class RichContentPostItem(
    val html: String,
    val postProvider: String,
    val altText: String,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.POST.viewType,
): RichContentBaseElementViewItem
