/*
 * Wraps a single product item from RichContentElementsGroupViewItem as its own element, with the
 * PRODUCT view type by default.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class RichContentProductItem(
    val product: RichContentElementsGroupViewItem.RichContentSingleProductItem,
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.PRODUCT.viewType,
): RichContentBaseElementViewItem
