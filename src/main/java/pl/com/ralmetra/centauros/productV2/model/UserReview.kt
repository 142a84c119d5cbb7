/*
 * Records mutable up-vote and down-vote flags for one review id.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class UserReview(
        val reviewId: String,
        var voteUp: Boolean,
        var voteDown: Boolean
) :Serializable
