/*
 * Titled survey with a required flag and nullable questions; nested classes name concrete list and
 * response types.
 */
package pl.com.ralmetra.centauros.premiereProgram.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

data class RegistrationSurvey(
    var required: Boolean,
    var title: String,
    var questions: kotlin.collections.List<RegistrationQuestion>?
) : Serializable {
    /**
     * The nested List below shadows Kotlin's List, hence the fully qualified type on questions.
     */
    companion object {
        class List : ArrayList<RegistrationSurvey>()
        class ServerResponse : BaseServerResponse<RegistrationSurvey>()
    }
}
