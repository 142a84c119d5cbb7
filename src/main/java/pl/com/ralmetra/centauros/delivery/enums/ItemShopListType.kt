/*
 * Kinds of rows in a shop list.
 */
package pl.com.ralmetra.centauros.delivery.enums

enum class ItemShopListType {
    HEADER,
    GPS_INFO,
    RECENT,
    SHOP
}
