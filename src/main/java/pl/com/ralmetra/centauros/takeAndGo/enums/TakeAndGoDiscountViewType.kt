/*
 * Three named alternatives for a take-and-go discount view: promotions, promotion control and
 * price.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

enum class TakeAndGoDiscountViewType {
    PROMOTIONS,
    PROMOTION_CONTROL,
    PRICE
}
