/*
 * Pairs a question id with its optional selected registration answer.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

data class SurveyAnswer(var questionId: Int,
                        var registrationAnswer: RegistrationAnswer? = null)
