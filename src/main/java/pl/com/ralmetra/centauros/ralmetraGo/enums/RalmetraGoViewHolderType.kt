package pl.com.ralmetra.centauros.ralmetraGo.enums

/**
 * Row kinds for Ralmetra Go lists. Reordering the entries changes each ordinal.
 */
enum class RalmetraGoViewHolderType {
    EDITABLE_ITEM,
    CATEGORY_ITEM,
    PRICE,
    COUPONS,
    PRODUCTS_COUNT,
    APPLA_MESSAGE,
    TITLE,
    SHOP_INFO
}
