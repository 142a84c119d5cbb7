/*
 * Defines two constants that separate a share view of the list from a share info view.
 */
package pl.com.ralmetra.centauros.listplus.enums

enum class ShareViewType {
    SHARE_LIST_PLUS,
    SHARE_INFO
}
