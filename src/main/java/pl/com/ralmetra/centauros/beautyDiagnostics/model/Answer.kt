/*
 * Immutable answer record: its id, the next question's id, a profile id and text.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

data class Answer(
    val answerId: Int,
    val nextQuestion: Int,
    val profileId: Int,
    val text: String
)
