/*
 * Question text with its id and answer options, Serializable along with RegistrationAnswer.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable

data class RegistrationQuestion(
    var questionId: Int,
    var question: String,
    var answers: List<RegistrationAnswer>
) : Serializable
