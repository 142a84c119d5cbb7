/*
 * Six view holder kinds; PROMOTIONS, PROMOTION_CONTROL and PRICE match names in the payment holder
 * enum but are distinct constants.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

enum class TakeAndGoViewHolderType {

    LIST_LABEL(),
    PRODUCT(),
    CATEGORY(),
    PROMOTIONS(),
    PROMOTION_CONTROL(),
    PRICE()
}
