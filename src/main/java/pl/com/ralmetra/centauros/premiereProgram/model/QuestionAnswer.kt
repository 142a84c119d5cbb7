/*
 * Pairs a question id with a chosen answer id, as RegistrationForm carries them.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

data class QuestionAnswer(
    var questionId: Int,
    var answerId: Int
)
