package pl.com.ralmetra.centauros.productV2.model

/**
 * Body of a review up- or down-vote: the voting user's id.
 */
data class ProductsReviewsBody(
    val userId: String
)
