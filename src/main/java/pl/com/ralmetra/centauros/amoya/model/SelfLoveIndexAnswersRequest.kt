/*
 * Groups a list of answers into a single value object.
 */
package pl.com.ralmetra.centauros.amoya.model

data class SelfLoveIndexAnswersRequest(
    val answers: List<SelfLoveIndexAnswer>
)
