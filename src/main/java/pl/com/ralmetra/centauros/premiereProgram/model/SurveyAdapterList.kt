/*
 * One row of the survey list: its type, optional title and answer.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import pl.com.ralmetra.centauros.premiereProgram.enums.SurveyTypes

data class SurveyAdapterList(
    var type: SurveyTypes,
    var title: String? = null,
    var answer: RegistrationAnswer? = null,
)
