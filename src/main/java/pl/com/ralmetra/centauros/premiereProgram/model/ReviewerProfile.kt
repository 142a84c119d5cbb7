package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.premiereProgram.enums.RegistrationStatusId

/**
 * The user's profile in the premiere (reviewers') programme: status, delivery shop and ranking.
 */
class ReviewerProfile : Serializable {
    var id: Int = 0
    var username: String? = null
    var avatarUrl: String? = null
    var segmentName: String? = null
    var registrationStatusId: RegistrationStatusId? = null
    var deliveryShopNumber: Int = 0
    var totalScore: Int = 0
    var rank: Int = 0
    var totalApprovedReviews: Int = 0
    var totalUpvotes: Int = 0

    class ServerResponse : BaseServerResponse<ReviewerProfile>()
}
