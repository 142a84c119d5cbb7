/*
 * Holds a total review count plus an optional review list, with a nested response wrapper type.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

class ProductReviewResult {
    var totalReviewCount = 0
    var reviews: List<ProductReview>? = listOf()

    class ServerResponse : BaseServerResponse<ProductReviewResult>()


}
