package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * The user's review of a set product, as getReviewItem returns it for editing.
 */
class ReviewItem : Serializable {
    var reviewId: Int = 0
    var title: String? = null
    var html: String? = null
    var rating: Double = 0.0
    var attachments: ReviewAttachment.List? = null
    var questions: ArrayList<Question>? = null

    class ServerResponse : BaseServerResponse<ReviewItem>()
}
