/*
 * Holds one product review with its status, grade, author, an optional comment and vote counts.
 */
package pl.com.ralmetra.centauros.productV2.model

/**
 * The vote counts and the upVoted, downVoted and isShowWithdrawnReview flags are mutable and can
 * change in place; reviewContent and the comment fields may be null.
 */
data class ProductReviewItem(
    val reviewId: String,
    val productId: String,
    val status: StatusReview,
    val authorName: String,
    val reviewContent: String?,
    val reviewGrade: Int,
    val commentContent: String?,
    val commentCreatedAt: String?,
    val commentUpdatedAt: String?,
    var downVotes: Int,
    var upVotes: Int,
    val externalCreatedAt: String,
    val externalUpdatedAt: String,
    var isShowWithdrawnReview: Boolean = false,
    var downVoted: Boolean = false,
    var upVoted: Boolean = false,
)
