/*
 * Pairs a list of text data entries with one image item, which cannot be null, and view
 * properties; viewType defaults to TEXT.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

data class RichContentTextItem(
    val textDataList: List<RichContentTextData>,
    val image: RichContentImageItem,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.TEXT.viewType,
): RichContentBaseElementViewItem
