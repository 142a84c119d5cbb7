/*
 * Lists ten constants that name the kinds of entries, from editable and non-editable items to
 * price, promotions, coupons and discount widgets.
 */
package pl.com.ralmetra.centauros.listplus.enums

enum class ListPlusCategoryType {
    EDITABLE_ITEM,
    CATEGORY_ITEM,
    NOT_EDITABLE_ITEM,
    PRICE,
    PROMOTION_CONTROL,
    PROMOTIONS,
    COUPONS,
    DISCOUNT_WIDGET,
    PRODUCTS_COUNT,
    DISCOUNT_MESSAGE
}
