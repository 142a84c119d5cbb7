/*
 * Answer option with a sequence number and checked flag; nested classes name concrete list and
 * response types.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

data class ReviewSurveyAnswer(
    var answerId: Int,
    var answer: String,
    var sequence: Int,
    var checked: Boolean
) : java.io.Serializable {
    companion object {
        class List : ArrayList<ReviewSurveyAnswer>(), java.io.Serializable
        /**
         * Here List means the nested ArrayList subclass, not Kotlin's List.
         */
        class ListServerResponse : BaseServerResponse<List>()
        class ServerResponse : BaseServerResponse<ReviewSurveyAnswer>()
    }
}
