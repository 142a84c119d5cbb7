/*
 * Immutable answer and question ids with optional free text typed by the user.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

data class FeedbackAnswer(
    val answerId: Int,
    val questionId: Int,
    val textFromUser: String?
) {
    /**
     * A null textFromUser still appears quoted, as 'null'.
     */
    override fun toString(): String {
        return "FeedbackAnswer(answerId=$answerId, questionId=$questionId, textFromUser='$textFromUser')"
    }
}
