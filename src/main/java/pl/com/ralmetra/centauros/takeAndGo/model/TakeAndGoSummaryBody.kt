/*
 * Plain class, not a data class, so instances compare by identity; sngId may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

class TakeAndGoSummaryBody(
    val deviceId: String,
    val products: List<Product>,
    val shopNumber: Int,
    val sngId: String?
)
