/*
 * Enumerates the summary row kinds; declaration order fixes each ordinal.
 */
package pl.com.ralmetra.centauros.giftcard.model

enum class GiftCardSummaryType { TITLE, AGREEMENT, CONTACT, INVOICE, PAYMENT, PRICE, PROMOTION_CONTROL, PROMOTIONS, PRODUCT, PRODUCTS_LABEL, DELIVERY_WARNING, TOTAL_AND_DELIVERY_PRICE }
