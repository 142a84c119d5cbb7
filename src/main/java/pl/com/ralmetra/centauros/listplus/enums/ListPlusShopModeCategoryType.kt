/*
 * Lists eight constants for entry kinds in shop mode, including product items, promotions, price
 * and a summary container.
 */
package pl.com.ralmetra.centauros.listplus.enums

enum class ListPlusShopModeCategoryType {
    PRODUCT_ITEM,
    CATEGORY_ITEM,
    DISCOUNT_WIDGET,
    LIST_PLUS_INFO,
    PROMOTIONS,
    PROMOTION_CONTROL,
    PRICE,
    SUMMARY_CONTAINER
}
