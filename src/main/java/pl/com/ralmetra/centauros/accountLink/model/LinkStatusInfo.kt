/*
 * Holds a link status code and email as a Serializable value, with a nested ServerResponse typed
 * over BaseServerResponse.
 */
package pl.com.ralmetra.centauros.accountLink.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import java.io.Serializable

data class LinkStatusInfo(
    var status: Int = 0,
    var email: String = ""
): Serializable {
    class ServerResponse : BaseServerResponse<LinkStatusInfo>()
}
