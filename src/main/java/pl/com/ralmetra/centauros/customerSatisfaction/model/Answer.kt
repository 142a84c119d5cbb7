/*
 * One answer option; the fragment shows text on a button and reads answerId.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class Answer(
    var answerId: Int,
    var text: String,
    var nextQuestion: Int,
    var profileId: Int,
    var typeId: Int? = null
)
