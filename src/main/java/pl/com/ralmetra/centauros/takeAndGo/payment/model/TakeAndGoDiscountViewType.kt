/*
 * Lists the kinds of views the discount section can show, from promotion entries to price rows.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

enum class TakeAndGoDiscountViewType {
    PROMOTIONS,
    PROMOTION_CONTROL,
    PRICE,
    PRICE_RALMETRA_GO,
}
