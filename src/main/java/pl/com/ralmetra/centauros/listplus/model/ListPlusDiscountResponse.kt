/*
 * Only totalDiscountValue has a default, which is 0.0, so the status text, the details text and
 * the discounts list must always be passed.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusDiscountResponse(
        val totalDiscountValue: Double = 0.0,
        val statusText: String,
        val detailsText: String,
        val discounts: List<ListPlusDiscount>
)
