/*
 * Describes a finished price-guessing game: total time, mistake percentage, point sum and
 * per-product results; additionalQuestion may be null.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpSummaryResponse(
        val gameTime : Int,
        val mistakePercentage : Int,
        val pointSum : Int,
        val productSummaries: List<ProductSummary>,
        val additionalQuestion : String?
)
{
    data class ProductSummary(
            val estimatedPrice : Double,
            val isInTime: Boolean,
            val realPrice : Double,
            val url : String
    )
}
