package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable

/**
 * One review of a product as the reviews call lists it (ProductReviewResult.reviews).
 */
class ProductReview : Serializable {
    var opinionId: Int = 0
    var username: String? = null
    var avatarUrl: String? = null
    var title: String? = null
    var html: String? = null
    var rating: Double = 0.0
    var upvotes: Int = 0
    var isOpinionLiked: Boolean = false
    var commentPosition: Int = 0
    var attachments: ReviewAttachment.List? = null
}
