/*
 * Rich-content list element of strings whose viewType defaults to the LIST constant.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class RichContentListItem(
    val value: List<String>,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.LIST.viewType
) : RichContentBaseElementViewItem
