/*
 * Shared contract for rich-content view items: a numeric view type and view properties.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

interface RichContentBaseElementViewItem {
    val viewType: Int
    val properties: RichContentViewProperties
}
