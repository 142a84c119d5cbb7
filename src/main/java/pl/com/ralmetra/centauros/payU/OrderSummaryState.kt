package pl.com.ralmetra.centauros.payU

/**
 * An order's price summary on the PayU screens: the amount to pay, what the promotions took off,
 * the goods after discounts and the discount lines.
 */
data class OrderSummaryState(
    val totalPrice: Double,
    val totalDiscountPrice: Double,
    val goodsPrice: Double,
    val discouns: List<SummaryLine>
)
