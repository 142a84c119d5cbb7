package pl.com.ralmetra.centauros.payU

/**
 * One line of an order's price summary on the PayU screens: a promotion or discount and its amount.
 */
data class SummaryLine(
    val price: Double,
    val name: String
)
