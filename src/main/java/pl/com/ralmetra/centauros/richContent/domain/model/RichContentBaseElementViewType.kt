/*
 * Assigns each rich-content element kind its own integer view type, from 0 to 8.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

internal enum class RichContentBaseElementViewType(val viewType: Int) {
    EMPTY(0),
    TEXT(1),
    BUTTON(2),
    IMAGE(3),
    VIDEO(4),
    LIST(5),
    TABLE(6),
    POST(7),
    PRODUCT(8)
}
