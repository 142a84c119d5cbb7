package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable

/**
 * One review (opinion) of a product, as the reviews list sends it.
 */
data class ProductReview(
    val opinionId: String = "",
    val username: String? = null,
    val avatarUrl: String? = null,
    val title: String? = null,
    val html: String = "",
    val rating: Double = 0.0,
    var isOpinionLiked: Boolean = false,
    var upvotes: Int = 0,
    val attachments: ReviewAttachment.List? = null,
    var commentPosition: Int = 0
) : Serializable
