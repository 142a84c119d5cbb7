package pl.com.ralmetra.centauros.productV2.model

/**
 * Data class representing product reviews data.
 */
data class ProductReviewsResponse(
        val pageNumber: Int,
        val pageSize: Int,
        val totalItems: Int,
        val totalPages: Int,
        val hasNextPage: Boolean,
        var productsReviewsItems: List<ProductReviewItem>,
        val percentageOfSharePerGrade: List<PercentageOfSharePerGrade>
)
