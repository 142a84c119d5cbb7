/*
 * One answer option; Serializable so RegistrationQuestion can hold it and stay Serializable.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable

data class RegistrationAnswer(
    var answerId: Int,
    var answer: String
) : Serializable
