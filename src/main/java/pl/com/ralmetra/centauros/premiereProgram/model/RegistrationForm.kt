/*
 * Bundles user agreements with question-answer pairs into one registration payload.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import pl.com.ralmetra.centauros.profile.model.UserAgreement

data class RegistrationForm(
    var userAgreements: ArrayList<UserAgreement>,
    var answers: List<QuestionAnswer>
)
