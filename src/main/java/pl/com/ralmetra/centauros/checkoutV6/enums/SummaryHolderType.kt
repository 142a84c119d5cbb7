/*
 * The three kinds of summary row: price, promotion control and promotions.
 */
package pl.com.ralmetra.centauros.checkoutV6.enums

enum class SummaryHolderType { PRICE, PROMOTION_CONTROL, PROMOTIONS }
