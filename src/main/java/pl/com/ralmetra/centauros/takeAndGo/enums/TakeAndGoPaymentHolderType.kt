/*
 * Six holder kinds with no attached data; declaration order fixes each ordinal.
 */
package pl.com.ralmetra.centauros.takeAndGo.enums

enum class TakeAndGoPaymentHolderType {

    HEADER(),
    PAYMENT_LIST(),
    SUMMARY(),
    PROMOTIONS(),
    PROMOTION_CONTROL(),
    PRICE()
}
